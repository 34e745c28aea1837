/*
 * Stand-in for the framework class com.fensanix.application.ApplicationFrame: one window of the
 * program. Holds the application and the services of the window (key strokes, drag context,
 * rules, default layout controller, the uiMap of texts to set), and leaves the window itself
 * to the subclass.
 */
package com.fensanix.application;

import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Applet;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeEditorTranslatorPool;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.component.MenuBar;
import com.fensanix.gui.component.StatusBar;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.AttributeEditorContainer;
import com.fensanix.gui.container.AttributeTableContainer;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.LayoutToolsContainer;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingKeyStrokeProvider;
import com.fensanix.gui.swing.dnd.DocumentDropContext;
import com.fensanix.gui.swing.dnd.DragContext;
import com.fensanix.gui.swing.control.tree.TreeOutliner;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import java.util.Set;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ApplicationFrame implements Evaluable {
  /** the application of this frame */
  protected GraphApplication application;

  /** components -> the text keys they show, until installEvList takes them */
  private final HashMap uiMap = new HashMap();
  private final List postLaunchTasks = new ArrayList();
  private RuleRegistry ruleRegistry;
  private LayoutController defaultLayoutController;
  private DragContext dragContext;
  private SwingKeyStrokeProvider keyStrokeProvider;
  private AttributeEditorTranslatorPool translatorPool;
  /** the panels whose selection changes showSelection() follows */
  private final Set selectionPanels = new HashSet();
  /** the clipboard of all views of this frame */
  private final List clipboard = new ArrayList();

  public ApplicationFrame(GraphApplication application) {
    this.application = application;
  }

  public Application getApplication() {
    return application;
  }

  public CommandRegistry getCommandRegistry() {
    return application.getCommandRegistry();
  }

  public UIManager getUIManager() {
    return application.getUIManager();
  }

  public Preferences getPreferences() {
    return application.getPreferences();
  }

  public String getTitle() {
    return application.getTitle();
  }

  /** Components with the text keys they show; installEvList moves them to the evaluation list. */
  public HashMap getUiMap() {
    return uiMap;
  }

  public boolean isApplet() {
    return getApplet() != null;
  }

  /** The top-level window: the frame itself. */
  public Frame getRootFrame() {
    return getFrame();
  }

  public Object getKeyStrokeProvider() {
    if (keyStrokeProvider == null) {
      keyStrokeProvider = new SwingKeyStrokeProvider();
    }
    return keyStrokeProvider;
  }

  /** The drag context shared by the repository and the documents of this frame. */
  public DragContext getDragContext() {
    if (dragContext == null) {
      dragContext = new DragContext();
    }
    return dragContext;
  }

  public LayoutController getDefaultLayoutController() {
    if (defaultLayoutController == null) {
      defaultLayoutController = new GraphLayoutController();
    }
    return defaultLayoutController;
  }

  public RuleRegistry getRuleRegistry() {
    return ruleRegistry;
  }

  public void setRuleRegistry(RuleRegistry ruleRegistry) {
    this.ruleRegistry = ruleRegistry;
  }

  /** Attribute names are shown in the texts of the UIManager. */
  public Object getAttributeEditorTranslator() {
    return getUIManager();
  }

  public Object getLayoutEditorTranslator() {
    return getUIManager();
  }

  public Object getPreferenceAttributeEditorTranslator() {
    return getUIManager();
  }

  public AttributeEditorTranslatorPool getAttributeEditorTranslatorPool() {
    if (translatorPool == null) {
      translatorPool = new AttributeEditorTranslatorPool();
    }
    return translatorPool;
  }

  /** Further tool containers of a product; none by default. */
  public Container[] getCustomContainers() {
    return null;
  }

  /** The locale of the texts. */
  public Object getLocale() {
    return getUIManager().getLocale();
  }

  /**
   * Switches the program to the locale and sets every registered text again.
   */
  public void setLocale(Locale locale) {
    Locale.setDefault(locale);
    getUIManager().setLocale(locale);
    applyEvList();
  }

  /** Runs the task once the launch has finished. */
  public void addPostLaunchTask(Runnable task) {
    postLaunchTasks.add(task);
  }

  /**
   * Called after the launch: takes the texts registered during the launch, updates the status
   * when the active document changes, and runs the post-launch tasks.
   */
  public void installListeners() {
    installEvList();
    getMDIComponent().addObserver(new Observer() {
      public void update(Observable observable, Object arg) {
        updateStatus(observable, arg);
        showSelection();
      }
    });
    final List tasks = new ArrayList(postLaunchTasks);
    postLaunchTasks.clear();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        for (Iterator it = tasks.iterator(); it.hasNext();) {
          ((Runnable) it.next()).run();
        }
      }
    });
  }

  /**
   * Shows the active document's selection (or its panel's settings) in the attribute editor and the
   * attribute table containers, and follows that panel's selection from now on.
   */
  void showSelection() {
    Document document = getMDIComponent().getActiveDocument();
    if (!(document instanceof GraphDocument)) {
      showNoAttributes();
      return;
    }
    SwingGraphPanel panel = (SwingGraphPanel) ((GraphDocument) document).getGraphPanel();
    if (selectionPanels.add(panel)) {
      panel.addPropertyChangeListener("selection", new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent e) {
          showSelection();
        }
      });
    }
    final AttributeEditorContainer tree = getAttributeEditorContainer();
    final Container[] custom = getCustomContainers();
    panel.getAttributableOnSetDelegate().determineAttributableOnSet(new AttributeEditor() {
      public AttributeEditorProperties getEditorProperties() {
        return tree == null ? null : tree.getEditorProperties();
      }

      public boolean isTree() {
        return true;
      }

      public void setAttributableOnSet(AttributableOnSet onSet) {
        if (tree != null) {
          tree.getAttributeEditor().setAttributableOnSet(onSet);
        }
        for (int i = 0; custom != null && i < custom.length; i++) {
          if (custom[i] instanceof AttributeTableContainer) {
            ((AttributeTableContainer) custom[i]).setAttributableOnSet(onSet);
          }
        }
      }
    }, panel.getVisualGraph());
  }

  /** With no document left, the attribute editor and the attribute tables show nothing. */
  private void showNoAttributes() {
    if (getAttributeEditorContainer() != null) {
      getAttributeEditorContainer().getAttributeEditor().setAttributableOnSet(null);
    }
    Container[] custom = getCustomContainers();
    for (int i = 0; custom != null && i < custom.length; i++) {
      if (custom[i] instanceof AttributeTableContainer) {
        ((AttributeTableContainer) custom[i]).setAttributableOnSet(null);
      }
    }
  }

  /**
   * Something changed: every command's enabled and active state is read again, and the outliner
   * shows the document given (e.g. saved under a new name) anew.
   */
  public void updateStatus(Object source, Object arg) {
    ((SwingCommandRegistry) getCommandRegistry()).updateEnabledStates();
    OutlinerContainer outliner = arg instanceof Document ? getOutlinerContainer() : null;
    if (outliner != null && outliner.getDocumentListenerComponent() instanceof TreeOutliner) {
      ((TreeOutliner) outliner.getDocumentListenerComponent()).documentChanged((Document) arg);
    }
  }

  /**
   * Gives the view its own copy of the default layout controller, unless it has one.
   */
  public void installLayoutController(GraphApplication application, VisualGraphView view) {
    if (view.getLayoutController() == null) {
      view.setLayoutController(application.getDefaultLayoutController().deepCopy(view));
    }
  }

  /**
   * Views start in edit mode. After each change of the view (not while dragging) the commands'
   * states are read again.
   */
  public void installInteractionSettings(final VisualGraphView view) {
    view.enableMode(2);
    view.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (!view.isActing()) {
          updateStatus(view, null);
        }
      }
    });
  }


  /** All views of the frame share one clipboard. */
  public void installClipboard(VisualGraphView view) {
    view.setClipboard(clipboard);
  }

  /** Esc cancels the youngest cancelable mode. */
  public void installKeyboardCommands(VisualGraphView view) {
    BaseCommand cancel = getCommandRegistry().get("Command.Cancel");
    if (cancel != null) {
      view.addKeyboardCommand(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), cancel);
    }
  }

  /** The slot of the main window the container is placed in. */
  public abstract int getLayoutConstraint(Container container);

  /** Stores the state of the window in the preferences and writes them. */
  public abstract void savePreferences();

  public abstract Frame getFrame();

  public abstract Applet getApplet();

  public abstract MenuBar getMenuBar();

  public abstract ToolBar[] getToolBars();

  public abstract StatusBar getStatusBar();

  public abstract MDIComponent getMDIComponent();

  public abstract AttributeEditorContainer getAttributeEditorContainer();

  public abstract NavigatorContainer getNavigatorContainer();

  public abstract OutlinerContainer getOutlinerContainer();

  public abstract LayoutToolsContainer getLayoutToolsContainer();

  public abstract RepositoryContainer getRepositoryContainer();

  public abstract DocumentDropContext getDocumentDropContext();

  public abstract void setGraphPanelPopupMenuSource(JPopupMenuSourceWithUpdateUI source);

  public abstract void configureNewDocument(Document document);

  public abstract void configureDocumentView(Document document, int viewIndex);

  public abstract Document openDocument(File file);

  public abstract void saveDocument(Document document, File file);

  /** Closes the window; false when the user cancelled. */
  public abstract boolean exit();
}

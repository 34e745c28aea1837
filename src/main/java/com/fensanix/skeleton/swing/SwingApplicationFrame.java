/*
 * Builds and runs the Swing user interface of a graph-editing application: the window, menus,
 * toolbars, status bar, tool containers and the document area that holds graph documents. init
 * registers the AWT text, image and print services, sets the window title, runs an ordered list of
 * launch tasks behind a splash screen, sets the icon and finally installs the shared root pane
 * into the applet or the frame. Most parts are created on first request and cached in fields, so
 * the same instance is returned afterwards. Opening reads a possibly compressed XML stream into a
 * new document, applies defaults from the preferences and then re-adjusts every composite's
 * geometry with dynamic layout suspended. Saving writes beside an existing file first and then
 * replaces it, while exit closes each graph document through the close command and savePreferences
 * stores window and layout state.
 */
package com.fensanix.skeleton.swing;

import com.fensanix.application.Application;
import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeGroup;
import com.fensanix.composite.CompositeLine;
import com.fensanix.composite.CompositeNavigator;
import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.generic.util.Base64;
import com.fensanix.generic.util.Debug;
import com.fensanix.generic.util.IOUtil;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.generic.util.prefs.PreferenceEvent;
import com.fensanix.generic.util.prefs.PreferenceException;
import com.fensanix.generic.util.prefs.PreferenceListener;
import com.fensanix.generic.util.prefs.PreferenceUtilities;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraph;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualGraphVisitor;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.GraphicConfiguration;
import com.fensanix.graphics.Size;
import com.fensanix.graphics.awt.AWTImageOperations;
import com.fensanix.graphics.awt.AWTTextOperations;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.UIItemEvaluationList;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Applet;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.component.MenuBar;
import com.fensanix.gui.component.StatusBar;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.AttributeEditorContainer;
import com.fensanix.gui.container.AttributeTreeContainer;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.LayoutToolsContainer;
import com.fensanix.gui.container.NavigatorContainer;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.graphdocument.DocumentFactory;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphDocumentSettings;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentReader;
import com.fensanix.gui.graphdocument.persistence.GraphDocumentWriter;
import com.fensanix.gui.launch.LaunchTask;
import com.fensanix.gui.printing.PrintConfiguration;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.AppletStatusBar;
import com.fensanix.gui.swing.control.ExtendedJFrame;
import com.fensanix.gui.swing.control.SplashScreenLauncher;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingMenuBar;
import com.fensanix.gui.swing.control.SwingStatusBar;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.dialog.PreferenceDialog;
import com.fensanix.gui.swing.dnd.DocumentDropContext;
import com.fensanix.gui.swing.dock.core.FileOpenHandler;
import com.fensanix.gui.swing.dock.util.XMLSerializer;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.document.MDIToolkit;
import com.fensanix.gui.swing.document.MenuTool;
import com.fensanix.gui.swing.document.SwingGraphDocumentReader;
import com.fensanix.gui.swing.document.SwingGraphDocumentWriter;
import com.fensanix.gui.swing.document.SwingMDIComponent;
import com.fensanix.gui.swing.document.TabbedMDIComponent;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.print.SwingPrintContext;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.commands.CloseCommand;
import com.fensanix.skeleton.commands.HelpCommand;
import com.fensanix.skeleton.commands.PreferenceHelper;
import com.fensanix.skeleton.commands.PreferencesCommand;
import com.fensanix.skeleton.commands.ZoomGraphDocumentCommand;
import com.fensanix.skeleton.container.ToolContainer;
import com.fensanix.skeleton.container.swing.SwingAttributeTreeContainer;
import com.fensanix.skeleton.container.swing.SwingLayoutToolsContainer;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;
import com.fensanix.skeleton.container.swing.SwingOutlinerContainer;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;
import com.fensanix.skeleton.launch.FlatMetalLaunchTask;
import com.fensanix.skeleton.launch.LayoutPoolElementsLaunchTask;
import com.fensanix.skeleton.swing.launch.CommandLaunchTask;
import com.fensanix.skeleton.swing.launch.EditMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.FileMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.GraphPanelPopupMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.HelpMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.InitFrameLaunchTask;
import com.fensanix.skeleton.swing.launch.LayoutToolsLaunchTask;
import com.fensanix.skeleton.swing.launch.LoadElementsLaunchTask;
import com.fensanix.skeleton.swing.launch.LoadGeometriesLaunchTask;
import com.fensanix.skeleton.swing.launch.LoadPreferencesLaunchTask;
import com.fensanix.skeleton.swing.launch.LoadRulesLaunchTask;
import com.fensanix.skeleton.swing.launch.LoadStylesLaunchTask;
import com.fensanix.skeleton.swing.launch.RepositoryLaunchTask;
import com.fensanix.skeleton.swing.launch.SetPreferencesLaunchTask;
import com.fensanix.skeleton.swing.launch.ToolBarLaunchTask;
import com.fensanix.skeleton.swing.launch.ToolMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.ViewMenuLaunchTask;
import com.fensanix.skeleton.swing.launch.WindowMenuLaunchTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 *  SwingApplicationFrame abstracts the setup of the GUI by making
 *  an application provide a set of different Containers.
 *  Please see the elements in the package com.fensanix.skeleton.container
 *  and com.fensanix.gui.container
 */
public abstract class SwingApplicationFrame extends ApplicationFrame {

	/**
	 * Created on first call to getRootPane; init installs this instance into the applet or the
	 * ExtendedJFrame, applyEvList walks its component tree and applyLookAndFeel refreshes its UI.
	 */
	private JRootPane rootPane=	null;	
	/**
	 * Window hosting the interface; many methods check it with instanceof before use, while exit
	 * and savePreferences cast it directly to java.awt.Frame.
	 */
	protected Frame frame;
	/**
	 * Set only by the constructors; isApplet-dependent paths cast getApplet() to SwingApplet
	 * before using it.
	 */
	private SwingApplet applet;
	

	/**
	 * Created as a SwingMenuBar on the first getMenuBar call.
	 */
	private MenuBar menuBar;

	/**
	 * Built by getMenuTool; getMDIComponent also assigns it from getMenuTool before creating the
	 * document area.
	 */
	private MenuTool menuTool;
	/**
	 * Defaults to a single toolbar named "Default" when getToolBars finds it null; being
	 * protected, a subclass may assign its own array first.
	 */
	protected ToolBar[] toolBars;
	/**
	 * Built once in getMDIComponent; once non-null, getMDIComponent returns it without repeating
	 * any of the listener and toolbar wiring.
	 */
	public MDIComponent mdiComponent = null;
	/**
	 * BorderLayout panel with no gaps that the tabbed document area is placed into.
	 */
	protected JPanel mdiPanel = null;
	
	/**
	 * Chosen once on the first getStatusBar call, wrapped for applets.
	 */
	private StatusBar statusBar = null;
		
	/**
	 * Each of these tool containers is created on the first call to its getter and then reused.
	 */
	private NavigatorContainer navigatorContainer = null;
	private OutlinerContainer outlinerContainer = null;
	/**
	 * Not created lazily: stays null until setRepository is called.
	 */
	private RepositoryContainer repositoryContainer = null;
	private AttributeTreeContainer attributeTreeContainer = null;

	
	/**
	 * Repainted by updateStatus whenever it is a JComponent.
	 */
	private LayoutToolsContainer layoutToolsContainer = null; 
	/**
	 * Rebuilt from the UI map by installEvList and applied by applyEvList; toString reports its
	 * size.
	 */
	private UIItemEvaluationList evaluationList;
	/**
	 * Stays null unless getFloatButton finds the float command, a status bar and the icon
	 * resource.
	 */
	public JButton floatbutton=null;
	public Frame floatframe=null;
	/**
	 * Given to every graph panel in configureDocumentView, so it must be set before documents are
	 * configured to have a popup menu.
	 */
	private JPopupMenuSourceWithUpdateUI graphPanelPopupMenuSource = null;
	
	/**
	 * Created on demand; savePreferences reads its frame layout snapshot.
	 */
	private SwingFrameLayoutController frameLayoutController = null;
	
	/**
	 * The panel and both radio buttons are created together in getDomainSelectorComponent, so
	 * whenever the panel is non-null the buttons are too, which refreshDomainSelection relies on.
	 */
	private JPanel domainSelectorPanel = null;
	private JRadioButton considerSelectedGroupsButton = null;
	private JRadioButton allGroupsButton = null;	
	
	/**
	 * Kept after launch so updateSplashStatus can refresh the launcher's status text; null before
	 * launchTasks has built it.
	 */
	private SplashScreenLauncher splashScreenLauncher = null;
	
	/**
	 * Created on first use and passed to the tabbed document area for file drops.
	 */
	private SwingDocumentDropContext documentDropContext = null;
	
		
	/**
	 * initServices runs here, inside construction; an override therefore runs before any subclass
	 * field initializers and before frame and applet are assigned.
	 */
	SwingApplicationFrame(GraphApplication application) {
		super(application);
		initServices();
	}
	
	/**
	 * Used without an application; init then creates a CompatibleSwingGraphApplication from the
	 * applet and this frame.
	 */
	public SwingApplicationFrame(Frame frame, final SwingApplet applet) {
		this(null, frame, applet);	
	}
	
	/**
	 * Frame and applet are stored only after this(application) returns, so initServices cannot see
	 * them.
	 */
	public SwingApplicationFrame(final GraphApplication application, Frame frame, final SwingApplet applet) { 
		this(application);		
		this.frame = frame;
		this.applet = applet;	
	}
	
	/**
	 * Must be called once after construction; the order matters because launch tasks and the
	 * status bar depend on the application and on the services registered first.
	 */
	public void init() {
		// Without an application a compatible one is built here; exit saves preferences and ends
		// the JVM only for this application type.
		if (getApplication() == null) {
			application = new CompatibleSwingGraphApplication(applet, this);
		}
		// Text operations and the print context are registered globally before launchTasks runs.
		GraphicConfiguration.registerTextOperationsInstance(new AWTTextOperations());
		PrintConfiguration.registerPrintContext(new SwingPrintContext());
		// The image operations instance is cast to AWTImageOperations, so an AWT implementation
		// must already be registered; the frame becomes its reference component only when it is an
		// AWT Component.
		if (getFrame() instanceof Component) {
			final AWTImageOperations imageOps = (AWTImageOperations)GraphicConfiguration.getImageOperationsInstance();
			imageOps.registerReferenceComponent((Component)getFrame());
		}
		// Uses getTitle and applies it only when the frame is a java.awt.Frame.
		updateWindowTitle();
		// May end the JVM with status 1 when launching fails outside an applet, in which case the
		// steps below never run.
		launchTasks();
		setApplicationIcon();
		// The float button is placed only in applet mode and only when the status bar is a
		// JComponent; getFloatButton may return null.
		if (isApplet() && getStatusBar() instanceof JComponent) {
			floatbutton = getFloatButton();
			if (floatbutton != null) {
				((JComponent)getStatusBar()).add(floatbutton, "East");
			}
		}
		// The same root pane from getRootPane is installed into the applet or into an
		// ExtendedJFrame; any other frame type gets nothing here.
		if (isApplet() && getApplet() instanceof SwingApplet) {
			((SwingApplet)getApplet()).setRootPane(getRootPane());
		} else if (getFrame() instanceof ExtendedJFrame) {
			((ExtendedJFrame)getFrame()).setRootPane(getRootPane());
		}
	}
	
	/**
	 * @return an AttributeEditorContainer containing AttributeTreeElements (i.e. AttributeEditors)
	 * It serves as a factory method to request a GUI-ToolContainer which represents the main AttributeEditor
	 */
	public AttributeEditorContainer getAttributeEditorContainer() {
		// The translator is set only when the container is first built, so later results of
		// getAttributeEditorTranslator are not applied.
		if (attributeTreeContainer == null) {
			attributeTreeContainer = new SwingAttributeTreeContainer(this);			
			// the attributeTreeContainer is the mediator that allows to register one translator for all included TreeElements
			attributeTreeContainer.getEditorProperties().setAttributeEditorTranslator(getAttributeEditorTranslator());
		}
		return attributeTreeContainer;
	}
	
	/**
	 * Built on first call and reused; NavigatorUpdater and getMDIComponent test it for null, which
	 * only an override can make true.
	 */
	public NavigatorContainer getNavigatorContainer() {
		if (navigatorContainer == null) {
			navigatorContainer = new SwingNavigatorContainer(this);
		}
		return navigatorContainer;
	}

	public OutlinerContainer getOutlinerContainer() {
		if (outlinerContainer == null) {
			outlinerContainer = new SwingOutlinerContainer(this);
		}
		return outlinerContainer;
	}

	/**
	 * Built on first call; updateStatus repaints it after each status update.
	 */
	public LayoutToolsContainer getLayoutToolsContainer() {
		if (layoutToolsContainer == null) {
			layoutToolsContainer = new SwingLayoutToolsContainer(this);
		}
		return layoutToolsContainer;
	}
	
	/**
	 * Built on first call; savePreferences takes the frame layout snapshot from it.
	 */
	public SwingFrameLayoutController getFrameLayoutController() {
		if (null == frameLayoutController) {
			frameLayoutController = new SwingFrameLayoutController(this);
		}
		return frameLayoutController;
	}
	
	
	/**
	 * Returns whatever setRepository last stored, null before that.
	 */
	public RepositoryContainer getRepositoryContainer() {
		return repositoryContainer;
	}
	
	public void setRepository(RepositoryContainer repository) {
		this.repositoryContainer = repository;
	}	
	
	/**
	 * Hook for subclasses; the default supplies no extra container.
	 */
	public Container getCustomContainer() {
		// no effect if not overwritten
		return null;
	}	
	
	public Frame getFrame() {
		return frame;
	}

	public Applet getApplet() {
		return applet;
	}
	
	/**
	 * Builds the button once the command registered as "23703", a status bar and the float icon
	 * resource all exist; the action comes from the registry cast to SwingCommandRegistry, so the
	 * registry must be that type. When any condition fails, null is returned and the next call
	 * tries again.
	 */
	public JButton getFloatButton()
	{
		
		if(floatbutton==null)
		{
			Application application = getApplication();
			CommandRegistry commandRegistry = application.getCommandRegistry();
			
			Command floatCommand=commandRegistry.get("23703");
			if(floatCommand!=null)
			{
				
				if(getStatusBar()!=null)
				{
					if(GUIResource.class.getResource("icons/menu/float1.gif")!=null)
					{
						floatbutton=new JButton();
							
						// The text is cleared after setting the action so that only the icon
						// shows.
						floatbutton.setAction(((SwingCommandRegistry)commandRegistry).getAction("23703"));
						floatbutton.setText("");
						URL button_url=GUIResource.class.getResource("icons/menu/float1.gif");								
						ImageIcon float_icon=new ImageIcon(button_url);
						floatbutton.setIcon(float_icon);
						
					}								
				}					
			}					
		}
		return floatbutton;	
	}
	
	/**
	 * Only a floatframe that is a JFrame is returned; any other Frame type, or none, gives null.
	 */
	public JFrame getFloatFrame()
	{
		if (floatframe instanceof JFrame)
			return (JFrame)floatframe;
		else
			return null;
	}
	
	public void setFloatFrame(Frame f){floatframe=f;}
	
	/**
	 * @return the appropriate constraints
	 */	
	public int getLayoutConstraint(Container container) {
		if (null == container) {
			return -1;
		}
		if (container instanceof RepositoryContainer) {
			return 7;
		} else
		if (container instanceof OutlinerContainer) {
			return 5;
		} else
		if (container instanceof AttributeEditorContainer) {
			return 1;
		} else
		if (container instanceof NavigatorContainer) {
			return 3;
		} else
		if (container instanceof LayoutToolsContainer) {
			return 6;
		}
		return 4;
	}

	/**
	 * Default creates no document; subclasses return their own.
	 */
	public Document newDocument() {
		return null; 
	}
	
	/**
	 * Copies save and display options from the preferences into the document's settings; nothing
	 * is set when there are no preferences. Boolean preferences become Boolean.TRUE or FALSE, and
	 * most option strings are mapped through GraphDocumentSettings.getDocumentSettingValue. For
	 * example, with no "prefs.save.includeLayout" entry, DocSetting.SaveLayout becomes FALSE.
	 */
	public void configureEmptyDocument(Document document) {
		Preferences preferences = getApplication().getPreferences();
		if (preferences != null) {
			document.setDocumentSetting(
				"DocSetting.SaveLayout",
				preferences.getBoolean("prefs.save.includeLayout", false) ? Boolean.TRUE: Boolean.FALSE
			);
			// The layout filter defaults to the "all" option, while the style, geometry and rules
			// filters below default to the "used" option.
			document.setDocumentSetting(
				"DocSetting.SaveLayoutsFilter",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.save.includeLayoutsFilter",
						"prefs.saveFilter.all"
					)
				)
			);	
			document.setDocumentSetting(
				"DocSetting.SaveImages",
				preferences.getBoolean("prefs.save.includeImages", false) ? Boolean.TRUE: Boolean.FALSE
			);
			document.setDocumentSetting(
				"DocSetting.CompressImages",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.save.compressImages",
						"prefs.saveImages.compressed"
					)
				)
			);
			document.setDocumentSetting(
				"DocSetting.compression",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.document.compression",
						"prefs.document.compression.none"
					)
				)
			);						
			document.setDocumentSetting(
				"DocSetting.SaveStyles",
				preferences.getBoolean("prefs.save.includeStyles", false) ? Boolean.TRUE: Boolean.FALSE
			);
			document.setDocumentSetting(
				"DocSetting.SaveStyleFilter",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.save.includeStylesFilter",
						"prefs.saveFilter.used"
					)
				)
			);
			
			document.setDocumentSetting(
				"DocSetting.SaveGeometry",
				preferences.getBoolean("prefs.save.includeGeometry", false) ? Boolean.TRUE: Boolean.FALSE
			);
			document.setDocumentSetting(
				"DocSetting.SaveGeometryFilter",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.save.includeGeometryFilter",
						"prefs.saveFilter.used"
					)
				)
			);
			document.setDocumentSetting(
				"DocSetting.SaveRules",
				preferences.getBoolean("prefs.save.includeRules", false) ? Boolean.TRUE: Boolean.FALSE
			);
			document.setDocumentSetting(
				"DocSetting.SaveRulesFilter",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.save.includeRulesFilter",
						"prefs.saveFilter.used"
					)
				)
			);
			// Preview saving is the only boolean setting here that defaults to true.
			document.setDocumentSetting(
				"DocSetting.SavePreview",
				preferences.getBoolean("prefs.files.savepreview", true) ? Boolean.TRUE: Boolean.FALSE
			);
			// The three warning settings default to the same "usingChanged" option.
			document.setDocumentSetting(
				"DocSetting.WarnWhenLosingInfos.Layout",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.saveWarning.layout",
						"prefs.saveWarningOption.usingChanged"
					)
				)
			);
			document.setDocumentSetting(
				"DocSetting.WarnWhenLosingInfos.Images",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.saveWarning.images",
						"prefs.saveWarningOption.usingChanged"
					)
				)
			);
			document.setDocumentSetting(
				"DocSetting.WarnWhenLosingInfos.Rules",
				GraphDocumentSettings.getDocumentSettingValue(
					preferences.get(
						"prefs.saveWarning.rules",
						"prefs.saveWarningOption.usingChanged"
					)
				)
			);
			document.setDocumentSetting(
				"DocSetting.SetDirtyOnViewChange",
				preferences.getBoolean("prefs.common.setDirtyOnViewChanges", false) ? Boolean.TRUE: Boolean.FALSE
			);			
			document.setDocumentSetting(
				"DocSetting.useXMLEntities", 
				preferences.getBoolean("prefs.document.useXMLEntities", false) ? Boolean.TRUE: Boolean.FALSE
			);	
			
			// openDocument(File) reads this setting after loading to decide whether to zoom to
			// fit.
			document.setDocumentSetting(
					"DocSetting.adjustViewAfterOpen", 
					preferences.getBoolean("prefs.document.adjustViewAfterOpen", false) ? Boolean.TRUE: Boolean.FALSE
				);	
			
			// Unlike the other option strings, the drawing order is stored as the raw preference
			// value without mapping.
			document.setDocumentSetting(
					"DocSetting.DrawingOrder", 
					preferences.get(
							"prefs.document.drawingorder",
							"prefs.document.drawingorder.nodesfirst")
				);				
		}
	}
	
	/**
	 * The document must be a GraphDocument whose panel is a SwingGraphPanel, or the casts throw.
	 * The layout controller and popup source are installed before auto-scale is turned off and
	 * undo is configured.
	 */
	public void configureDocumentView(Document document, final int viewIndex) {
		final GraphApplication application = getGraphApplication();
		
		final SwingGraphPanel graphPanel = (SwingGraphPanel)((GraphDocument)document).getGraphPanel();

		final VisualGraphView visualGraph = graphPanel.getVisualGraph();
		installLayoutController(application, visualGraph);
		graphPanel.setJPopupMenuSource(getGraphPanelPopupMenuSource());
		graphPanel.setAutoScale(false);
		
		{
			Preferences preferences = application.getPreferences();
			// The limit is set before undo is enabled; the default is 50 steps when the preference
			// is absent.
			visualGraph.setUndoRedoLimit(preferences.getInt(
				"prefs.common.undoRedoSteps", 50)
			);
			visualGraph.enableUndoRedo();

			// The panel is passed as its own keyboard target.
			graphPanel.enableKeyboardSupport(graphPanel);
			
			// default interaction settings
			installInteractionSettings(visualGraph);
	
			// default clipboard registry
			installClipboard(visualGraph);
			
			// install keyboard commands
			installKeyboardCommands(visualGraph);	
		}
	}
	
	/**
	 * Preference defaults are applied before the first view is configured.
	 */
	public void configureNewDocument(Document document) {
		configureEmptyDocument(document);
		configureDocumentView(document, 0);
	}
	
	
	/**
	 * The busy cursor stays on for the whole call and is cleared in the finally block, including
	 * on the early returns. Every failure shows a dialog and yields null rather than throwing.
	 */
	public Document openDocument(InputStream in, String filename) {
		boolean documentReadFailed;
		SwingUtil.busyStart((Component)getFrame());
		try {
			GraphDocument document = null;
			// The compressed and XML checks below read this buffered stream; when compressed, it
			// is replaced by the uncompressed stream before the XML check.
			BufferedInputStream _in = new BufferedInputStream(in);
			UIManager uiManager = getApplication().getUIManager();
			documentReadFailed = false;
			// A failed decompression reports an invalid document and stops.
			if(IOUtil.isCompressed(_in)) {
		        try {
					_in = IOUtil.getUncompressedStream(_in);
				}catch(Exception e) {
					SwingUtil.showError(
						null,
						uiManager.getText("msg.invaliddocument"), 
						uiManager.getText("dialog.error.title")
					);
					return null;
				}
			}
			// Non-XML input is reported against the frame as an unsupported format.
			if( !IOUtil.isXMLFile(_in)) {
				SwingUtil.showError(
					(Component)getFrame(),
					uiManager.getText("dialog.errorUnsupportedFileformat.title"),
					uiManager.getText("dialog.error.title")
				);
				return null;
			}
			// A drag context is passed only when the application is a GraphApplication.
			DocumentFactory factory = DocumentFactory.newInstance();
			document = factory.newGraphDocument(
				filename, this, 
				getGraphApplication() != null ? getGraphApplication().getDragContext() : null
			);
			// The preference defaults are in place before the reader fills the document.
			configureEmptyDocument(document);
			try {
				// A new reader is made for every open.
				GraphDocumentReader reader = getGraphDocumentReader();
				boolean documentReadSuccessfully = 
					reader.readDocument(document, _in);
				documentReadFailed = !documentReadSuccessfully;
				// Only a successful read adds, activates and repaints the document and notifies
				// the MDI observers with it.
				if (documentReadSuccessfully) {
					getMDIComponent().addDocument(document);
					getMDIComponent().setActiveDocument(document);
					document.getGraphPanel().repaint();
					getMDIComponent().getObservable().setChanged();
					getMDIComponent().getObservable().notifyObservers(document);							
					// Captured before the geometry pass so that, if the document was unmodified
					// when read, the flag and undo history can be reset afterwards.
					final boolean documentModified = document.isModified();
					VisualGraphView visualGraphView = document.getGraphPanel().getVisualGraph();
					LayoutController layoutController = visualGraphView.getLayoutController();
					boolean attributableEventsEnabled = false;
					boolean nodeLayoutEnabled = false;
					boolean edgeLayoutEnabled = false;
					// The controller's current settings are saved, then attributable events and
					// dynamic node and edge layout are turned off while geometry is adjusted, and
					// restored below.
					if (null != layoutController) {
						attributableEventsEnabled = layoutController.areAttributableEventsEnabled();
						nodeLayoutEnabled = layoutController.isDynamicNodeLayoutEnabled();
						edgeLayoutEnabled = layoutController.isDynamicEdgeLayoutEnabled();
						layoutController.disableAttributableEvents();
						layoutController.enableDynamicNodeLayout(false);
						layoutController.enableDynamicEdgeLayout(false);	
					}
						
					// For each top-level object, a line's sign location and a group's location are
					// saved before adjustGeometry and put back after. A group is re-laid out from
					// its saved corner with its current size: location (10,20) and size 30 by 40
					// give layout(10,20,40,60).
					for (Iterator it = visualGraphView.getVisualGraphObjects(); it.hasNext();) {
						VisualGraphObject vno = (VisualGraphObject)it.next();
						BaseComposite composite = vno.getBaseComposite();
						Coordinate signCoordinate = null;
						Coordinate groupLocation = null;
						// keep the label position of line signs and the group bounds while adjusting the geometry
						if(composite instanceof CompositeLine){
							signCoordinate = ((CompositeLine)composite).getSign().getLocation();
						}
						if(composite instanceof CompositeGroup){
							groupLocation = ((CompositeGroup)composite).getLocation();
						}
						composite.adjustGeometry();
						// At the top level the sign is restored with setLocation; inside subgraphs
						// layoutLabel is used instead.
						if(signCoordinate!=null){
							if(composite instanceof CompositeLine){
								((CompositeLine)composite).getSign().setLocation(signCoordinate);
							}
						}
						if(groupLocation != null){
							CompositeGroup group = (CompositeGroup)composite; 
							Size size = group.getSize();
							group.layout(groupLocation.components[0], groupLocation.components[1], groupLocation.components[0]+size.extensions[0], groupLocation.components[1]+size.extensions[1]);
						}
					}
					
					// Repeats the same per-object pass for the objects of every subgraph, with the
					// visitor order set to 1.
					visualGraphView.visitSubgraphs(new VisualGraphVisitor(){

						public int getOrder() {
							return 1;
						}

						public void visit(VisualSubgraph vsg, VisualGraph graph, VisualGraph context, int index) {
							for (Iterator it = vsg.getVisualGraphObjects(); it.hasNext();) {
							VisualGraphObject vno = (VisualGraphObject)it.next();
							BaseComposite composite = vno.getBaseComposite();
							Coordinate signCoordinate = null;
							Coordinate groupLocation = null;
							// keep the label position of line signs and the group bounds while adjusting the geometry
							if(composite instanceof CompositeLine){
								signCoordinate = ((CompositeLine)composite).getSign().getLocation();
							}
							if(composite instanceof CompositeGroup){
								groupLocation = ((CompositeGroup)composite).getLocation();
							}
							composite.adjustGeometry();
							// Inside subgraphs the saved sign position is applied through
							// layoutLabel rather than setLocation.
							if(signCoordinate != null && composite instanceof CompositeLine){
								((CompositeLine)composite).layoutLabel(signCoordinate);
							}
							if(groupLocation != null){
								CompositeGroup group = (CompositeGroup)composite; 
								Size size = group.getSize();
								group.layout(groupLocation.components[0], groupLocation.components[1], groupLocation.components[0]+size.extensions[0], groupLocation.components[1]+size.extensions[1]);
							}
							}
							
						}
												
					});

					
					// Dynamic node and edge layout return to their captured values, attributable
					// events are re-enabled only if they were on, and applyDynamic then runs once.
					if (null != layoutController) {
						layoutController.enableDynamicNodeLayout(nodeLayoutEnabled);
						layoutController.enableDynamicEdgeLayout(edgeLayoutEnabled);
						if (attributableEventsEnabled) {
							layoutController.enableAttributableEvents();
						}
						layoutController.applyDynamic();
					}
										
					// A document that was unmodified when read stays unmodified, and its undo
					// history is cleared so the geometry pass cannot be undone.
					if (!documentModified) {
						document.setUnmodified();
						document.getGraphPanel().getVisualGraph().clearUndoRedoHistory();
					}
				}
			}catch(ReadException re) {
				// Reader errors of this type are reported as an unsupported format.
				SwingUtil.showError(
					null,
					uiManager.getText("dialog.errorUnsupportedFileformat.title"), 
					uiManager.getText("dialog.error.title")
				);
				documentReadFailed = true;
			}catch(Exception e) {
				// Any other exception is reported as an invalid document.
				SwingUtil.showError(
					null,
					uiManager.getText("msg.invaliddocument"), 
					uiManager.getText("dialog.error.title")
				);
				documentReadFailed = true;
			}
			// A read that the reader reports as failed, or that threw (already reported in a
			// dialog), gives the caller only null.
			if(documentReadFailed){
				document = null;
			}
			return document;				
		}finally {
			SwingUtil.busyEnd((Component)getFrame());	
		}
	}
	
	/**
	 * Built per call with the application's rule registry and default layout controller, so the
	 * application must be a GraphApplication; rules that do not conflict may be added while
	 * reading.
	 */
	public GraphDocumentReader getGraphDocumentReader() {
		SwingGraphDocumentReader reader = new SwingGraphDocumentReader(
			this, getGraphApplication().getRuleRegistry(), getGraphApplication().getDefaultLayoutController()
		);
		reader.enableAddingUnconflictingRules(true);
		return reader;
	}
	
	/**
	 * A new writer is made for every save.
	 */
	public GraphDocumentWriter getGraphDocumentWriter() {
		return new SwingGraphDocumentWriter(this);
	}
	
	/**
	 * A document already open for an equal File is only activated and returned, without reading
	 * again; File.equals compares path names, so two different paths to the same file do not
	 * match.
	 */
	public Document openDocument(File file) {
		for (Iterator it = getMDIComponent().getDocuments().iterator(); it.hasNext(); ) {
			Document document = (Document) it.next();
			File docFile = document.getFile();
			if (docFile != null && docFile.equals(file)) {
				getMDIComponent().setActiveDocument(document);
				return document;
			}	
		}
	
		GraphDocument document = null;
		UIManager uiManager = getApplication().getUIManager();		
		boolean documentSuccessfullyOpened = false;
		// A missing file shows the no-such-file error and counts as a failed open.
		if(file.exists()) {
			InputStream fin = null;
			try{							
				// The stream is closed in the finally block whether or not reading succeeded; any
				// Throwable from opening is shown as an invalid document.
				fin = new FileInputStream(file);
				document = (GraphDocument)this.openDocument(fin, file.getName());
				documentSuccessfullyOpened = (document != null) ? true : false;
			}catch(Throwable e) {
				SwingUtil.showError( 
					null,
					uiManager.getText("msg.invaliddocument"), 
					uiManager.getText("dialog.error.title" )
				);
			}
			finally {
			    try { if (fin != null) fin.close(); } catch (Exception e) { }
			}
			// On success the file is attached and its absolute path is added to the recent files
			// list, capped by "prefs.files.listsize" (default 10).
			if(documentSuccessfullyOpened) {
				document.setFile(file);
				
				Preferences preferences = getApplication().getPreferences();
				if (preferences != null) {
					int maxListSize = preferences.getInt("prefs.files.listsize", 10);
					PreferenceUtilities.addToFifoList(
						preferences, "prefs.files.rclist", file.getAbsolutePath(), maxListSize
					);
				}
				getPreferenceHelper().updateRecentlyUsedFilesMenu(this);
			}
		}else {
			SwingUtil.showError( 
				null,
				uiManager.getText("msg.nosuchfile"), 
				uiManager.getText("dialog.error.title")
			);
		}
		// After any failure the path is dropped from the recent files list and the menu is
		// refreshed, so a broken entry does not remain.
		if (!documentSuccessfullyOpened) {
			PreferenceUtilities.removeFromFifoList(
				getApplication().getPreferences(), "prefs.files.rclist", file.getAbsolutePath()
			);
			PreferenceHelper preferenceHelp = getPreferenceHelper();
			if (preferenceHelp != null) {
				preferenceHelp.updateRecentlyUsedFilesMenu(this);
			}
		}
		// The zoom applies only to a freshly read document whose setting is TRUE; a null setting
		// or null document skips it.
		final Boolean doAdjustViewAfterOpen = document != null ? (Boolean)document.getDocumentSetting(
			"DocSetting.adjustViewAfterOpen") : null;
		
		if(doAdjustViewAfterOpen != null && doAdjustViewAfterOpen){
    		GraphPanel graphPanel = document.getGraphPanel();
    		final VisualGraphView visualGraph = graphPanel.getVisualGraph();
    		if (visualGraph != null) {
	    		VisualOperations.zoomToFit(visualGraph, ZoomGraphDocumentCommand.ZOOM_INSETS);
    		}
		}
		return document;
	}	

    /**
     * The busy cursor is cleared in the finally block; serialization and write exceptions are
     * shown in dialogs and give false. The caller owns the stream, which is neither flushed nor
     * closed here.
     */
    public boolean saveDocument(Document document, OutputStream out) {
    	SwingUtil.busyStart((Component)getFrame());
    	try {
    		final UIManager uiManager = getApplication().getUIManager();
    		final GraphDocument gDoc = (GraphDocument)document;
    		boolean successfullySerialized = false;
    		try {
    			final GraphDocumentWriter writer = getGraphDocumentWriter();
    			successfullySerialized = writer.writeDocument(document, out);
    		}catch(SerializeException se) {
    			SwingUtil.showError(
    				null,
    				uiManager.getText("dialog.errorWhileSerializingGraph"), 
    				uiManager.getText("dialog.error.title")
    			);
    		} catch(WriteException we) {
		    	SwingUtil.showError(
	    			null,
	    			uiManager.getText("dialog.errorWhileWrintingGraph"), 
	    			uiManager.getText("dialog.error.title")
	    		);
    		}
	    	// Modified flags on the panel, the document and the MDI indicator are cleared only
	    	// when the writer reports success. Serialization and write errors are shown in a
	    	// dialog, not thrown; the result tells the caller.
	    	if(successfullySerialized) {
	    		gDoc.getGraphPanel().setUnmodified();
	    		document.setUnmodified();
				getMDIComponent().indicateUnmodifiedDocument(document);
	    	}
	    	return successfullySerialized;
    	}finally {
    		SwingUtil.busyEnd((Component)getFrame());	
    	}
    }
    
    /**
     * Saves to a file, choosing between the temporary-file path and a direct write; failures show
     * a dialog instead of throwing.
     */
    public void saveDocument(Document document, File file)
	{
		final UIManager uiManager = getApplication().getUIManager();
		boolean successfullySerialized = false;
		// Captured before writing; every failure path marks the document modified again if it was
		// modified here.
		boolean docmod = document.isModified();
		try {
			File tmpfile = null;
			// An existing target is not overwritten in place while a temporary file can be made
			// beside it. The document is first written to the temporary file, and the target is
			// then replaced by deleting it and renaming the temporary file. Success requires both
			// steps to succeed.
			if (file.exists()) {
				FileOutputStream out = null;
				try {
					// The temporary file goes to the target's folder, with the application title as
					// its prefix, so that it can be renamed to the target.
					tmpfile = File.createTempFile(getApplication().getTitle(), ".tmpGraphFile", file.getAbsoluteFile().getParentFile());
					out = new FileOutputStream(tmpfile);
				}
				catch (Throwable t1) {
				}
				// Without a temporary file the target is written directly below.
				if (out != null) try  {
					successfullySerialized = saveDocument(document, out);
				}
				finally {
					// Runs even when saveDocument throws, so the temporary file stream is flushed
					// and closed.
					out.flush();
					out.close();
				}
			}
			// The temporary file is null when the target did not exist or the temporary file could
			// not be made; both cases write directly unless the target is read-only.
			if (tmpfile == null) {
				// An existing read-only target is reported and not written.
				if (file.exists() && !file.canWrite()) {
					SwingUtil.showError( 
						null, 
						uiManager.getText("dialog.errorReadOnlyFile.text"), 
						uiManager.getText("dialog.error.title")
			    	);
					if (docmod) document.setModified();
				}
				else {
					// A target that does not exist yet, or has no temporary file, is written directly.
					FileOutputStream out = new FileOutputStream(file);
					successfullySerialized = saveDocument(document, out);
					out.flush();
					out.close();
				}
			}
			else if (successfullySerialized) {
				if (tmpfile != null) {
					// Success is reset until both the delete of the target and the rename of the
					// temporary file succeed.
					successfullySerialized = false;
					if (file.delete() && tmpfile.renameTo(file)) {
						successfullySerialized = true;
					}
				}
			}
			// A temporary file that did not replace the target is removed, unless the target is
			// gone and it holds the only copy.
			if (!successfullySerialized && tmpfile != null && file.exists()) {
				tmpfile.delete();
			}
		}
		catch(Throwable t) {
			// Any Throwable is only printed; the result stays as set so far and decides the
			// dialogs below.
			Debug.printThrowable(t);
		}
	    // On success the file is attached, the document area renames the document, the name is
	    // updated and the path is added to the recent files list with a default cap of 10 when
	    // there are no preferences.
	    if (successfullySerialized) {
	    	String attachedName = file.getName();
	    	document.setFile(file);
	    	getMDIComponent().renameDocument(document, attachedName);
	    	document.setName(file.getName());
			Preferences preferences = getApplication().getPreferences();
			int maxListSize = preferences==null ? 10 : preferences.getInt("prefs.files.listsize", 10);
			PreferenceUtilities.addToFifoList(
				preferences, "prefs.files.rclist", file.getAbsolutePath(), maxListSize
			);
			getPreferenceHelper().updateRecentlyUsedFilesMenu(this);
	    } 
	    else {
	    	// The failure dialog distinguishes an existing read-only target from any other write
	    	// failure.
	    	if (file.exists() && !file.canWrite()) {
				SwingUtil.showError(
					null,
					uiManager.getText("dialog.errorReadOnlyFile.text"), 
					uiManager.getText("dialog.error.title")
		    	);
	    	}
	    	else {
		    	SwingUtil.showError(
		    		null,
		    		uiManager.getText("dialog.errorWhileWrintingGraph"), uiManager.getText("dialog.error.title")
		    	);
	    	}
	    	if (docmod) document.setModified();
	    }
	}
	
	/**
	 * Created on first call and reused.
	 */
	public MenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = new SwingMenuBar();
		}		
		return menuBar;		
	}
	
	public JPopupMenuSourceWithUpdateUI getGraphPanelPopupMenuSource() {
		return graphPanelPopupMenuSource;
	}
	
	public void setGraphPanelPopupMenuSource(JPopupMenuSourceWithUpdateUI popUpMenuSource){
		graphPanelPopupMenuSource = popUpMenuSource;
	}
	/*
	 * @return the general status bar for status information
	 */
	public StatusBar getStatusBar() {
		if (statusBar == null) {
			if(isApplet()) {
				statusBar = new AppletStatusBar(new SwingStatusBar());
			}else {
				statusBar = new SwingStatusBar();
			}
		}
		return statusBar;
	}

	/**
	 * Asks the CloseCommand to really exit
	 */
	public boolean exit() {
		List graphDocuments = new ArrayList();
		for (Iterator it = getMDIComponent().getDocuments().iterator(); it.hasNext();) {
			Document document = (Document)it.next();
			if (document instanceof GraphDocument) {
				graphDocuments.add(document);
			}
		}

		Application application = getApplication();
		CommandRegistry commandRegistry = application.getCommandRegistry();

		// The command registered as "23004" is cast to CloseCommand; if none is registered, no
		// document is closed and the exit goes on.
		CloseCommand closeCommand = (CloseCommand)commandRegistry.get("23004");
		if (closeCommand != null) {
			int result;
			for (Iterator iterator = graphDocuments.iterator(); iterator.hasNext();) {
				result = closeCommand.closeDocument((GraphDocument) iterator.next());
				// A cancel or closed result from closing any document cancels the exit. Documents
				// already closed in this loop stay closed.
				if (result == JOptionPane.CANCEL_OPTION || result == JOptionPane.CLOSED_OPTION) {
					return false;
				}
			}
		}
		// The frame is disposed only outside applets, and is cast to java.awt.Frame.
		if (!isApplet()) {
			Frame frame = getFrame();
			((java.awt.Frame)frame).dispose();
		}
		// Preferences are saved and the JVM ends only for a CompatibleSwingGraphApplication; for
		// other applications true is returned and shutdown is left to the caller.
		if (getApplication() instanceof CompatibleSwingGraphApplication) {
			getApplication().savePreferences();
			System.exit(0);
		}
		return true;
	}
	
	/**
	 * Built once on the first call: MDI style 1 gives a dock component, any other style a tabbed
	 * one. The wiring after that choice applies to both styles.
	 */
	public MDIComponent getMDIComponent() {
		if (mdiComponent != null)
			return mdiComponent;
		

		final Application application = getApplication();
		final CommandRegistry commandRegistry = application.getCommandRegistry();
		final UIManager uiManager = application.getUIManager();
		menuTool = getMenuTool();
		if (LNFConfiguration.getInstance().getMDIStyle() == 1) {
			final DockMDIComponent dockComponent = createDockMDIComponent(
				null, menuTool, commandRegistry.get("23004"), uiManager
			);
			mdiComponent  = dockComponent;
			// A single toolbar goes straight to North; several are placed side by side in a
			// horizontal BoxLayout panel. Each toolbar also gets an item in the menu tool,
			// recorded in the UI map under the toolbar id so installEvList can register it.
			ToolBar[] toolbars = getToolBars();
			if (null != toolbars && toolbars.length > 0) {
				if (toolbars.length == 1) {
					((JPanel)mdiComponent).add((SwingToolBar)toolbars[0], "North");
					JMenuItem mi = menuTool.add(toolbars[0]);
					getUiMap().put(mi, ((SwingToolBar)toolbars[0]).getId());
				} else {
					JPanel toolBarPanel = new JPanel();
					toolBarPanel.setLayout(new BoxLayout(toolBarPanel, BoxLayout.X_AXIS));
					for (int i=0; i<toolbars.length; i++) {
						toolBarPanel.add((SwingToolBar)toolbars[i]);
						JMenuItem mi = menuTool.add(toolbars[i]);
						getUiMap().put(mi, ((SwingToolBar)toolbars[i]).getId());
					}
					((JPanel)mdiComponent).add("North", toolBarPanel);
				}
			}

			// Only the dock style registers this frame as a document listener here.
			mdiComponent.addDocumentListener(this);
			
			Preferences preferences = application.getPreferences();
			if (preferences != null) {
				// A change of "prefs.common.language" makes the dock component rehash its names
				// from the containers; the listener keeps its own final reference to it.
				preferences.addPreferenceChangeListener(new PreferenceListener() {
					private final DockMDIComponent mdiComponent;
					{
						mdiComponent = dockComponent;
					}

					public void preferencesChanged(PreferenceEvent event) {
						mdiComponent.rehashNamesFromContainers();
					}
				}, "prefs.common.language");
			}
			// From a list of files, only existing ones whose names end in ".xml" (case-sensitive)
			// are opened, and the status is updated once after the loop; a null list does nothing.
			dockComponent.getView().setFileOpenHandler(new FileOpenHandler() {
				public void openFiles(List files) {
					if (files != null) {
						for (Iterator iterator = files.iterator(); iterator.hasNext();) {
							File file = new File(iterator.next().toString());
							if (file.exists() && file.getName().endsWith(".xml")) {
								openDocument(file);
							}
						}
						updateStatus(SwingApplicationFrame.this, null);
					}
				}
			});
			
		} else {
			// The tabbed style receives the drop context, initializes its components and is then
			// placed by MDIToolkit into the container from getMdiComponentContainer.
			mdiComponent = new TabbedMDIComponent(
				null, menuTool, commandRegistry.get("23004"), uiManager, getDocumentDropContext()
			);
				
			((TabbedMDIComponent)mdiComponent).initComponents();
		
			MDIToolkit.initTabbedMDIComponent(SwingApplicationFrame.this, getMdiComponentContainer(), menuTool, (SwingMDIComponent)mdiComponent);
		}
		
		// The navigator is kept in step with the active document through NavigatorUpdater.
		if (getNavigatorContainer() != null) {
			mdiComponent.addObserver(new NavigatorUpdater());
		}
		
		OutlinerContainer outlinerContainer = getOutlinerContainer();
		if (outlinerContainer != null) {
			// The outliner and every toolbar are registered as document listeners; toolbars are
			// cast to SwingToolBar, so other ToolBar types fail here.
			mdiComponent.addDocumentListener(outlinerContainer.getDocumentListenerComponent());
		}
		
		ToolBar[] toolbars = getToolBars();
		if (null != toolbars) {
			for (int i=0; i<toolbars.length; i++) {
				mdiComponent.addDocumentListener((SwingToolBar)toolbars[i]);	
			}
		}
		
		return mdiComponent;
		
	}
	
	/**
	 * A subclass can preset toolBars to supply its own set; otherwise one default toolbar is made.
	 */
	public ToolBar[] getToolBars(){
		if (toolBars == null) {
			toolBars = new ToolBar[1];
			toolBars[0] = new SwingToolBar(getApplication().getUIManager(), "Default");
		}
		return toolBars;
	}
	/**
	 * Overwritten super.updateStatus(Object, Object) to update the layout tools component
	 */
	public void updateStatus(Object source, Object arg) {		
		super.updateStatus(source, arg);
		refreshDomainSelection();
		if (getLayoutToolsContainer() instanceof JComponent) {
			((JComponent)getLayoutToolsContainer()).repaint();
		}
	}
	
	/**
	 * Created on first call; init, applyEvList and applyLookAndFeel all use this one instance.
	 */
	public JRootPane getRootPane() {
		if (rootPane == null) {
			rootPane = new JRootPane();	
		}
		return rootPane;	
	}
	
    /**
     * Applies texts in this order: the evaluation list, every Evaluable under the root pane, each
     * toolbar, then the preferences dialog if it is showing; in applets the dialog step is
     * skipped.
     */
    public void applyEvList() {
		if(evaluationList != null) {
        	evaluationList.apply();
		}
		applyEvListToComponents(getRootPane().getComponents());
		
		ToolBar[] toolbars = getToolBars();
		if (null != toolbars) {
			for(int i=0; i<toolbars.length; i++) {
				toolbars[i].applyEvList();
			}
		}
		// if the preferences dialog is showing it has to be updated, too.
		if (!isApplet()) {
			Application application = getApplication();
			// The command registered as "23534" is used only when it is a PreferencesCommand,
			// which also excludes null.
			BaseCommand command = application.getCommandRegistry().get("23534");
			if (command instanceof PreferencesCommand) {
				PreferencesCommand preferenceCommand = (PreferencesCommand) command;
				if(preferenceCommand != null) {
					PreferenceDialog dialog = preferenceCommand.getDialog();
					if(dialog != null && dialog.isShowing()) {
						dialog.applyEvList();
					}				
				}
			}
		}
	}    
	
	/**
	 * Walks the tree depth first: a component that is both Evaluable and a container is applied
	 * before its children. The menu tool's container names are updated at the end of every call,
	 * including each recursive one.
	 */
	private void applyEvListToComponents(Component[] components) {
		for (int i=0; i<components.length; i++) {
			Component c = components[i];
			if(c instanceof Evaluable) {
				((Evaluable)c).applyEvList();	
			}
			if(c instanceof java.awt.Container) {
				applyEvListToComponents(((java.awt.Container)c).getComponents());
			}
		}
		getMenuTool().updateContainerNames();
	}

	/**
	 * Builds a fresh list from the UI map, whose keys are components and whose values are text
	 * keys, then clears the map; components recorded later join only the next list built here.
	 */
	public void installEvList() {
		evaluationList = null;
		evaluationList = new UIItemEvaluationList(getApplication().getUIManager());

		for (Iterator it = getUiMap().keySet().iterator(); it.hasNext(); ) {
			Component evaluable = (Component) it.next();
			evaluationList.add((String) getUiMap().get(evaluable), evaluable);
		}
		getUiMap().clear();
	}	 
	
	/**
	 * Does nothing, not even postLaunch, when there are no tasks. Otherwise it builds the splash
	 * launcher, registers the tasks, launches and then calls postLaunch.
	 */
	protected final void launchTasks(){
		
		LaunchTask[] launcherTasks = getLauncherTasks();
		
		if (null == launcherTasks) {
			return;
		}
		
		final UIManager uiManager = getApplication().getUIManager();
		
		Image splash_image = getSplashScreenImage();
		// Without the "launching.splashScreenTitle" key the text falls back to "Starting " plus
		// the title, for example "Starting Editor".
		String statusText = uiManager.containsKey("launching.splashScreenTitle")
			? uiManager.getText("launching.splashScreenTitle", new String[]{ getTitle() } ) 
			: ("Starting " + getTitle());
		//launching framework initialization:		
		if (splash_image == null) {
			// The launcher is told to hide the splash when showSplashScreen is false; without a
			// splash image a launcher with no image is built.
			splashScreenLauncher = new SplashScreenLauncher(
					!showSplashScreen(), statusText, 
					getSplashRectColor(), getSplashBackground(),
					getSplashForeground());
		} else {
		splashScreenLauncher = new SplashScreenLauncher(
				!showSplashScreen(), statusText, splash_image,
				getSplashRectColor(), getSplashBackground(),
				getSplashForeground());
		}
		splashScreenLauncher.enableGradientProgressBar(isSplashGradientEnabled());
		splashScreenLauncher.setUiManager(uiManager);
		splashScreenLauncher.setWindowInsets(getSplashWindowInsets());
			
		//register launcher tasks:		
		for(int i=0; i<launcherTasks.length; i++) {
			splashScreenLauncher.registerLaunchTask(launcherTasks[i]);
		}
		
		//start up the framework:
		final boolean launched = splashScreenLauncher.launch();
		// On failure an applet shows an internal error dialog and continues to postLaunch, while a
		// standalone frame ends the JVM with status 1.
		if(!launched) {
			//launching failed!
			if(isApplet()) {
				JOptionPane.showInternalMessageDialog(
					((SwingApplet)getApplet()).getContentPane(), "Applet not initialized. An Error occured.", getTitle()+" - Error", JOptionPane.ERROR_MESSAGE);			
			}else {
				System.exit(1);
			}	
		}
		postLaunch();		
	}
	
	/**
	 * These splash appearance hooks may be overridden; the defaults are a green rectangle, white
	 * background, black text, these insets and no gradient.
	 */
	protected Color getSplashRectColor() {
		return new Color(72, 162,  31);
	}

	protected Color getSplashBackground() {
		return Color.WHITE;
	}

	protected Insets getSplashWindowInsets() {
		return new Insets(10, 25, 20, 25);
	}

	protected Color getSplashForeground() {
		return Color.BLACK;
	}
	
	protected boolean isSplashGradientEnabled() {
		return false;
	}

	/**
	 * Has no effect before launchTasks has created the launcher.
	 */
	public void updateSplashStatus() {
		if (null != splashScreenLauncher) {
			splashScreenLauncher.updateStatusText();
		}
	}
	
	public java.awt.Container getMdiComponentContainer() {
		if (null == mdiPanel) {
			mdiPanel = new JPanel(new BorderLayout(0,0));
		}
		return mdiPanel;
	}
	
	/**
	 * Overriding this changes the startup order or the set of tasks; returning null skips
	 * launching and postLaunch.
	 */
	protected LaunchTask[] getLauncherTasks() {
		return new LaunchTask[]{
			new LoadGeometriesLaunchTask(this),
			new LoadStylesLaunchTask(this),
			new LoadRulesLaunchTask(this),
			new LoadElementsLaunchTask(this),				
			new LoadPreferencesLaunchTask(this),
			new FlatMetalLaunchTask(this),
			new CommandLaunchTask(this),
			new LayoutToolsLaunchTask(this),
			new LayoutPoolElementsLaunchTask(this),
			new RepositoryLaunchTask(this),
			new FileMenuLaunchTask(this),
			new EditMenuLaunchTask(this),
			new ViewMenuLaunchTask(this),					
			new ToolMenuLaunchTask(this, true),
			new GraphPanelPopupMenuLaunchTask(this),
			new InitFrameLaunchTask(this),
			new WindowMenuLaunchTask(this),
			new HelpMenuLaunchTask(this, true),
			new ToolBarLaunchTask(this),
			new SetPreferencesLaunchTask(this)
		};
	}
	
	
	/**
	 * The icon is set only when the frame is a java.awt.Frame and an image exists; the default
	 * image hook returns null.
	 */
	protected final void setApplicationIcon() {
		if (getFrame() instanceof java.awt.Frame) {
			Image img = getApplicationIconImage();
			if (null != img) {
				((java.awt.Frame)getFrame()).setIconImage(img);
			}
		}
	}
	
	
	
	protected Image getApplicationIconImage() {
		return null;
	}
	
	/**
	 * Loaded through the AWT image operations from the GUI resources; a null result makes
	 * launchTasks build the launcher without an image.
	 */
	protected Image getSplashScreenImage(){
		final AWTImageOperations imageOps = (AWTImageOperations)GraphicConfiguration.getImageOperationsInstance();
		return imageOps.loadAWTImageResource(GUIResource.class,
			"icons/dialog/splash.jpg"); 
	};
	
	/**
	 * Applets never show the splash screen.
	 */
	public boolean showSplashScreen(){
		if(isApplet()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Runs after all launch tasks, even after a failed launch in an applet.
	 */
	protected void postLaunch() {
        installListeners();
    }    
	
	
	protected void initServices() {
		// possible subservices here
	}
	
	/**
	 * The title is set only when the frame is a java.awt.Frame.
	 */
	private final void updateWindowTitle() {
		if (getFrame() instanceof java.awt.Frame) {
			((java.awt.Frame)getFrame()).setTitle(getTitle());
		}
	}	

	
	/**
	 * Stores collapsed and hidden containers, then window bounds and the frame layout when the
	 * preferences ask for them, toolbar visibility, the dock view configuration for MDI style 1,
	 * and finally flushes. Nothing happens without preferences.
	 */
	public void savePreferences() {
		final Preferences preferences = getApplication().getPreferences();
		
		if (null != preferences) {
			SwingRepositoryUtil.storeCollapsedContainersToPreferences(
				this, preferences, "prefs.containerSlides.collapsedList"
			);
			SwingRepositoryUtil.storeHiddenContainersToPreferences(
				this, preferences, "prefs.containerSlides.hiddenList"
			);
			// Bounds are stored only when frame-size restoring is enabled; the frame is cast to
			// java.awt.Frame.
			if (preferences.getBoolean("prefs.surface.restoreframesize", false)) {
				// store frame position and size
				final Frame frame = getFrame();
				final Rectangle rect = ((java.awt.Frame)frame).getBounds();
				preferences.putInt("prefs.window.pos_x", rect.x);
				preferences.putInt("prefs.window.pos_y", rect.y);
				preferences.putInt("prefs.window.width", rect.width);
				preferences.putInt("prefs.window.height", rect.height);
				FrameLayoutSnapshot layoutSnapshot = getFrameLayoutController().getFrameLayoutSnapshot();
				preferences.getBoolean("prefs.framelayout.toolbox.NW.visible", true);
				// The per-area layout values are stored only outside the dock style and only when
				// restoring the inlying containers is enabled.
				if (LNFConfiguration.getInstance().getMDIStyle()!=1) {
					// Put a few information about the layout 
					try {
						if (preferences.getBoolean("prefs.surface.restoreinlyingcontainersstate", false)) {
							/* NORTH WEST                                     */
							preferences.putBoolean("prefs.framelayout.toolbox.NW.visible", layoutSnapshot.isNWVisible());
							preferences.putInt("prefs.framelayout.toolbox.NW.preferredheigth", layoutSnapshot.getNWPreferredHeight());								
						
							/* WEST                                           */
							preferences.putBoolean("prefs.framelayout.toolbox.W.visible", layoutSnapshot.isWVisible());
							preferences.putInt("prefs.framelayout.toolbox.W.dividerposition", layoutSnapshot.getWDividerPosition());
							preferences.putInt("prefs.framelayout.toolbox.W.preferredheigth", layoutSnapshot.getWPreferredHeight());
							
							/* SOUTH WEST                                     */
							preferences.putBoolean("prefs.framelayout.toolbox.SW.visible", layoutSnapshot.isSWVisible());
							preferences.putInt("prefs.framelayout.toolbox.SW.dividerposition", layoutSnapshot.getSWDividerPosition());
							preferences.putInt("prefs.framelayout.toolbox.SW.preferredheigth", layoutSnapshot.getSWPreferredHeight());
							
							/* NORTH EAST                                     */
							preferences.putBoolean("prefs.framelayout.toolbox.NE.visible", layoutSnapshot.isNEVisible());
							preferences.putInt("prefs.framelayout.toolbox.NE.preferredheigth", layoutSnapshot.getNEPreferredHeight());								
						
							/* EAST                                           */
							preferences.putBoolean("prefs.framelayout.toolbox.E.visible", layoutSnapshot.isEVisible());
							preferences.putInt("prefs.framelayout.toolbox.E.dividerposition", layoutSnapshot.getEDividerPosition());
							preferences.putInt("prefs.framelayout.toolbox.E.preferredheigth", layoutSnapshot.getEPreferredHeight());
							
							/* SOUTH EAST                                     */
							preferences.putBoolean("prefs.framelayout.toolbox.SE.visible", layoutSnapshot.isSEVisible());
							preferences.putInt("prefs.framelayout.toolbox.SE.dividerposition", layoutSnapshot.getSEDividerPosition());
							preferences.putInt("prefs.framelayout.toolbox.SE.preferredheigth", layoutSnapshot.getSEPreferredHeight());

							/* COLUMNS                                        */
							preferences.putInt("prefs.framelayout.column.W.width", layoutSnapshot.getWColumnWidth());
							preferences.putInt("prefs.framelayout.column.E.width", layoutSnapshot.getEColumnWidth());
							preferences.putInt("prefs.framelayout.column.Middle.width", layoutSnapshot.getMiddleColumnWidth());
							
							/* SOUTH                                          */
							preferences.putBoolean("prefs.framelayout.toolbox.S.visible", layoutSnapshot.isSVisible());
							preferences.putInt("prefs.framelayout.toolbox.S.dividerposition", layoutSnapshot.getSDividerPosition());
							preferences.putInt("prefs.framelayout.toolbox.S.preferredheigth", layoutSnapshot.getSPreferredHeight());
						}
					}catch(PreferenceException pe) {
						// A failing preference write only prints a warning; values written before
						// it stay.
						Debug.printWarning(
							"\nAn exception occurred while trying to save the frame layout settings.\n" +
							"Please delete this application's preference file in order to reset the settings.\n"
						); 
					}
				}
			}
			final ToolBar[] toolbars = getToolBars();
			if(toolbars != null){
				for(int i=0;i<toolbars.length;i++){
					// Only existing keys are updated, so toolbar index 1 writes
					// "prefs.toolbar.visible.1" only if that key is already present.
					String pref_key = "prefs.toolbar.visible." + Integer.toString(i);
					if(preferences.containsKey(pref_key)) {
						preferences.putBoolean(pref_key, ((SwingToolBar)toolbars[i]).isVisible());
					}
				}
			}
			// A maximized dock view is minimized before its configuration is recorded, which also
			// changes the live view.
			if (LNFConfiguration.getInstance().getMDIStyle() == 1) {
				DockMDIComponent mdiComponent = (DockMDIComponent)getMDIComponent();
				boolean maximized = mdiComponent.getView().isMaximized();
				if (maximized) {
					mdiComponent.getView().minimize();
				}
				DockMDIComponent.ViewConfig viewConfig = mdiComponent.recordViewConfig(mdiComponent.getView());
				ByteArrayOutputStream bos = new ByteArrayOutputStream();

				String pref_key = "prefs.dockgui.viewconfig";
				// The configuration is serialized as UTF-8 XML into memory; serialization errors
				// are printed and whatever was written is still used.
				XMLSerializer xmlSerializer = new XMLSerializer(viewConfig, "utf-8");
				OutputStreamWriter writer=null;
				try {
					writer = new OutputStreamWriter(bos, "utf-8");
					xmlSerializer.write(writer);
				} 
				catch(IOException e){
					System.err.println("xml-serialization: " + e.getMessage());
				} finally {
					if (writer!=null) {
						try { writer.close(); } 
						catch (IOException e) {
							System.err.println("xml-serialization: " + e.getMessage());
						}
					}
				}
				
				// The Base64-encoded XML is stored only if the key already exists.
				if(preferences.containsKey(pref_key)) {
					preferences.put(pref_key, Base64.encode(bos.toByteArray()));
				}
			}
			try {
				// A flush failure is ignored.
				preferences.flush();
			} catch (IOException ioe) {
				
			}
		}
	}
	
	/**
	 * Built once: the document and tools menus always, the toolbars menu only when at least one
	 * toolbar exists. Each menu is recorded in the UI map with its text key so installEvList can
	 * register it.
	 */
	public MenuTool getMenuTool() {
		if (menuTool == null) {
			final UIManager uiManager = getApplication().getUIManager();
			menuTool = new SkeletonSwingMenuTool(this);			
			SwingMenu menuTmp = new SwingMenu(uiManager.getText("23700"));
			getUiMap().put(menuTmp, "23700");
			menuTool.setDocumentMenu(menuTmp);
	        menuTool.setMenuMap(new HashMap());
	        menuTmp = new SwingMenu(uiManager.getText("23200"));
	        getUiMap().put(menuTmp, "23200");
	        menuTool.setToolsMenu(menuTmp);
	        
			ToolBar[] toolBars = getToolBars();
			if (toolBars != null && toolBars.length > 0) {
	            menuTmp = new SwingMenu(uiManager.getText("23201"));
				getUiMap().put(menuTmp, "23201");
	            menuTool.setToolBarsMenu(menuTmp);
			}
		}
		return menuTool;
	}
	
	/**
	 * The look and feel is applied to the whole root pane tree, which is then validated; the help
	 * command registered as "menu.help.main" is cast to HelpCommand and reloaded if present.
	 */
	public void applyLookAndFeel() {
		SwingUtil.updateComponentTreeUI(getRootPane());
		getRootPane().validate();
		Application application = getApplication();
		HelpCommand helpCommand = (HelpCommand)application.getCommandRegistry().get("menu.help.main");
		if(helpCommand != null) {
			helpCommand.reloadBroker();
		}
	}
	
	
	/**
	 * Built once, then synced with the active document on every call. The label sits in column 0,
	 * the two radio buttons in column 1 on rows 0 and 1 taking the extra width, and a button group
	 * keeps them exclusive.
	 */
	public JComponent getDomainSelectorComponent() {
		if (null == domainSelectorPanel) {
			final UIManager uiManager = getApplication().getUIManager();
			domainSelectorPanel = new JPanel();
			domainSelectorPanel.setLayout(new GridBagLayout());
			
			JLabel label = new JLabel();
			
			label.setVerticalTextPosition(SwingConstants.CENTER);
			label.setText(uiManager.getText("graphlayout.LayoutDomain")); 
			
			considerSelectedGroupsButton = new BorderlessRadioButton(uiManager.getText("graphlayout.ConsiderSelectedGroupsContent"));
			allGroupsButton = new BorderlessRadioButton(uiManager.getText("graphlayout.All"));
			
			SwingUtil.addToGridBagLayout(
				domainSelectorPanel, label, GridBagConstraints.BOTH, 0, 0, 1, 
				1, 0.0, 0.0, new Insets(0,0,0,6));
			
			SwingUtil.addToGridBagLayout(
				domainSelectorPanel, considerSelectedGroupsButton, GridBagConstraints.HORIZONTAL, 1, 0, 1, 1, 1.0, 
				0.0);
			SwingUtil.addToGridBagLayout(
				domainSelectorPanel, allGroupsButton, GridBagConstraints.HORIZONTAL, 1, 1, 1, 1, 1.0, 
				0.0);
			
			ActionListener domainActionListener = new ActionListener() {

				// Nothing changes unless the active document is a GraphDocument with a layout
				// controller.
				public void actionPerformed(ActionEvent e) {
					GraphDocument document = null;	
					Document activeDocument = getMDIComponent().getActiveDocument();
					if(activeDocument instanceof GraphDocument) {						
						document = (GraphDocument)activeDocument;
						LayoutController layoutController = document.getGraphPanel().getVisualGraph().getLayoutController();
						if (layoutController != null) {
							// 1: selected groups only, 0: all
							int layoutDomain = considerSelectedGroupsButton.isSelected() ? 1 : 0;
							// The domain is written only when it differs from the current one.
							if (layoutController.getLayoutDomain() != layoutDomain) {
								layoutController.setLayoutDomain(layoutDomain);
							}
						}	
					}
				}
			};
			
			// These calls have no effect on BorderlessRadioButton, which ignores setBorder.
			considerSelectedGroupsButton.setBorder(null);
			allGroupsButton.setBorder(null);
			
			considerSelectedGroupsButton.addActionListener(domainActionListener);
			allGroupsButton.addActionListener(domainActionListener);
			
	        // The label and buttons are recorded with their text keys so installEvList can
	        // register them.
	        getUiMap().put(considerSelectedGroupsButton,"graphlayout.ConsiderSelectedGroupsContent");
	        getUiMap().put(allGroupsButton,"graphlayout.All");
	        getUiMap().put(label, "graphlayout.LayoutDomain");
	        
			ButtonGroup buttonGroup = new ButtonGroup();
		    buttonGroup.add(allGroupsButton);
		    buttonGroup.add(considerSelectedGroupsButton);
		}
		refreshDomainSelection();
		return domainSelectorPanel;
	}
	
	
	/**
	 * Skipped until the selector panel exists; a non-graph active document leaves the buttons as
	 * they are. Domain 1 selects the selected-groups button and any other value selects the all
	 * button.
	 */
	private void refreshDomainSelection() {
		if (null == domainSelectorPanel) {
			return;
		}
		Document activeDocument = getMDIComponent().getActiveDocument();
		if(activeDocument instanceof GraphDocument) {				
			GraphDocument document = (GraphDocument)activeDocument;
			final LayoutController layoutController = document.getGraphPanel().getVisualGraph().getLayoutController();
			final int selectedValue = layoutController.getLayoutDomain();
			if (selectedValue == 1) {
				considerSelectedGroupsButton.setSelected(true);
			} else {
				allGroupsButton.setSelected(true);
			}
		}				
	}
	
	
	/**
	 * Observer on the document area that points the navigator at the active graph document's view.
	 * With no active document the provider is cleared; a non-graph active document changes
	 * nothing.
	 */
	public class NavigatorUpdater implements Observer {
		/**
		 * The enclosing frame is captured once when the updater is created.
		 */
		private final SwingApplicationFrame frame;
		public NavigatorUpdater() {
			frame = SwingApplicationFrame.this;
		}
		public void update(Observable observable, Object object) {
			if (frame.getNavigatorContainer() != null) {
				NavigatorContainer navigatorContainer = frame.getNavigatorContainer();
				CompositeNavigator compositeNavigator = navigatorContainer.getCompositeNavigator();
				Document activeDocument = frame.getMDIComponent().getActiveDocument();
				if (activeDocument == null) {
					compositeNavigator.setProvider(null);
					((ToolContainer)frame.getNavigatorContainer()).repaint();
				} else {
					if (activeDocument instanceof GraphDocument) {
						GraphDocument document = (GraphDocument)activeDocument;
						GraphPanel graphPanel = document.getGraphPanel();
						VisualGraphView visualGraphView = graphPanel.getVisualGraph();

						// The navigator container is detached from the previous provider before
						// the new one is set.
						if (compositeNavigator.getProvider() != null 
								&& compositeNavigator.getProvider().getObservers().contains(navigatorContainer)) {
							compositeNavigator.getProvider().deleteObserver((SwingNavigatorContainer)navigatorContainer);
						}
						// Removing it from the new view before adding it keeps it registered only
						// once when the same view is bound again.
						if(visualGraphView.getObservers().contains(navigatorContainer)) {
							visualGraphView.deleteObserver((SwingNavigatorContainer)navigatorContainer);						
						}
						visualGraphView.addObserver((SwingNavigatorContainer)navigatorContainer);	

						compositeNavigator.setProvider(visualGraphView);						
						((ToolContainer)frame.getNavigatorContainer()).repaint();
						
					}
				}	
			}				
		}
	}
	
	
	/**
	 * Radio button whose border is fixed: setBorder is ignored and getBorder returns a 3, 2, 3, 2
	 * empty border.
	 */
	private static class BorderlessRadioButton extends JRadioButton {
		
		private Border border = new EmptyBorder(3,2,3,2);
		
		public BorderlessRadioButton(String text) {
			super(text);
		}
		
		public void setBorder(Border border) {
		}
		
		public Border getBorder() {
			return border;
		}
	}
	
	/**
	 * Gives the class name, a hash from Debug in brackets and the evaluation list size, 0 when no
	 * list exists.
	 */
	public String toString(){
		final StringBuffer sb = new StringBuffer();
		sb.append("SwingApplicationFrame [");
		sb.append(Debug.hashcode(this));
		sb.append("] ");
		sb.append(evaluationList == null ? 0 : evaluationList.getSize());
		return sb.toString();
	}
	
	/**
	 * Factory hook used by getMDIComponent for the dock style; subclasses can return their own
	 * dock component.
	 */
	public DockMDIComponent createDockMDIComponent(List docs, MenuTool menuTool, Command command, UIManager uiManager) {
		return new DockMDIComponent(docs, menuTool, command, uiManager);
	}

	/**
	 * Created on first call and reused.
	 */
	public DocumentDropContext getDocumentDropContext() {
		if (null == documentDropContext) {
			documentDropContext = new SwingDocumentDropContext(this);
		}
		return documentDropContext;
	}
	
	/**
	 * Handles a dropped file by bringing the frame to the front and opening it; the result is true
	 * exactly when openDocument returns a document.
	 */
	private static class SwingDocumentDropContext implements DocumentDropContext
	{
		private final ApplicationFrame applicationFrame;
		
		private SwingDocumentDropContext(ApplicationFrame applicationFrame) {
			super();
			this.applicationFrame = applicationFrame;
		}

		public boolean dropDocument(File file) 
		{
			if(applicationFrame.getFrame() instanceof java.awt.Frame) {
				((java.awt.Frame)applicationFrame.getFrame()).toFront();
			}
			
			if( applicationFrame.openDocument(file) != null) {
				return true;
			}else {
				return false;
			}
		}
	}
	
	/**
	 * Null when the application is not a GraphApplication, which several callers pass on without
	 * checking.
	 */
	private GraphApplication getGraphApplication() {
		if (getApplication() instanceof GraphApplication) {
			return (GraphApplication)getApplication();
		}
		return null;
	}

	/**
	 * The application's preference help object is cast to PreferenceHelper, so it must be that
	 * type or null.
	 */
	public PreferenceHelper getPreferenceHelper() {
		return (PreferenceHelper)getApplication().getPreferenceHelp();
	}
	
	public void setPreferenceHelper(PreferenceHelper preferenceHelper) {
		getApplication().setPreferenceHelp(preferenceHelper);
	}	

}

/*
 * Switches the frame's document area between a tabbed component and a window-based component. It
 * first copies the open document list. Then it detaches the navigator observers, the outliner
 * listener, the toolbar listeners and the document listener from the current component, and
 * removes every document. It then builds the other kind of component and reattaches the same
 * observers and listeners. The new component is stored in the frame and the menu tool and swapped
 * into the same parent container. Finally the documents are added again in their original order.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.document.MenuTool;
import com.fensanix.gui.swing.document.TabbedMDIComponent;
import com.fensanix.gui.swing.document.WindowMDIComponent;
import com.fensanix.skeleton.swing.SwingApplicationFrame;
import com.fensanix.skeleton.swing.SwingApplicationFrame.NavigatorUpdater;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

public final class MDIStyleCommand extends CommonBaseCommand {

  public MDIStyleCommand(final ApplicationFrame frame, final String title) {
    super(frame, title);
  }

  public void perform(final Object source) {
    super.perform(source);

    final ApplicationFrame frame = getApplicationFrame();
    final MDIComponent mdiComponent = frame.getMDIComponent();
    // A snapshot is taken before the documents are removed, so the removal loop and the re-adding
    // use a list that does not depend on the component's own collection.
    final List documents = new ArrayList(mdiComponent.getDocuments());

    // This removes all observers, not only a navigator updater. A new NavigatorUpdater is added to
    // the replacement component only under the same condition.
    if (frame.getNavigatorContainer() != null) {
      mdiComponent.deleteObservers();
    }
    final OutlinerContainer outlinerContainer = frame.getOutlinerContainer();
    if (outlinerContainer != null) {
      mdiComponent.removeDocumentListener(outlinerContainer
          .getDocumentListenerComponent());
    }

    final ToolBar[] toolBars = frame.getToolBars();
    if (toolBars != null) {
      for (int i = 0; i < toolBars.length; ++i) {
        // Every toolbar must be a SwingToolBar, or this cast throws a ClassCastException.
        mdiComponent.removeDocumentListener((SwingToolBar) toolBars[i]);
      }
    }

    // All listeners are detached before the documents are removed, so the outliner and the
    // toolbars are not sent these removals.
    mdiComponent.setDocumentListener(null);
    for (int i = 0; i < documents.size(); ++i) {
      mdiComponent.removeDocument((Document) documents.get(i));
    }
    // Tabbed to window: each replacement component is wired the same way, with the menu tool, an
    // optional navigator updater, the outliner listener and the toolbar listeners.
    if (mdiComponent instanceof TabbedMDIComponent) {
      final SwingApplicationFrame swingFrame = (SwingApplicationFrame)frame;
      final MenuTool mt=swingFrame.getMenuTool();
      final MDIComponent newMDIComponent = new WindowMDIComponent(null, mt,
          frame.getApplication().getUIManager(), frame
              .getDocumentDropContext());
      mt.setMDIComponent(newMDIComponent);
      if (frame.getNavigatorContainer() != null) {
        final NavigatorUpdater navigatorUpdater = swingFrame.
          new NavigatorUpdater();
        newMDIComponent.addObserver(navigatorUpdater);
      }
      final OutlinerContainer outCont = frame.getOutlinerContainer();
      if (outCont != null) {
        newMDIComponent.addDocumentListener(outCont
            .getDocumentListenerComponent());
      }
      final ToolBar[] frameToolBars = frame.getToolBars();
      if (frameToolBars != null) {
        for (int i = 0; i < frameToolBars.length; ++i) {
          newMDIComponent.addDocumentListener((SwingToolBar) frameToolBars[i]);
        }
      }
      // The frame's field is set directly to the new component before the component is shown.
      swingFrame.mdiComponent=newMDIComponent;

      final TabbedMDIComponent oldComp =
          (TabbedMDIComponent)mdiComponent;
      final Container parent=oldComp.getParent();
      // The new component goes into the same parent the old one occupied. Because it is added
      // without constraints, it gets the parent's default placement.
      parent.remove(oldComp);
      parent.add((WindowMDIComponent)newMDIComponent);
      // Documents are re-added only after the listeners are attached, so the outliner and the
      // toolbars receive each addition.
      for (int i = 0; i < documents.size(); ++i) {
        newMDIComponent.addDocument((Document) documents.get(i));
      }
    }
    else if (mdiComponent instanceof WindowMDIComponent) {
      final SwingApplicationFrame swingFrame = (SwingApplicationFrame)frame;
      final MenuTool mt=swingFrame.getMenuTool();
      final MDIComponent newMDIComponent = new TabbedMDIComponent(
          null, mt,  frame.
          getCommandRegistry().get("23004"),
          frame.getApplication().getUIManager(), frame
          .getDocumentDropContext());
      ((TabbedMDIComponent)newMDIComponent).initComponents();
      mt.setMDIComponent(newMDIComponent);
      if (frame.getNavigatorContainer() != null) {
        NavigatorUpdater navigatorUpdater = swingFrame.
          new NavigatorUpdater();
        newMDIComponent.addObserver(navigatorUpdater);
      }
      OutlinerContainer outCont = frame.getOutlinerContainer();
      if (outCont != null) {
        newMDIComponent.addDocumentListener(outCont
            .getDocumentListenerComponent());
      }
      ToolBar[] frameToolBars = frame.getToolBars();
      if (frameToolBars != null) {
        for (int i = 0; i < frameToolBars.length; ++i) {
          newMDIComponent.addDocumentListener((SwingToolBar) frameToolBars[i]);
        }
      }
      swingFrame.mdiComponent = newMDIComponent;
      WindowMDIComponent oldComp =
          (WindowMDIComponent)mdiComponent;
      Container parent=oldComp.getParent();
      parent.remove(oldComp);
      parent.add((TabbedMDIComponent)newMDIComponent);
      for (int i = 0; i < documents.size(); ++i) {
        newMDIComponent.addDocument((Document) documents.get(i));
      }
    }
  }
}

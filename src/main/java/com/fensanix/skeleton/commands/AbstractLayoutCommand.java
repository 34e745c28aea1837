package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.util.Debug;
import com.fensanix.generic.util.Observer;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.component.StatusBar;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.control.ProgressBar;

/**
 * Command implementation for layouting nodes or edges using a given
 * layout context. It builds an observer for the layout controller
 * displaying layouting progress in the status bar and error 
 * messages in an error dialog.
 * 
 *  
 */
public abstract class AbstractLayoutCommand extends
    EditGraphDocumentCommand {

  /**
   * The name of the layout context according to the registered context names 
   * in the corresponding <code>LayoutController</code>.
   */
  private String layoutName;
  
  /**
   * <code>true</code>, if a node layout has to be performed. In this case all
   * nodes are layed out independently from any edge layout.
   * <code>false</code>, when the edge layout is performed. In this case
   * the edges are layed out using the current positions of all nodes.
   */
  private boolean nodeLayout;

  /**
   * @param applicationFrame
   * @param title
   * @param layoutName the name of the layout context
   */
  public AbstractLayoutCommand(ApplicationFrame applicationFrame,
      String title, String layoutName) {
    // Without the flag, the command performs a node layout.
    this(applicationFrame, title, layoutName, true);
  }

  /**
   * @param applicationFrame
   * @param title
   * @param layoutName the name of the layout context
   * @param nodeLayout <code>true</code> if this layout controls nodes,
   * <code>false</code> otherwise.
   */
  public AbstractLayoutCommand(ApplicationFrame applicationFrame,
      String title, String layoutName, boolean nodeLayout) {
    super(applicationFrame, title);
    this.layoutName = layoutName;
    this.nodeLayout = nodeLayout;
  }

  /**
   * Assumes the view has a layout controller. A context missing there is copied from the default
   * controller, base layouter plus attribute set, before layouting. perform and isEnabled use the
   * same fallback.
   */
  public final void perform(Object parameter) {

    super.perform(parameter);

    VisualGraphView vgv = getVisualGraphView();
    LayoutController layoutCtrl = vgv.getLayoutController();
    // check if requested layout context is defined
    if (!layoutCtrl.isValidLayoutContext(getLayoutName())) {
      // if not check context availability in default layout controller
      LayoutController defaultLayouter = getDefaultLayoutController();
      if (defaultLayouter != null) {
        // The attribute set is read first and applied after the context exists, because
        // setLayoutAttributeSet targets the newly added context.
        AttributeSet as = defaultLayouter.getLayoutAttributeSet(getLayoutName());
        // add layout context to current layouter
        layoutCtrl.addLayoutContext(defaultLayouter.getBaseLayouter(
            getLayoutName()), getLayoutName());
        layoutCtrl.setLayoutAttributeSet(getLayoutName(), as);
      }
    }
    // perform layouting
    performLayout();
  }

  /**
   * Performs the layout.
   *
   */
  protected void performLayout() {
    // The cast requires the view's controller to be a GraphLayoutController. A null controller
    // makes the whole layout a no-op.
    VisualGraphView vGraph = getVisualGraphView();
    GraphLayoutController glc = 
    	(GraphLayoutController)vGraph.getLayoutController();

    // The status bar and its progress bar are optional. Without them no progress is reported.
    ProgressBar pb = null;

    StatusBar statusBar = getApplicationFrame().getStatusBar();
    if (statusBar != null) {
      pb = statusBar.getProgressBar();
    }
    
    // The observer and progress listener stay attached only for this run and are detached after
    // the error check.
    if (glc != null) {
      // create observer for layout controller
      Observer observer = buildLayoutObserver();
      // reset journal -> force journaling all changes
      // while layouting
      beginDetailedLayout(vGraph);
      if (observer != null) {
        glc.addObserver(observer);
      }
      if (pb != null) {
        glc.addProgressListener(pb);
      }
      // A null layoutName keeps whichever context the controller already has.
      if (nodeLayout) {
        if (layoutName != null) {
          glc.setNodeLayoutContext(layoutName);
        }
        // perform layout operation
        glc.apply();
      }
      else {
        if (layoutName != null) {
          glc.setEdgeLayoutContext(layoutName);
        }
        // perform layout operation
        glc.applyEdgeLayout();
      }
      // check error state
      if (glc.error()) {
        // Errors are shown while the observer is still attached, before endDetailedLayout restores
        // detail rendering.
        showError(glc);
      }
      if (observer != null) {
        glc.deleteObserver(observer);
      }
      if (pb != null) {
        glc.removeProgressListener(pb);
      }
      // finish layout
      endDetailedLayout(vGraph);
      // update status
      getApplicationFrame().updateStatus(this, null);
    }
  }

  /**
   * Must be called before layout is performed to force all 
   * changes being journaled.
   * 
   * @param vGraph the current <code>VisualGraphView</code>
   */
  private void beginDetailedLayout(VisualGraphView vGraph) {
    // activate low detail rendering
    suppressDetails(true);
    // force journaling input
    vGraph.journalPreAction();
  }
  
  /**
   * Must be called after layout has been performed.
   * <code>beginDetailedLayout(VisualGraphView)</code> has to be called before.
   *
   */
  private void endDetailedLayout(VisualGraphView vGraph) {
    // switch off low detail rendering
    suppressDetails(false);
    // The view, the document observers and the status are updated before journalPostAction closes
    // the journaled change.
    vGraph.updateView(false);
    MDIComponent mdiComponent = getApplicationFrame().getMDIComponent();
    // The observable is marked changed before notifying, and observers receive the active document
    // as argument.
    mdiComponent.getObservable().setChanged();
    mdiComponent.getObservable().notifyObservers(mdiComponent.getActiveDocument());

    getApplicationFrame().updateStatus(this, getGraphDocument());
    // force saving input
    vGraph.journalPostAction();
  }
  
  /**
   * Activates or deactivates high detail rendering.
   *  
   * @param suppress activate low detail, when <code>true</code>
   */
  final void suppressDetails(boolean suppress) {
    // get renderer details configuration
    AttributeSet details = getRendererConfigurationLowDetail();
    // true suppresses details for all items during layout. A rejected value is only printed, and
    // rendering keeps its previous detail level.
    try {
      // set value
      details.get("suppress_details_all_items").setValue(suppress ? Boolean.TRUE : Boolean.FALSE);
    }
    catch (IllegalValueException ex) {
      Debug.printThrowable(ex);
    }
    catch (ConstraintViolationException cve) {
      Debug.printThrowable(cve);
    }
  }

  /**
   * @return Returns the layoutName.
   */
  public final String getLayoutName() {
    return layoutName;
  }

  /**
   * @param layoutName
   *            The layoutName to set.
   */
  public final void setLayoutName(String layoutName) {
    this.layoutName = layoutName;
  }

  /**
   * If the superclass cannot resolve a title, the layout name is shown instead.
   */
  public final String getTitle() {
    try {
      return super.getTitle();
    }
    catch (Exception ex) {
      return getLayoutName();
    }
  }
  
  /**
   * @return Returns the nodeLayout.
   */
  public final boolean isNodeLayout() {
    return nodeLayout;
  }
  
  /**
   * Enabled when either the view's controller or the default controller knows the context,
   * matching the fallback in perform.
   */
  public final boolean isEnabled() {
    boolean enabled = super.isEnabled();
    if (enabled) {
      // layouter has to be valid
      final VisualGraphView vgv = getVisualGraphView();
      final LayoutController layoutCtrl = vgv  != null 
          ? vgv.getLayoutController()
          : null;

      // A null view or controller leaves only the default controller to decide.
      enabled = layoutCtrl != null && layoutCtrl.isValidLayoutContext(getLayoutName());
      // try check context availability in default layout controller
      if (!enabled && getDefaultLayoutController() != null) {
        enabled = getDefaultLayoutController().isValidLayoutContext(getLayoutName());
      }
    }
    return enabled;
  }
  

  /**
   * Abstract method which is responsible for building a layout controller observer 
   * and returns it.
   * 
   * @return an observer
   */
  protected abstract Observer buildLayoutObserver();
  
  /**
   * Must show error messages of the layout controller.
   * 
   * @param controller the layout controller showing the errors.
   */
  protected abstract void showError(LayoutController controller) ;

  /**
   * Must return the attributes used to display only low details, i. e. 
   * no labels and button images.
   * 
   * @return renderer details configuration attributes
   */
  protected abstract AttributeSet getRendererConfigurationLowDetail();
  
  /**
   * Must return the default layout controller which should be
   * taken in case a valid layout context is not found.
   * 
   * @return layout controller
   */
  protected abstract LayoutController getDefaultLayoutController();
}

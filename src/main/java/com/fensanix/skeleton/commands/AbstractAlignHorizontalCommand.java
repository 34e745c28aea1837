package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graphics.Boundary;

import java.util.Iterator;
import java.util.List;

/**
 * The <code>AbstractAlignHorizontalCommand</code> aligns graph objects
 * horizontally (left, right, center). The bounding boxes of the given
 * elements are sorted according to their y-axis position and layed out
 * vertically considering the bounding box height.
 * 
 *  
 */
public abstract class AbstractAlignHorizontalCommand extends AbstractAlignCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AbstractAlignHorizontalCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * Align all objects relative to the first element horizontally.
   * 
   * @see com.fensanix.skeleton.commands.AbstractAlignCommand#alignElements(VisualGraphObject, List)
   */
  public final void alignElements(VisualGraphObject firstObject, List objects) {
    // start journaling
    VisualGraphView vGraph = getVisualGraphView();
    // All bound changes must stay between journalPreAction and journalPostAction.
    vGraph.journalPreAction();

    // sort objects according to their y-position
    VisualOperations.ySortedVGOs(objects);

    // actual offset
    int inc = 0;
    // The first object in y order supplies the starting offset, so stacking starts at the topmost
    // box.
    boolean first = true;

    // get bounding box of first object
    BaseComposite baseComposite = firstObject.getBaseComposite();
    // The reference box is the first selected object, not the topmost after sorting.
    Boundary firstBox = baseComposite.getBoundingBox();

    // iterate through all objects
    for (Iterator it = objects.iterator(); it.hasNext();) {
      VisualGraphObject vgo = (VisualGraphObject) it.next();
      // get bounding box of current object
      baseComposite = vgo.getBaseComposite();
      Boundary box = baseComposite.getBoundingBox();
      // if first element copy coordinates of top
      if (first) {
        inc = box.top;
      }
      first = false;
      // if top is smaller than actual offset
      // set actual offset to top value
      if (inc < box.top) {
        // A box never moves above its own top. If it already lies below the running offset, the
        // offset jumps down to it.
        inc = box.top;
      }
      // set bounds of box considering object height
      box.bottom = inc + box.getHeight();
      // Bottom is set first so getHeight still measures the original box. setBounds then changes
      // only left and right.
      box.top = inc;
      // align box relative to first box
      setBounds(firstBox, box);
      // set composite boundary
      if (vgo instanceof VisualNode) {
        // Only nodes get the new box written to their composite.
        VisualNode node = (VisualNode) vgo;
        node.getComposite().setBoundingBox(box.left, box.right, box.top,
            box.bottom);
      }

      // Example with distance 200: a box at top 10 with height 50 puts the next offset at 260. A
      // following box at top 100 moves to 260, while one at top 300 stays at 300.
      inc += box.getHeight() + getMinimumNodeDistance();
    }
    // check if there is a layout controller for non-static elements
    if (vGraph.getLayoutController() != null) {
      // reapply dynamic layout
      vGraph.getLayoutController().applyDynamic();
    }
    // finish journaling
    vGraph.journalPostAction();
  }
  
  /**
   * Sets the given bounds of <code>target</code> relative to <code>source</code>.
   * 
   * @param source
   * @param target
   */
  protected abstract void setBounds(Boundary source, Boundary target); 
}

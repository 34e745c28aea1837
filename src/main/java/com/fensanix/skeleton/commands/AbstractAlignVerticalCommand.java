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
 * The <code>AbstractAlignVerticalCommand</code> aligns graph objects
 * vertically (top, bottom, center). The bounding boxes of the given
 * elements are sorted according to their x-axis position and layed out
 * horizontally considering the bounding box width.
 * 
 *  
 */
public abstract class AbstractAlignVerticalCommand extends AbstractAlignCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AbstractAlignVerticalCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * Align all objects relative to the first element vertically.
   * 
   * @see com.fensanix.skeleton.commands.AbstractAlignCommand#alignElements(VisualGraphObject, List)
   */
  public final void alignElements(VisualGraphObject firstObject, List objects) {
    // start journaling
    VisualGraphView vGraph = getVisualGraphView();
    // All bound changes must stay between journalPreAction and journalPostAction.
    vGraph.journalPreAction();

    // sort objects according to their x-position
    VisualOperations.xSortedVGOs(objects);

    // get bounding box of first element
    BaseComposite baseComposite = firstObject.getBaseComposite();
    // The reference box is the first selected object, not the leftmost after sorting.
    Boundary firstBox = baseComposite.getBoundingBox();
    
    // actual offset
    int inc = 0;
    // The first object in x order supplies the starting offset, so the row starts at the leftmost
    // box.
    boolean first = true;

    // iterate through all objects
    for (Iterator it = objects.iterator(); it.hasNext();) {
      VisualGraphObject vgo = (VisualGraphObject) it.next();
      // get bounding box of current object
      baseComposite = vgo.getBaseComposite();
      Boundary box = baseComposite.getBoundingBox();
      // if first element copy coordinates of left
      if (first) {
        inc = box.left;
      }
      first = false;
      // if left is smaller than actual offset
      // set actual offset to left value
      if (inc < box.left) {
        // A box never moves left of its own left edge. If it already lies further right, the
        // offset jumps to it.
        inc = box.left;
      }
      // set bounds of box considering object width
      box.right = inc + box.getWidth();
      // Right is set first so getWidth still measures the original box. Example with distance 200:
      // left 0 and width 80 make the next offset 280.
      box.left = inc;
      // align box relative to first box
      setBounds(firstBox, box);
      // set composite boundary
      if (vgo instanceof VisualNode) {
        // Only nodes get the new box written to their composite.
        VisualNode node = (VisualNode) vgo;
        node.getComposite().setBoundingBox(box.left, box.right, box.top,
            box.bottom);
      }
      // calculate new increment
      inc += box.getWidth() + getMinimumNodeDistance();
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

package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphObjectContainer;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.graphdocument.GraphPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The <code>AbstractAlignCommand</code> aligns graph objects relative to the
 * first selected element. Subclasses, i.e. the vertical and horizontal align
 * commands define the orientation of the alignment.
 *  
 */
public abstract class AbstractAlignCommand extends GraphDocumentSelectionCommand {

  /**
   * The minimum distance between two nodes, when they have been
   * aligned.
   */
  private int minimumNodeDistance = 200;
  
  /**
   * @param applicationFrame
   * @param title
   */
  public AbstractAlignCommand(ApplicationFrame applicationFrame, String title) {
    super(applicationFrame, title);
  }

  /**
   * Aligns the <code>VisualGraphObject</code>s contained in the given
   * <code>List</code> relative to the first <code>VisualGraphObject</code>.
   *  
   * @param firstObj the first selected graph object
   * @param objs the entire list of selected objects.
   */
  public abstract void alignElements(VisualGraphObject firstObj, List objs);
  
  /**
   * Requires at least one selected node, or get(0) throws. isEnabled only allows two or more nodes
   * that share one parent container.
   */
  public void perform(Object parameter) {
    super.perform(parameter);
    // get selection list
    List objs = getSelection();
    // get first element 
    VisualGraphObject firstObj = (VisualGraphObject) objs.get(0);
    // align elements
    alignElements(firstObj, objs);
    
    // if child has been aligned then enlarge subgraph
    VisualNode node = (VisualNode) objs.get(0);
    // alignElements sorts objs in place, so this node may differ from firstObj. All selected nodes
    // share one parent, so any of them yields the same container.
    VisualGraphObjectContainer parentCont = node.getParentContainer();
    // Only a subgraph parent has a group box that must be refitted around its moved children.
    if (parentCont instanceof VisualSubgraph) {
      VisualSubgraph subgraph = (VisualSubgraph)parentCont;
      // adjust subgraph bounds to content
      subgraph.getCompositeGroup().adjustBoundingBoxToContent();
    }
    
    // The view is refreshed only after all bounds have changed.
    GraphPanel graphPanel = getGraphDocument().getGraphPanel();
    VisualGraphView vGraph = graphPanel.getVisualGraph();
    vGraph.updateView(false);
    graphPanel.repaint();
    // update status
    getApplicationFrame().updateStatus(this, null);
  }

  /**
   * @return Returns the minimumNodeDistance.
   */
  public int getMinimumNodeDistance() {
    return minimumNodeDistance;
  }

  /**
   * @param minimumNodeDistance The minimumNodeDistance to set.
   */
  public void setMinimumNodeDistance(int minimumNodeDistance) {
    this.minimumNodeDistance = minimumNodeDistance;
  }

  /**
   * Returns a list containing the <code>VisualNode</code>s which are 
   * currently selected.
   * 
   * @return a list of <code>VisualNode</code>s
   */
  protected List getSelection() {
    // get current selection
    GraphPanel graphPanel = getGraphDocument().getGraphPanel();
    VisualGraphView vgView = graphPanel.getVisualGraph();
    // This is a deep selection. Only VisualNodes are kept and every other selected object is
    // dropped, so the size checks count nodes only.
    Collection vgObjs = VisualOperations.getDeepSelection(vgView);
    // prepare list of visual nodes
    List objs = new ArrayList();
    for (Iterator it = vgObjs.iterator(); it.hasNext();) {
      Object vgo = it.next();
      if (vgo instanceof VisualNode) {
        objs.add(vgo);
      }
    }
    return objs;
  }

  /**
   * Enabled only with at least two selected nodes whose parent containers are the same instance.
   * Nodes inside different subgraphs disable the command.
   */
  public boolean isEnabled() {
    boolean enabled = super.isEnabled();
    if (enabled) {
      List objs = getSelection();
      // enabled is already true here, so only the size decides.
      enabled = enabled && objs.size() > 1;
      
      if (!enabled) {
        return false;
      }
      
      // get parent container of first element
      VisualNode node = (VisualNode) objs.get(0);
      VisualGraphObjectContainer parentCont = node.getParentContainer();
      // all parent container have to be identical
      for (int i = 1; i < objs.size(); i++) {
        node = (VisualNode) objs.get(i);
        if (node.getParentContainer() != parentCont) {
          return false;
        }
      }
    }
    return enabled;
  }
}

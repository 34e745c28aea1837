package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.gui.graphdocument.GraphDocument;

public abstract class AbstractInsertElementCommand extends GraphDocumentCommand {
	/**
	 * Element name of an image node
	 */
	protected static final String ELEMENTNAME_IMAGE = "ImageNode";

	protected static final String ELEMENTNAME_CHART_NODE = "ChartNode";

	protected static final String ELEMENTNAME_TABLE_NODE = "TableNode";
  /**
   * @param applicationFrame
   * @param title
   */
  public AbstractInsertElementCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }
  /**
   * Places the node at the viewport origin with no extra offset.
   */
  protected void addElement(VisualNode node,int width,int height) throws Exception {
	  addElement(node,0,0,width,height);
  }
  	protected void addElement(VisualNode node,int x,int y,int width,int height) throws Exception {
		GraphDocument doc = getGraphDocument();
		VisualGraphView vGraph = doc.getGraphPanel().getVisualGraph();
		//Assign element x,y coordinates based on current view port
		double[] viewportValues = vGraph.getViewportValues();
		// x and y are offsets from the first two viewport values. Example: viewport 100,50 with x
		// 10, y 20, width 80 and height 40 lays out from 110,70 to 190,110.
		double[] start = {viewportValues[0]+x, viewportValues[1]+y};
		double[] end = new double[2];
		end[0] = start[0] + width;
		end[1] = start[1] + height;
		
		vGraph.getGraph().addNode(node.getNode());
		vGraph.addVisualNode(node);
		// Corners are rounded to the nearest integer, not truncated.
		node.layout( 
				(int)Math.round(start[0]), 
				(int)Math.round(start[1]), 
				(int)Math.round(end[0]),
				(int)Math.round(end[1]));
	}
  /**
   * Transforms device coordinates, i . e.
   * pixels to logical coordinates in case
   * a zoom has been performed.
   * 
   * @param delta a two-dimensional vector representing x,y coordinates.
   */
  protected void toLog(double[] delta) {
    // delta is rewritten in place.
    GraphDocument document = getGraphDocument();
    // transform coordinates
    VisualGraphView vGraph = document.getGraphPanel().getVisualGraph();
    // get screen to logical coordinate transformation
    Transform2D screenToLogical = vGraph.getViewTransform(null);
    // If inversion fails, the exception is ignored and the uninverted view transform is applied.
    try {
      screenToLogical.invert();
    }
    catch (Exception ex) {
    }
    // transformation apply expects points
    // ->convert delta to two points
    double[] inPts = {0, 0, delta[0], delta[1]};
    // Transforming two points and subtracting cancels any translation, so only the scaling acts on
    // the vector. With a 2x zoom, (10,4) becomes (5,2).
    screenToLogical.apply(inPts);
    delta[0] = inPts[2] - inPts[0];
    delta[1] = inPts[3] - inPts[1];
  }
}

/*
 * Creates graph documents and adds them to the frame's MDI component. The source argument selects
 * the case: a Graph is wrapped as it is, a String becomes the name of the next document, and
 * anything else gives an empty document with a numbered default name. Each document is built in
 * stages. A model gets a client-server controller. A configured visual view is built on that
 * controller. The factory wraps the view in a document whose panel is marked unmodified and whose
 * undo history is cleared. perform then lets the frame configure the document, adds it, applies
 * ruler and grid preferences and remembers it as the most recent document.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.generic.util.DynamicException;
import com.fensanix.generic.util.metric.Metric;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.controller.GraphControllerFactory;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.model.Graph;
import com.fensanix.graph.model.GraphModelFactory;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.GraphViewFactory;
import com.fensanix.graph.view.InteractionSettings;
import com.fensanix.graph.view.NestedVisualEdgeCreationController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualNodePlacement;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

public class NewDocumentCommand extends DocumentCommand
{
  /**
   * Counts only documents that take the default name; documents named by a pending String do not
   * advance it.
   */
  private int documentCount;
  private GraphDocument recentDocument;
  /**
   * A one-shot name that nextDocumentName consumes and resets to null.
   */
  private String pendingName;
  

  public NewDocumentCommand(final ApplicationFrame frame, final String title) {
    super(frame, title);
  }
    
  public void perform(final Object source) {
    super.perform(source);
    GraphDocument document = null;
    if(source!=null&&(source instanceof Graph)) {
      document=newDocument((Graph)source);
    } else if (source != null && source instanceof String) {
      // The String is not passed on directly. It is parked in pendingName, which the next call to
      // nextDocumentName picks up.
      pendingName = source.toString();
      document = newDocument();
    } else {
      document = newDocument();
    }
    // A null document arises when the model factory or the document factory returns null, and it
    // is turned into a DynamicException.
    if (document != null) {
      getApplicationFrame().configureNewDocument(document);

      MDIComponent mdiComponent = getApplicationFrame().getMDIComponent();
      mdiComponent.addDocument(document);
      
      PreferenceHelp ph = ((SwingApplicationFrame)getApplicationFrame())
      .getPreferenceHelper();
      // Ruler and grid settings are applied after the document is added. setUnmodified comes last
      // so that the new document starts out unmodified after all this setup.
      ph.applyRulerSettings(document);
      ph.applyGridSettings(document);
      document.setUnmodified();
      getApplicationFrame().updateStatus(this, null);
      // Only a successfully created document is stored, so a failed attempt leaves the previous
      // value in place.
      recentDocument=document;
    } else {
      throw new DynamicException("Unexpected error during creation " +
          "of new document!");
    }

  }
  
  public final GraphDocument getRecentDocument() {
    return recentDocument;
  }
  

  /**
   * Unlike perform, this does not add the document to the MDI component. It still uses up any
   * pending name or advances the counter.
   */
  public GraphDocument newDocument() {
    return newDocumentFromView(newEmptyView());
  }

  public GraphDocument newDocument(Graph graph) {
    return newDocumentFromView(viewFromGraph(graph));
  }

  private GraphDocument createDocument
    (final String documentName, final GraphController graphController,
     final VisualGraphView visualGraph) {
    return newGraphDocumentFromFactory(documentName, getGraphApplication(),
        graphController, visualGraph);
  }

  /**
   * A null view gives a null document. The panel is marked unmodified and the undo history is
   * cleared, so the setup done while building the view, such as the random placement, cannot be
   * undone.
   */
  private GraphDocument newDocumentFromView(final VisualGraphView visualGraph) {
    GraphDocument result = null;
    if (visualGraph != null) {
      result = createDocument(nextDocumentName(), visualGraph.getGraphController(), visualGraph);
    }
    if (result == null) {
      return null;
    }
    result.getGraphPanel().setUnmodified();
    visualGraph.clearUndoRedoHistory();
    return result;
  }

  /**
   * Example with default text T and no pending name: the first call returns T, the second returns
   * "T (2)" and the third "T (3)". A pending name is returned once instead of T, without counting.
   */
  private String nextDocumentName() {
    String res;
    if (pendingName != null) {
      res = pendingName;
      pendingName = null;
    }
    else {
      ++documentCount;
      res = getApplicationFrame().getUIManager().getText("new.document.name");
      if (documentCount > 1) {
        res += " ("+documentCount+")";
      }
    }
    return res;
  }

  private VisualGraphView newEmptyView() {
    final Graph model = GraphModelFactory.newInstance().newGraph();
    // A null model propagates as a null view and then a null document, which makes perform throw.
    if (model == null) {
      return null;
    }
    return viewFromGraph(model);
  }

  private VisualGraphView viewFromGraph(final Graph model) {
    final GraphControllerFactory graphControllerFactory = GraphControllerFactory
        .newInstance();
    GraphController graphController = graphControllerFactory
        .newClientServerGraphController(model);
    return configureView(graphController);
  }

  private VisualGraphView configureView(final GraphController graphController) {
    final GraphViewFactory graphViewFactory = GraphViewFactory.newInstance();
    final VisualGraphView visualGraph = graphViewFactory
        .newVisualGraphView(graphController);
    visualGraph.enableClipping(true);
    visualGraph.setSelectPastedElements(true);
    // The controller accepts every nested edge creation, because preVisualEdgeCreate always
    // returns true.
    visualGraph
        .registerNestedVisualEdgeCreationController(new NestedVisualEdgeCreationController() {
          public boolean preVisualEdgeCreate(VisualGraphView graph,
              VisualNode head, VisualNode tail) {
            return true;
          }
        });
    // The random placement area is inset by the same converted margin m on each side. It starts at
    // min+m and spans max-m-(min+m) in each axis. Example: with min 0, max 100 and m 10, left is
    // 10 and the width is 80.
    CoordinateSystem cs = visualGraph.getReferenceCoordinateSystem();
    double left = cs.getScaleMinimum(0)
        + Metric.SOLE_METRIC.convertMetricExpressionValue(
            1.0, 0, 65536);
    double top = cs.getScaleMinimum(1)
        + Metric.SOLE_METRIC.convertMetricExpressionValue(
            1.0, 0, 65536);
    VisualNodePlacement.random(visualGraph, left, top, cs
        .getScaleMaximum(0)
        - Metric.SOLE_METRIC
            .convertMetricExpressionValue(1.0, 0,
                65536) - left, cs.getScaleMaximum(1)
        - Metric.SOLE_METRIC.convertMetricExpressionValue(
            1.0, 0, 65536) - top);

    final InteractionSettings interactionSettings = visualGraph
        .getInteractionSettings();
    // New documents allow ports and loop edges, and they take the element pool's default edge
    // geometry and style.
    interactionSettings.setPortsEnabled(true);
    interactionSettings.setAllowLoops(true);
    visualGraph.setDefaultEdgeGeometry(ElementPool.getDefaultVisualEdgeGeometry());
    
    visualGraph.setDefaultEdgeStyle(ElementPool.getDefaultVisualEdgeStyle());


    // Each view gets the result of deepCopy rather than the frame's registry object. A missing
    // registry aborts creation with a DynamicException.
    RuleRegistry rr = getApplicationFrame().getRuleRegistry();
    if (rr != null) {
      visualGraph.setRuleRegistry(rr.deepCopy());
    }
    else {
      throw new DynamicException("Unexpected error during creation of new " +
        "document: RuleRegistry retrieved from ApplicationFrame is null!");
    }
    return visualGraph;
  }
}

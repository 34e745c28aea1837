/* Stand-in for the framework interface com.fensanix.graph.layout.controller.LayoutController: what a layout
 * controller offers (named node and edge layouts, their attributes, layout domain, automatic layout flags);
 * GraphLayoutController is the one implementation. */
package com.fensanix.graph.layout.controller;

import java.util.List;

import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.view.VisualSubgraph;

/**
 * Holds named layouts (layout contexts) and applies them to the objects of a view or of a subgraph.
 */
public interface LayoutController {

    /**
     * Registers a layouter under a context name (replacing one of the same name).
     * @param baseLayouter a layouter as returned by getBaseLayouter
     * @param name the context name
     */
    void addLayoutContext(Object baseLayouter, String name);

    /**
     * Makes <code>nodeContext</code> the node layout (a blank name keeps the current one) and lays out the nodes.
     * @param nodeContext a node layout name
     */
    void apply(String nodeContext);

    /**
     * Automatic layout: re-runs the node layout if dynamic node layout is on and the edge layout if
     * dynamic edge layout is on.
     */
    void applyDynamic();

    /**
     * Lays out the edges with the current edge layout context.
     */
    void applyEdgeLayout();

    /**
     * @return whether changes of the view trigger the automatic layout
     */
    boolean areAttributableEventsEnabled();

    /**
     * @param target the VisualGraphView or VisualSubgraph the copy works on, or <code>null</code>
     * @return an independent copy (layouts, attributes, contexts, flags)
     */
    LayoutController deepCopy(Object target);

    /**
     * Changes of the view no longer trigger the automatic layout.
     */
    void disableAttributableEvents();

    /**
     * Changes of the view trigger the automatic layout (while dynamic layout is on).
     */
    void enableAttributableEvents();

    /**
     * @param b whether applyDynamic lays out the edges
     */
    void enableDynamicEdgeLayout(boolean b);

    /**
     * @param b whether applyDynamic lays out the nodes (automatic layout)
     */
    void enableDynamicNodeLayout(boolean b);

    /**
     * @param name a context name
     * @return the layouter of that context, or <code>null</code>
     */
    Object getBaseLayouter(String name);

    /**
     * @return the message of the last failed run, or "" when it succeeded
     */
    String getErrorMessage();

    /**
     * @param name a context name
     * @return the parameters of that layout (e.g. spacing), or <code>null</code>
     */
    AttributeSet getLayoutAttributeSet(String name);

    /**
     * @return 0 = the whole graph, 1 = the content of the selected groups
     */
    int getLayoutDomain();

    /**
     * @return whether applyDynamic lays out the edges
     */
    boolean isDynamicEdgeLayoutEnabled();

    /**
     * @return whether automatic node layout is on
     */
    boolean isDynamicNodeLayoutEnabled();

    /**
     * @param name a context name
     * @return <code>true</code> if the name is registered, or is blank (meaning "keep the current one")
     */
    boolean isValidLayoutContext(String name);

    /**
     * @param name the edge layout to use from now on
     */
    void setEdgeLayoutContext(String name);

    /**
     * @param name a context name
     * @param attributes its new parameters
     */
    void setLayoutAttributeSet(String name, AttributeSet attributes);

    /**
     * @param domain 0 = the whole graph, 1 = the content of the selected groups
     */
    void setLayoutDomain(int domain);

    /**
     * Makes the controller lay out the children of this subgraph instead of its view.
     * @param container the subgraph
     */
    void setVisualGraphObjectContainer(VisualSubgraph container);

    /**
     * @return the names of the node layouts, in registration order
     */
    List getNodeLayoutNames();

    /**
     * @return the names of the edge layouts, in registration order
     */
    List getEdgeLayoutNames();
}

/* Stand-in for the framework class com.fensanix.graph.layout.controller.GraphLayoutController: keeps named
 * layouts (node layouts "Grid" and "Circle", edge layout "Straight") with their parameter sets, computes
 * non-overlapping node positions for the top level of a view, the content of selected groups or the children
 * of a subgraph, reports progress and notifies observers, and keeps the layout domain and the automatic
 * layout flags. */
package com.fensanix.graph.layout.controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeLine;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.Observable;
import com.fensanix.generic.util.Observer;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphObjectContainer;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.swing.control.ProgressBar;

/**
 * The layout controller of a view (or, for pool elements, of a subgraph).
 * Node layouts move the nodes and groups of one container so that no two of them overlap;
 * the edge layout re-routes edges straight between their ends and centres their labels.
 */
public class GraphLayoutController implements LayoutController {

    /** Name of the grid node layout. */
    public static final String GRID = "Grid";
    /** Name of the circle node layout. */
    public static final String CIRCLE = "Circle";
    /** Name of the straight edge layout. */
    public static final String STRAIGHT = "Straight";

    /** context name -> Layouter, in registration order */
    private final Map layouters = new LinkedHashMap();
    /** context name -> AttributeSet of the layout's parameters */
    private final Map attributeSets = new HashMap();

    private String nodeLayoutContext = GRID;
    private String edgeLayoutContext = STRAIGHT;
    private int layoutDomain;
    private boolean dynamicNodeLayout;
    private boolean dynamicEdgeLayout;
    private boolean attributableEvents = true;

    /** the view laid out, when no container is set */
    private VisualGraphView view;
    /** the subgraph laid out instead of the view, or null */
    private VisualSubgraph container;

    private String errorMessage = "";
    private final List observers = new ArrayList();
    private final List progressBars = new ArrayList();

    /** The observable handed to the observers; its own notifyObservers reaches them too. */
    private final Observable observable = new Observable() {
        private boolean changed;

        public void setChanged() {
            changed = true;
        }

        public void notifyObservers(Document document) {
            if (changed) {
                changed = false;
                notifyLayoutObservers(document);
            }
        }
    };

    /** true while this controller moves objects, so that its own changes do not trigger it again */
    private boolean layingOut;

    /** Automatic layout: after a change of the view whose controller this is, applyDynamic() runs. */
    private final ChangeListener viewListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            if (!layingOut && attributableEvents && (dynamicNodeLayout || dynamicEdgeLayout)
                && view.getLayoutController() == GraphLayoutController.this) {
                applyDynamic();
            }
        }
    };

    /**
     * Creates a controller with the node layouts "Grid" and "Circle" and the edge layout "Straight",
     * each with a parameter set (spacing; the grid also columns, 0 = automatic).
     */
    public GraphLayoutController() {
        addLayoutContext(new Layouter(GRID, false), GRID);
        addLayoutContext(new Layouter(CIRCLE, false), CIRCLE);
        addLayoutContext(new Layouter(STRAIGHT, true), STRAIGHT);
        AttributeFactory factory = AttributeFactory.newInstance();
        AttributeSet grid = factory.newAttributeSet();
        grid.put("spacing", new Integer(40));
        grid.put("columns", new Integer(0));
        setLayoutAttributeSet(GRID, grid);
        AttributeSet circle = factory.newAttributeSet();
        circle.put("spacing", new Integer(40));
        setLayoutAttributeSet(CIRCLE, circle);
        setLayoutAttributeSet(STRAIGHT, factory.newAttributeSet());
    }

    /**
     * Binds the controller to the view whose top-level objects (or selected groups) it lays out.
     * @param visualGraphView the view
     */
    public void setVisualGraphView(VisualGraphView visualGraphView) {
        if (view != null) {
            view.removeChangeListener(viewListener);
        }
        view = visualGraphView;
        if (view != null) {
            view.addChangeListener(viewListener);
        }
    }

    /**
     * @return the view this controller is bound to, or <code>null</code>
     */
    public VisualGraphView getVisualGraphView() {
        return view;
    }

    /**
     * @return this controller, which does the layout work itself
     */
    public GraphLayoutController getLayoutService() {
        return this;
    }

    /**
     * @param observer notified after each layout run with the laid out view or subgraph
     */
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    /**
     * @param observer an observer added before
     */
    public void deleteObserver(Observer observer) {
        observers.remove(observer);
    }

    /**
     * @param progressBar shows the progress of later runs (when it is a JProgressBar)
     */
    public void addProgressListener(ProgressBar progressBar) {
        if (!progressBars.contains(progressBar)) {
            progressBars.add(progressBar);
        }
    }

    /**
     * @param progressBar a progress bar added before
     */
    public void removeProgressListener(ProgressBar progressBar) {
        progressBars.remove(progressBar);
    }

    /**
     * @param name the node layout used by apply() from now on
     */
    public void setNodeLayoutContext(String name) {
        nodeLayoutContext = name;
    }

    /**
     * @return the current node layout name
     */
    public String getNodeLayoutContext() {
        return nodeLayoutContext;
    }

    /**
     * @return the current edge layout name
     */
    public String getEdgeLayoutContext() {
        return edgeLayoutContext;
    }

    /**
     * Lays out the nodes with the current node layout context.
     */
    public void apply() {
        runLayout(nodeLayoutContext, false);
    }

    /**
     * @return whether the last run failed (see getErrorMessage)
     */
    public boolean error() {
        return errorMessage.length() > 0;
    }

    public void addLayoutContext(Object baseLayouter, String name) {
        layouters.put(name, baseLayouter);
    }

    public void apply(String nodeContext) {
        if (nodeContext != null && nodeContext.trim().length() > 0) {
            nodeLayoutContext = nodeContext;
        }
        apply();
    }

    public void applyDynamic() {
        if (dynamicNodeLayout) {
            apply();
        }
        if (dynamicEdgeLayout) {
            applyEdgeLayout();
        }
    }

    public void applyEdgeLayout() {
        runLayout(edgeLayoutContext, true);
    }

    public boolean areAttributableEventsEnabled() {
        return attributableEvents;
    }

    public LayoutController deepCopy(Object target) {
        GraphLayoutController copy = new GraphLayoutController();
        copy.layouters.clear();
        copy.layouters.putAll(layouters);
        copy.attributeSets.clear();
        for (Iterator it = attributeSets.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            copy.setLayoutAttributeSet(name, (AttributeSet) ((AttributeSet) attributeSets.get(name)).clone());
        }
        copy.nodeLayoutContext = nodeLayoutContext;
        copy.edgeLayoutContext = edgeLayoutContext;
        copy.layoutDomain = layoutDomain;
        copy.dynamicNodeLayout = dynamicNodeLayout;
        copy.dynamicEdgeLayout = dynamicEdgeLayout;
        copy.attributableEvents = attributableEvents;
        if (target instanceof VisualGraphView) {
            copy.setVisualGraphView((VisualGraphView) target);
        } else if (target instanceof VisualSubgraph) {
            copy.setVisualGraphObjectContainer((VisualSubgraph) target);
        }
        return copy;
    }

    public void disableAttributableEvents() {
        attributableEvents = false;
    }

    public void enableAttributableEvents() {
        attributableEvents = true;
    }

    public void enableDynamicEdgeLayout(boolean b) {
        dynamicEdgeLayout = b;
    }

    public void enableDynamicNodeLayout(boolean b) {
        dynamicNodeLayout = b;
    }

    public Object getBaseLayouter(String name) {
        return layouters.get(name);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AttributeSet getLayoutAttributeSet(String name) {
        return (AttributeSet) attributeSets.get(name);
    }

    public int getLayoutDomain() {
        return layoutDomain;
    }

    public boolean isDynamicEdgeLayoutEnabled() {
        return dynamicEdgeLayout;
    }

    public boolean isDynamicNodeLayoutEnabled() {
        return dynamicNodeLayout;
    }

    public boolean isValidLayoutContext(String name) {
        return name == null || name.trim().length() == 0 || layouters.containsKey(name);
    }

    public void setEdgeLayoutContext(String name) {
        edgeLayoutContext = name;
    }

    public void setLayoutAttributeSet(String name, AttributeSet attributes) {
        if (attributes == null) {
            attributeSets.remove(name);
        } else {
            attributeSets.put(name, attributes);
        }
    }

    public void setLayoutDomain(int domain) {
        layoutDomain = domain;
    }

    public void setVisualGraphObjectContainer(VisualSubgraph subgraph) {
        container = subgraph;
    }

    public List getNodeLayoutNames() {
        return layoutNames(false);
    }

    public List getEdgeLayoutNames() {
        return layoutNames(true);
    }

    private List layoutNames(boolean edgeLayouts) {
        List names = new ArrayList();
        for (Iterator it = layouters.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (((Layouter) layouters.get(name)).edgeLayout == edgeLayouts) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Runs one layout over every container of the domain, then tells progress bars and observers.
     */
    private void runLayout(String name, boolean edges) {
        errorMessage = "";
        Layouter layouter = (Layouter) layouters.get(name);
        if (layouter == null || layouter.edgeLayout != edges) {
            errorMessage = "no " + (edges ? "edge" : "node") + " layout named " + name;
            return;
        }
        List targets = getTargets();
        if (targets.isEmpty()) {
            errorMessage = "no graph to lay out";
            return;
        }
        AttributeSet attributes = getLayoutAttributeSet(name);
        setProgress(0, targets.size());
        layingOut = true;
        try {
            for (int i = 0; i < targets.size(); i++) {
                Object target = targets.get(i);
                if (edges) {
                    layouter.layoutEdges(target);
                } else {
                    layouter.layoutNodes(children(target), attributes);
                    if (target instanceof VisualSubgraph) {
                        ((VisualSubgraph) target).getCompositeGroup().adjustBoundingBoxToContent();
                    }
                }
                setProgress(i + 1, targets.size());
            }
            notifyLayoutObservers(container != null ? (Object) container : view);
        } finally {
            layingOut = false;
        }
    }

    /**
     * The containers to lay out: the set subgraph; else in domain 1 the selected groups (deepest first,
     * so that an outer group sees the final size of an inner one); else the view.
     */
    private List getTargets() {
        List targets = new ArrayList();
        if (container != null) {
            targets.add(container);
        } else if (view != null) {
            if (layoutDomain == 1) {
                for (Iterator it = VisualOperations.getDeepSelection(view).iterator(); it.hasNext();) {
                    Object o = it.next();
                    if (o instanceof VisualSubgraph && !targets.contains(o)) {
                        targets.add(o);
                    }
                }
                Collections.sort(targets, new Comparator() {
                    public int compare(Object a, Object b) {
                        return depth(b) - depth(a);
                    }
                });
            }
            if (targets.isEmpty()) {
                targets.add(view);
            }
        }
        return targets;
    }

    private static int depth(Object o) {
        int depth = 0;
        while (o instanceof VisualNode) {
            o = ((VisualNode) o).getParentContainer();
            depth++;
        }
        return depth;
    }

    private static List children(Object target) {
        Iterator it = target instanceof VisualSubgraph
            ? ((VisualSubgraph) target).getVisualGraphObjects()
            : ((VisualGraphObjectContainer) target).getVisualGraphObjects();
        List list = new ArrayList();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    private void setProgress(int value, int maximum) {
        for (Iterator it = progressBars.iterator(); it.hasNext();) {
            Object bar = it.next();
            if (bar instanceof JProgressBar) {
                ((JProgressBar) bar).setMaximum(maximum);
                ((JProgressBar) bar).setValue(value);
            }
        }
    }

    private void notifyLayoutObservers(Object argument) {
        for (Iterator it = new ArrayList(observers).iterator(); it.hasNext();) {
            ((Observer) it.next()).update(observable, argument);
        }
    }

    /**
     * One layout algorithm; stateless, so controllers may share it.
     */
    private static class Layouter {
        final String kind;
        final boolean edgeLayout;

        Layouter(String kind, boolean edgeLayout) {
            this.kind = kind;
            this.edgeLayout = edgeLayout;
        }

        /**
         * Places the nodes and groups among <code>objects</code>, keeping the top-left corner of their
         * current extent: a grid of cells as large as the largest object plus spacing, or a circle whose
         * neighbouring centres are more than the largest diagonal plus spacing apart.
         */
        void layoutNodes(List objects, AttributeSet attributes) {
            List nodes = new ArrayList();
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int maxWidth = 0;
            int maxHeight = 0;
            for (Iterator it = objects.iterator(); it.hasNext();) {
                Object o = it.next();
                if (o instanceof VisualNode || o instanceof VisualSubgraph) {
                    Boundary b = ((VisualGraphObject) o).getBaseComposite().getBoundingBox();
                    nodes.add(o);
                    left = Math.min(left, b.left);
                    top = Math.min(top, b.top);
                    maxWidth = Math.max(maxWidth, b.getWidth());
                    maxHeight = Math.max(maxHeight, b.getHeight());
                }
            }
            int n = nodes.size();
            if (n == 0) {
                return;
            }
            int spacing = intValue(attributes, "spacing", 40);
            if (GRID.equals(kind)) {
                int columns = intValue(attributes, "columns", 0);
                if (columns <= 0) {
                    columns = (int) Math.ceil(Math.sqrt(n));
                }
                for (int i = 0; i < n; i++) {
                    moveTo((VisualGraphObject) nodes.get(i),
                        left + (i % columns) * (maxWidth + spacing),
                        top + (i / columns) * (maxHeight + spacing));
                }
            } else {
                double diagonal = Math.sqrt((double) maxWidth * maxWidth + (double) maxHeight * maxHeight) + spacing;
                double radius = n == 1 ? 0 : diagonal / (2 * Math.sin(Math.PI / n));
                // centre chosen so that the circle's extent starts at (left, top)
                double cx = left + radius + maxWidth / 2.0;
                double cy = top + radius + maxHeight / 2.0;
                for (int i = 0; i < n; i++) {
                    VisualGraphObject o = (VisualGraphObject) nodes.get(i);
                    Boundary b = o.getBaseComposite().getBoundingBox();
                    double angle = 2 * Math.PI * i / n - Math.PI / 2;
                    moveTo(o, (int) Math.round(cx + radius * Math.cos(angle) - b.getWidth() / 2.0),
                        (int) Math.round(cy + radius * Math.sin(angle) - b.getHeight() / 2.0));
                }
            }
        }

        /**
         * Straight edges: every edge below <code>target</code> is re-routed between its ends and its label
         * is put in the middle.
         */
        void layoutEdges(Object target) {
            for (Iterator it = children(target).iterator(); it.hasNext();) {
                Object o = it.next();
                if (o instanceof VisualSubgraph) {
                    layoutEdges(o);
                } else if (o instanceof VisualEdge) {
                    BaseComposite composite = ((VisualGraphObject) o).getBaseComposite();
                    composite.adjustGeometry();
                    if (composite instanceof CompositeLine) {
                        Boundary b = composite.getBoundingBox();
                        ((CompositeLine) composite).layoutLabel(new Coordinate(b.getCenterX(), b.getCenterY()));
                    }
                }
            }
        }

        private static void moveTo(VisualGraphObject o, int x, int y) {
            Boundary b = o.getBaseComposite().getBoundingBox();
            if (b.left != x || b.top != y) {
                VisualOperations.translate(Collections.singletonList(o), new Coordinate(x - b.left, y - b.top));
            }
        }

        private static int intValue(AttributeSet attributes, String name, int fallback) {
            Object value = attributes == null ? null : attributes.getValue(name);
            return value instanceof Number ? ((Number) value).intValue() : fallback;
        }
    }
}

/* Stand-in for the framework type com.fensanix.graph.view.VisualGraphView: one view on a graph: selection, modes, scale and viewport, grid and ruler, drawing area, layout controller, rules, undo/redo journal of snapshots, clipboard, painting. */
package com.fensanix.graph.view;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeView;
import com.fensanix.composite.CompositeViewGrid;
import com.fensanix.composite.CompositeViewRuler;
import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.composite.event.CompositeViewAdapter;
import com.fensanix.composite.event.view.ViewModeChangeEvent;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.math.Transform2D;
import com.fensanix.generic.util.Observer;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.model.Graph;
import com.fensanix.graph.rule.Rule;
import com.fensanix.graph.rule.RuleConfiguration;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A view on a graph. The objects belong to the graph (all views on it share them, selection included);
 * everything else (modes, scale, viewport, grid, ruler, journal, clipboard) belongs to the view.
 */
public class VisualGraphView implements VisualGraph, CompositeView {
    private GraphController controller;
    private Graph graph;
    private List changeListeners = new ArrayList();
    private List observers = new ArrayList();
    private List viewListeners = new ArrayList();
    private int modemask;
    private double scaleX = 1;
    private double scaleY = 1;
    private double[] viewport = {0, 0, 0, 0};
    private double[] viewValues = {0, 0};
    private CompositeViewGrid grid = new CompositeViewGrid();
    private CompositeViewRuler ruler = new CompositeViewRuler();
    private CoordinateSystem coordinateSystem = new CoordinateSystem(0, 0, 2000, 1500);
    private LayoutController layoutController;
    private Object ruleRegistry;
    private RuleConfiguration ruleConfiguration = new RuleConfiguration();
    private InteractionSettings interactionSettings = new InteractionSettings();
    private NestedVisualEdgeCreationController edgeCreationController;
    private Object defaultEdgeGeometry = "Dynamic";
    private Object defaultEdgeStyle = "Default";
    private List undoStack = new ArrayList();
    private List redoStack = new ArrayList();
    private int undoLimit = 50;
    private boolean undoEnabled = true;
    private int journalDepth;
    private VisualGraphObjects.Snapshot pendingSnapshot;
    /** the state after the last undo step, and its content key: a change since then outside a bracket is a step */
    private VisualGraphObjects.Snapshot baseline;
    private String baselineKey;
    /** true from the end of a bracket to the end of the event: changes meanwhile belong to the bracket's step */
    private boolean joinLastStep;
    private boolean outsideChangeQueued;
    private List clipboard = new ArrayList();
    private boolean selectPastedElements;
    private int pasteCount;
    private boolean clipping;
    private boolean eventsEnabled = true;
    private boolean attendPrintingHints;
    private boolean antialias = true;
    private boolean acting;
    private UnnamedVisualGraphView_getPaint paint = new UnnamedVisualGraphView_getPaint(Color.white);
    private Set pressedKeys = new HashSet();
    private Map keyboardCommands = new HashMap();
    private final ChangeListener graphListener = new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            queueOutsideChange();
            fireViewChanged();
        }
    };

    /**
     * Creates a view on the controller's graph.
     */
    public VisualGraphView(GraphController controller) {
        this.controller = controller;
        graph = controller.getGraph();
        graph.addChangeListener(graphListener);
        grid.setChangeListener(graphListener);
        ruler.setChangeListener(graphListener);
        resetBaseline();
    }

    // ---------------------------------------------------------------- graph and objects

    /** @return the graph shown. */
    public Graph getGraph() {
        return graph;
    }

    /** @return the controller. */
    public GraphController getGraphController() {
        return controller;
    }

    public Iterator getVisualGraphObjects() {
        return graph.getRoot().getVisualGraphObjects();
    }

    public List getChildList() {
        return graph.getRoot().getChildList();
    }

    /** Adds an object on top of the top level, registers its model element with the graph and fires a change. */
    public void addVisualGraphObject(VisualGraphObject o) {
        graph.getRoot().addVisualGraphObject(o);
        graph.addNode(o.getNode());
        fireChanged();
    }

    public void removeVisualGraphObject(VisualGraphObject o) {
        graph.getRoot().removeVisualGraphObject(o);
        graph.removeNode(o.getNode());
        fireChanged();
    }

    /** Adds a node on top of the top level. */
    public void addVisualNode(VisualNode node) {
        addVisualGraphObject(node);
    }

    /** @return every object, depth first, each subgraph before its children (painting order). */
    public List getAllVisualGraphObjects() {
        return VisualGraphObjects.all(graph.getRoot());
    }

    /** @return the number of objects at all levels. */
    public int getCompositeCount() {
        return getAllVisualGraphObjects().size();
    }

    /** @return the top-level nodes (a List of VisualNode). */
    public Object getVisualNodes() {
        List nodes = new ArrayList();
        for (Iterator it = getVisualGraphObjects(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualNode) {
                nodes.add(o);
            }
        }
        return nodes;
    }

    /** @return the top-level nodes as a Collection. */
    public Object getVisualNodesCollection() {
        return getVisualNodes();
    }

    /** @return the box around all objects, or null for an empty graph. */
    public Boundary getBoundingBox() {
        return VisualGraphObjects.boundingBox(graph.getRoot().getChildList());
    }

    /**
     * Creates an edge from one node to another with the default edge geometry and style (its element is the pool's
     * edge element of that geometry), adds it and returns it; null if the edge creation controller, the loop setting
     * or the rules refuse.
     */
    public VisualEdge connect(VisualNode from, VisualNode to) {
        if ((from == to && !interactionSettings.isAllowLoops()) || !acceptsEdge(from, to)) {
            return null;
        }
        if (edgeCreationController != null && !edgeCreationController.preVisualEdgeCreate(this, from, to)) {
            return null;
        }
        VisualEdge e = new VisualEdge(String.valueOf(defaultEdgeGeometry));
        e.setStyleName(String.valueOf(defaultEdgeStyle));
        for (Iterator it = ElementPool.names().iterator(); it.hasNext() && e.getElementName() == null;) {
            String name = (String)it.next();
            if (ElementPool.get(name) instanceof VisualEdge && e.getGeometryName().equals(ElementPool.get(name).getGeometryName())) {
                e.setElementName(name);
            }
        }
        e.setSource(from);
        e.setTarget(to);
        journalPreAction();
        addVisualGraphObject(e);
        journalPostAction();
        return e;
    }

    /**
     * Visits every subgraph with its parent level, the level above that, and its depth.
     */
    public void visitSubgraphs(VisualGraphVisitor visitor) {
        visit(graph.getRoot(), null, 0, visitor);
    }

    private void visit(VisualGraph level, VisualGraph parent, int depth, VisualGraphVisitor visitor) {
        for (Iterator it = level.getVisualGraphObjects(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualSubgraph) {
                VisualSubgraph s = (VisualSubgraph)o;
                if (visitor.getOrder() == 1) {
                    visitor.visit(s, level, parent, depth);
                }
                visit(s, level, depth + 1, visitor);
                if (visitor.getOrder() != 1) {
                    visitor.visit(s, level, parent, depth);
                }
            }
        }
    }

    /**
     * @return a new view on the controller's graph with this view's settings (modes, scale, viewport, grid and ruler
     * flags, drawing area, rules, defaults, undo limit). On the same controller both views show the same objects.
     */
    public VisualGraphView deepCopy(GraphController otherController) {
        VisualGraphView v = new VisualGraphView(otherController);
        v.modemask = modemask;
        v.scaleX = scaleX;
        v.scaleY = scaleY;
        v.viewport = (double[])viewport.clone();
        v.viewValues = (double[])viewValues.clone();
        v.grid.setVisible(grid.isVisible());
        v.grid.setUnit(grid.getUnit());
        v.ruler.setVisible(ruler.isVisible());
        v.ruler.setUnit(ruler.getUnit());
        v.coordinateSystem = new CoordinateSystem(coordinateSystem.getScaleMinimum(0), coordinateSystem.getScaleMinimum(1),
            coordinateSystem.getScaleMaximum(0), coordinateSystem.getScaleMaximum(1));
        v.ruleRegistry = ruleRegistry instanceof RuleRegistry ? ((RuleRegistry)ruleRegistry).deepCopy() : ruleRegistry;
        v.interactionSettings.setAllowLoops(interactionSettings.isAllowLoops());
        v.interactionSettings.setPortsEnabled(interactionSettings.isPortsEnabled());
        v.edgeCreationController = edgeCreationController;
        v.defaultEdgeGeometry = defaultEdgeGeometry;
        v.defaultEdgeStyle = defaultEdgeStyle;
        v.undoLimit = undoLimit;
        v.selectPastedElements = selectPastedElements;
        v.clipping = clipping;
        v.antialias = antialias;
        v.paint = paint;
        return v;
    }

    // ---------------------------------------------------------------- selection and hit-testing

    /** @return the selected objects that lie in no selected subgraph (in the order they were selected). */
    public List getSelection() {
        List result = new ArrayList();
        collectSelection(graph.getRoot(), result, false);
        return inSelectionOrder(result);
    }

    /** @return all selected objects at any depth (in the order they were selected). */
    public List getDeepSelection() {
        List result = new ArrayList();
        collectSelection(graph.getRoot(), result, true);
        return inSelectionOrder(result);
    }

    /** Sorts objects by the time they were selected (a rubber band selects in painting order). */
    private static List inSelectionOrder(List objects) {
        Collections.sort(objects, new Comparator() {
            public int compare(Object a, Object b) {
                long d = ((VisualGraphObject)a).getBaseComposite().getSelectedAt() - ((VisualGraphObject)b).getBaseComposite().getSelectedAt();
                return d < 0 ? -1 : d > 0 ? 1 : 0;
            }
        });
        return objects;
    }

    private void collectSelection(VisualGraphObjectContainer c, List result, boolean deep) {
        for (Iterator it = c.getVisualGraphObjects(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            boolean selected = o.getBaseComposite().isSelected();
            if (selected) {
                result.add(o);
            }
            if (o instanceof VisualSubgraph && (deep || !selected)) {
                collectSelection((VisualSubgraph)o, result, deep);
            }
        }
    }

    /** Selects exactly the given objects. */
    public void setSelection(Collection objects) {
        setAllSelected(false);
        for (Iterator it = objects.iterator(); it.hasNext();) {
            ((VisualGraphObject)it.next()).getBaseComposite().setSelected(true);
        }
        fireChanged();
    }

    /** @return the objects in painting order (so that copies and groups keep their stacking). */
    private List inPaintingOrder(List objects) {
        List result = getAllVisualGraphObjects();
        result.retainAll(objects);
        return result;
    }

    /** Unselects every object. */
    public void unselectAll() {
        setAllSelected(false);
        fireChanged();
    }

    /** Selects or unselects every object (no event). */
    void setAllSelected(boolean b) {
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            ((VisualGraphObject)it.next()).getBaseComposite().setSelected(b);
        }
    }

    /**
     * Selects exactly the top-level objects lying wholly inside the box (the interaction info is not needed);
     * nothing changes while the rules make objects not selectable.
     */
    public void selectContaining(Object interactionInfo, Boundary box) {
        if (!isAllowedByRules("selectable")) {
            return;
        }
        setSelection(getVisualGraphObjectsIn(box));
    }

    /**
     * @return for level 0 every selected object at any depth, for other levels the selected objects in no selected
     * subgraph; each as the path of composites from the top level down to it.
     */
    public CompositeHierarchy getSelectionHierarchy(int level) {
        CompositeHierarchy h = new CompositeHierarchy();
        List selected = level == 0 ? getDeepSelection() : getSelection();
        for (Iterator it = selected.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            List path = new ArrayList();
            for (Object c = o; c instanceof VisualGraphObject; c = ((VisualGraphObject)c).getParentContainer()) {
                path.add(0, ((VisualGraphObject)c).getBaseComposite());
            }
            h.add(new CompositeHierarchyPath(path));
        }
        return h;
    }

    /**
     * @return the topmost object at a model point (inside a subgraph the innermost child there), or null.
     * Edges count within 4 units of their route.
     */
    public VisualGraphObject getVisualGraphObjectAt(int x, int y) {
        List all = getAllVisualGraphObjects();
        VisualGraphObject hit = null;
        for (Iterator it = all.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (VisualGraphPainter.hits(o, x, y)) {
                hit = o;
            }
        }
        return hit;
    }

    /** @return the top-level objects lying wholly inside the box. */
    public List getVisualGraphObjectsIn(Boundary box) {
        List result = new ArrayList();
        for (Iterator it = getVisualGraphObjects(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            Boundary b = o.getBaseComposite().getBoundingBox();
            if (box.contains(b.left, b.top) && box.contains(b.right, b.bottom)) {
                result.add(o);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- editing

    /**
     * Removes the selected objects and every edge ending at a removed node (journalled). While the Node rule's
     * cascadeDeleteEdges is "false" and checked, an object that would take along an edge not removed stays.
     */
    public void deleteSelection() {
        List selection = getSelection();
        if (selection.isEmpty()) {
            return;
        }
        journalPreAction();
        removeObjects(selection);
        journalPostAction();
        fireChanged();
    }

    private void removeObjects(List objects) {
        boolean cascade = !ruleConfiguration.isNodeRuleCheckForCascadeDeleteEdgesEnabled()
            || !"false".equals(ruleSetting("Node", "cascadeDeleteEdges"));
        Set gone = new HashSet();
        for (Iterator it = objects.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            List part = o instanceof VisualSubgraph ? VisualGraphObjects.all((VisualSubgraph)o) : new ArrayList();
            part.add(o);
            if (cascade || !holdsOtherEdge(part, objects)) {
                gone.addAll(part);
            }
        }
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualEdge) {
                VisualEdge e = (VisualEdge)o;
                if (gone.contains(e.getSourceNode()) || gone.contains(e.getTargetNode())) {
                    gone.add(e);
                }
            }
        }
        for (Iterator it = gone.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (o.getParentContainer() != null) {
                o.getParentContainer().removeVisualGraphObject(o);
            }
            graph.removeNode(o.getNode());
        }
    }

    /** @return whether an edge outside both lists ends at a node of the part. */
    private boolean holdsOtherEdge(List part, List objects) {
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualEdge && !part.contains(o) && !objects.contains(o)
                    && (part.contains(((VisualEdge)o).getSourceNode()) || part.contains(((VisualEdge)o).getTargetNode()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the selected objects into a new group in their container (journalled); the group gets selected.
     * Needs at least two selected objects that share one container.
     */
    public void foldSelection() {
        List selection = getSelection();
        if (selection.size() < 2) {
            return;
        }
        VisualGraphObjectContainer container = ((VisualGraphObject)selection.get(0)).getParentContainer();
        for (Iterator it = selection.iterator(); it.hasNext();) {
            if (((VisualGraphObject)it.next()).getParentContainer() != container) {
                return;
            }
        }
        selection = inPaintingOrder(selection);
        journalPreAction();
        VisualSubgraph group = new VisualSubgraph();
        group.setElementName("GroupNode");
        group.setStyleName("Group");
        int index = ((VisualGraph)container).getChildList().indexOf(selection.get(0));
        for (Iterator it = selection.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            o.getBaseComposite().setSelected(false);
            group.addVisualGraphObject(o);
        }
        List list = ((VisualGraph)container).getChildList();
        list.add(Math.min(index, list.size()), group);
        group.setParentContainer(container);
        graph.addNode(group.getNode());
        group.getCompositeGroup().adjustBoundingBoxToContent();
        group.getBaseComposite().setSelected(true);
        journalPostAction();
        fireChanged();
    }

    /**
     * Dissolves the selected groups: their children go to the group's container at the group's place and get selected
     * (journalled).
     */
    public void unfoldSelection() {
        List groups = new ArrayList();
        for (Iterator it = getSelection().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualSubgraph) {
                groups.add(o);
            }
        }
        if (groups.isEmpty()) {
            return;
        }
        journalPreAction();
        for (Iterator it = groups.iterator(); it.hasNext();) {
            VisualSubgraph group = (VisualSubgraph)it.next();
            VisualGraph container = (VisualGraph)group.getParentContainer();
            int index = container.getChildList().indexOf(group);
            container.removeVisualGraphObject(group);
            graph.removeNode(group.getNode());
            List children = new ArrayList(group.getChildList());
            for (Iterator ct = children.iterator(); ct.hasNext();) {
                VisualGraphObject child = (VisualGraphObject)ct.next();
                group.removeVisualGraphObject(child);
                container.getChildList().add(index++, child);
                child.setParentContainer(container);
                child.getBaseComposite().setSelected(true);
            }
        }
        journalPostAction();
        fireChanged();
    }

    /** @return the object owning a composite, or null. */
    static VisualGraphObject ownerOf(BaseComposite c) {
        if (c instanceof VisualNodeComposite) {
            return ((VisualNodeComposite)c).getVisualNode();
        }
        if (c instanceof VisualEdgeComposite) {
            return ((VisualEdgeComposite)c).getVisualEdge();
        }
        return null;
    }

    private void restack(BaseComposite c, int how) {
        VisualGraphObject o = ownerOf(c);
        if (o == null || !(o.getParentContainer() instanceof VisualGraph)) {
            return;
        }
        List list = ((VisualGraph)o.getParentContainer()).getChildList();
        int i = list.indexOf(o);
        int j = how == 0 ? list.size() - 1 : how == 1 ? 0 : how == 2 ? Math.min(i + 1, list.size() - 1) : Math.max(i - 1, 0);
        list.remove(i);
        list.add(j, o);
        fireChanged();
    }

    /** Puts the object of a composite on top of its container. */
    public void toFront(BaseComposite c) {
        restack(c, 0);
    }

    /** Puts the object of a composite at the bottom of its container. */
    public void toBack(BaseComposite c) {
        restack(c, 1);
    }

    /** Moves the object of a composite one step up. */
    public void moveForward(BaseComposite c) {
        restack(c, 2);
    }

    /** Moves the object of a composite one step down. */
    public void moveBackward(BaseComposite c) {
        restack(c, 3);
    }

    // ---------------------------------------------------------------- clipboard

    /** Keeps cut/copy results in the given list (shared by the views of a frame). */
    public void setClipboard(List clipboard) {
        this.clipboard = clipboard;
    }

    /** @return the number of objects in the clipboard. */
    public int getClipboardSize() {
        return clipboard.size();
    }

    /** Copies the selection into the clipboard (edges only with both ends copied). */
    public void copy() throws ClipboardOperationException {
        List selection = getSelection();
        if (selection.isEmpty()) {
            throw new ClipboardOperationException("nothing selected");
        }
        List copies = VisualGraphObjects.copy(inPaintingOrder(selection), true);
        clipboard.clear();
        clipboard.addAll(copies);
        pasteCount = 0;
    }

    /** Copies the selection into the clipboard and deletes it. */
    public void cut() throws ClipboardOperationException {
        copy();
        deleteSelection();
    }

    /**
     * Adds copies of the clipboard (journalled): with a point, their box's top-left goes there; else they are
     * shifted by 20 units per paste from the copied place. With select-pasted on they become the selection.
     */
    public void paste(Coordinate at) throws ClipboardOperationException {
        if (clipboard.isEmpty()) {
            throw new ClipboardOperationException("clipboard is empty");
        }
        List copies = VisualGraphObjects.copy(clipboard, false);
        Boundary b = VisualGraphObjects.boundingBox(copies);
        pasteCount++;
        int dx = at == null ? 20 * pasteCount : at.components[0] - b.left;
        int dy = at == null ? 20 * pasteCount : at.components[1] - b.top;
        journalPreAction();
        VisualGraphObjects.translate(copies, dx, dy);
        if (selectPastedElements) {
            setAllSelected(false);
        }
        for (Iterator it = copies.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            addVisualGraphObject(o);
            for (Iterator all = VisualGraphObjects.all(graph.getRoot()).iterator(); all.hasNext();) {
                graph.addNode(((VisualGraphObject)all.next()).getNode());
            }
            o.getBaseComposite().setSelected(selectPastedElements);
        }
        journalPostAction();
        fireChanged();
    }

    /** Whether pasted objects become the selection. */
    public void setSelectPastedElements(boolean b) {
        selectPastedElements = b;
    }

    // ---------------------------------------------------------------- undo and redo

    /**
     * Takes the snapshot of the state before a user action (nested calls count as one); a change made before it
     * outside such a bracket becomes an undo step of its own first.
     */
    public void journalPreAction() {
        if (journalDepth == 0) {
            recordOutsideChange();
        }
        if (journalDepth++ == 0 && undoEnabled) {
            pendingSnapshot = snapshot();
        }
    }

    /** Records the state taken by journalPreAction as one undo step. */
    public void journalPostAction() {
        if (journalDepth > 0 && --journalDepth == 0) {
            if (undoEnabled && pendingSnapshot != null) {
                push(undoStack, pendingSnapshot);
                redoStack.clear();
                pendingSnapshot = null;
            }
            resetBaseline();
            joinLastStep = true;
            queueOutsideChange();
        }
    }

    /** Records a self-made undo step (its change is made already) and tells the views of the change. */
    public void logCustomUndoRedo(CustomUndoRedo step) {
        if (undoEnabled) {
            push(undoStack, step);
            redoStack.clear();
        }
        resetBaseline();
        fireChanged();
    }

    /**
     * After the event being handled, records a change made outside journalPreAction/journalPostAction (by a
     * command, a dialog or an editor) as one undo step of its own.
     */
    private void queueOutsideChange() {
        if (outsideChangeQueued) {
            return;
        }
        outsideChangeQueued = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                outsideChangeQueued = false;
                recordOutsideChange();
                joinLastStep = false;
            }
        });
    }

    /**
     * Outside a bracket: pushes the state before the content changed since the last step as one undo step (right
     * after a bracket in the same event the change joins the bracket's step instead).
     */
    private void recordOutsideChange() {
        if (journalDepth > 0) {
            return;
        }
        String key = getContentKey();
        if (key.equals(baselineKey)) {
            return;
        }
        if (undoEnabled && !joinLastStep) {
            push(undoStack, baseline);
            redoStack.clear();
        }
        baseline = snapshot();
        baselineKey = key;
    }

    private void resetBaseline() {
        baseline = snapshot();
        baselineKey = getContentKey();
    }

    /**
     * @return a text of everything a file keeps of the graph (not the selection); it differs whenever that content
     * changed.
     */
    public String getContentKey() {
        return VisualGraphObjects.contentKey(graph);
    }

    private void push(List stack, Object entry) {
        stack.add(entry);
        while (stack.size() > undoLimit) {
            stack.remove(0);
        }
    }

    private VisualGraphObjects.Snapshot snapshot() {
        VisualGraphObjects.Snapshot s = VisualGraphObjects.snapshot(graph.getRoot());
        s.attributes = (AttributeSet)graph.getAttributesTree().clone();
        return s;
    }

    /** Puts a snapshot back; the objects keep their identity, so references held elsewhere stay valid. */
    private void restore(VisualGraphObjects.Snapshot snapshot) {
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            graph.removeNode(((VisualGraphObject)it.next()).getNode());
        }
        VisualGraphObjects.restore(graph.getRoot(), snapshot);
        AttributeSet attributes = graph.getAttributesTree();
        for (Iterator it = attributes.iterator(); it.hasNext();) {
            it.next();
            it.remove();
        }
        for (Iterator it = ((AttributeSet)snapshot.attributes.clone()).iterator(); it.hasNext();) {
            attributes.add((Attribute)it.next());
        }
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            graph.addNode(((VisualGraphObject)it.next()).getNode());
        }
    }

    /** Reverts the last undo step (a change made outside a bracket since the last step is one); the selection stays. */
    public void undo() {
        List selection = getDeepSelection();
        recordOutsideChange();
        if (!undoPossible()) {
            return;
        }
        Object entry = undoStack.remove(undoStack.size() - 1);
        if (entry instanceof CustomUndoRedo) {
            ((CustomUndoRedo)entry).undo();
            redoStack.add(entry);
        } else {
            redoStack.add(snapshot());
            restore((VisualGraphObjects.Snapshot)entry);
        }
        resetBaseline();
        setSelection(selection);
    }

    /** Repeats the last undone step; the selection stays. */
    public void redo() {
        List selection = getDeepSelection();
        recordOutsideChange();
        if (!redoPossible()) {
            return;
        }
        Object entry = redoStack.remove(redoStack.size() - 1);
        if (entry instanceof CustomUndoRedo) {
            ((CustomUndoRedo)entry).redo();
            undoStack.add(entry);
        } else {
            undoStack.add(snapshot());
            restore((VisualGraphObjects.Snapshot)entry);
        }
        resetBaseline();
        setSelection(selection);
    }

    /**
     * @return whether there is a step to undo; a change made outside a bracket since the last step is one, and is
     * recorded at the end of the event.
     */
    public boolean undoPossible() {
        boolean outsideChange = journalDepth == 0 && !joinLastStep && !getContentKey().equals(baselineKey);
        if (outsideChange) {
            queueOutsideChange();
        }
        return undoEnabled && (outsideChange || !undoStack.isEmpty());
    }

    /** @return whether there is a step to redo. */
    public boolean redoPossible() {
        return undoEnabled && !redoStack.isEmpty();
    }

    /** Forgets all undo and redo steps. */
    public void clearUndoRedoHistory() {
        undoStack.clear();
        redoStack.clear();
        pendingSnapshot = null;
        journalDepth = 0;
        resetBaseline();
    }

    /** Prints the undo and redo steps. */
    public void dumpUndoRedoHistory() {
        System.out.println("undo/redo of " + this + ": limit " + undoLimit + (undoEnabled ? "" : " (disabled)"));
        for (int i = 0; i < undoStack.size(); i++) {
            Object e = undoStack.get(i);
            System.out.println("  undo " + i + ": " + (e instanceof VisualGraphObjects.Snapshot ? "snapshot of " + ((VisualGraphObjects.Snapshot)e).size() + " objects" : e.toString()));
        }
        for (int i = 0; i < redoStack.size(); i++) {
            Object e = redoStack.get(i);
            System.out.println("  redo " + i + ": " + (e instanceof VisualGraphObjects.Snapshot ? "snapshot of " + ((VisualGraphObjects.Snapshot)e).size() + " objects" : e.toString()));
        }
    }

    /** Switches journalling on. */
    public void enableUndoRedo() {
        undoEnabled = true;
    }

    /** Switches journalling off. */
    public void disableUndoRedo() {
        undoEnabled = false;
    }

    /** @return whether journalling is on. */
    public boolean isUndoRedoEnabled() {
        return undoEnabled;
    }

    /** Sets the number of undo steps kept. */
    public void setUndoRedoLimit(int limit) {
        undoLimit = Math.max(0, limit);
        while (undoStack.size() > undoLimit) {
            undoStack.remove(0);
        }
    }

    // ---------------------------------------------------------------- modes and listeners

    /** Sets mode bits and tells the view listeners. */
    public void enableMode(int mode) {
        modemask |= mode;
        fireModeChanged(mode, true);
    }

    /** Clears mode bits and tells the view listeners. */
    public void disableMode(int mode) {
        modemask &= ~mode;
        fireModeChanged(mode, false);
    }

    /** @return whether all the given mode bits are set. */
    public boolean isModeEnabled(int mode) {
        return (modemask & mode) == mode;
    }

    /** @return the mode bits. */
    public int getModemask() {
        return modemask;
    }

    private void fireModeChanged(int mode, boolean enabled) {
        ViewModeChangeEvent e = new ViewModeChangeEvent(this, mode, enabled);
        for (Iterator it = new ArrayList(viewListeners).iterator(); it.hasNext();) {
            ((CompositeViewAdapter)it.next()).viewModeChanged(e);
        }
        fireViewChanged();
    }

    public void addCompositeViewListener(CompositeViewAdapter l) {
        viewListeners.add(l);
    }

    public void removeCompositeViewListener(CompositeViewAdapter l) {
        viewListeners.remove(l);
    }

    /** Adds a listener told after any change through any view of the graph, and after view changes. */
    public void addChangeListener(ChangeListener l) {
        changeListeners.add(l);
    }

    /** Removes a change listener. */
    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(l);
    }

    /** Adds an observer; it gets update(null, this view) after each change. */
    public void addObserver(Observer o) {
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    /** Removes an observer. */
    public void deleteObserver(Observer o) {
        observers.remove(o);
    }

    /** @return the observers. */
    public Collection getObservers() {
        return new ArrayList(observers);
    }

    /** Tells every view on the graph (and so their listeners) that something changed. */
    void fireChanged() {
        graph.fireChanged();
    }

    private void fireViewChanged() {
        if (!eventsEnabled) {
            return;
        }
        ChangeEvent e = new ChangeEvent(this);
        for (Iterator it = new ArrayList(changeListeners).iterator(); it.hasNext();) {
            ((ChangeListener)it.next()).stateChanged(e);
        }
        for (Iterator it = new ArrayList(observers).iterator(); it.hasNext();) {
            ((Observer)it.next()).update(null, this);
        }
    }

    /** Tells all views of the graph to refresh. */
    public void updateView() {
        fireChanged();
    }

    /** Tells all views of the graph to refresh (the flag is not needed here). */
    public void updateView(boolean immediately) {
        fireChanged();
    }

    /** Stops change events (the repaint manager of the view). */
    public void disableRepaintManager() {
        eventsEnabled = false;
    }

    /** Restarts change events and fires one. */
    public void enableRepaintManager() {
        eventsEnabled = true;
        fireViewChanged();
    }

    /** @return whether change events are sent. */
    public boolean isRepaintManagerEnabled() {
        return eventsEnabled;
    }

    /** Marks whether a user interaction (drag) is going on. */
    public void setActing(boolean acting) {
        this.acting = acting;
    }

    /** @return whether a user interaction is going on. */
    public boolean isActing() {
        return acting;
    }

    /** Forgets the keys noted as pressed. */
    public void clearPressedKeyCache() {
        pressedKeys.clear();
    }

    /** Notes a key as pressed or released (key code). */
    public void setKeyPressed(int keyCode, boolean pressed) {
        if (pressed) {
            pressedKeys.add(new Integer(keyCode));
        } else {
            pressedKeys.remove(new Integer(keyCode));
        }
    }

    /** Binds a key to a command. */
    public void addKeyboardCommand(KeyStroke key, Command command) {
        keyboardCommands.put(key, command);
    }

    /** @return the command bound to a key, or null. */
    public Command getKeyboardCommand(KeyStroke key) {
        return (Command)keyboardCommands.get(key);
    }

    // ---------------------------------------------------------------- scale, viewport, decorations

    /** @return the horizontal zoom factor. */
    public double getScaleX() {
        return scaleX;
    }

    /** @return the vertical zoom factor. */
    public double getScaleY() {
        return scaleY;
    }

    /** Sets the horizontal zoom factor. */
    public void setScaleX(double s) {
        scaleX = s;
        fireViewChanged();
    }

    /** Sets the vertical zoom factor. */
    public void setScaleY(double s) {
        scaleY = s;
        fireViewChanged();
    }

    /**
     * Sets the visible area {x, y, width, height} in model units and the device size {width, height} in pixels
     * of the component showing the view.
     */
    public void setViewportAndViewValues(double[] viewport, double[] view) {
        this.viewport = (double[])viewport.clone();
        this.viewValues = (double[])view.clone();
        fireViewChanged();
    }

    /** @return the visible area {x, y, width, height} in model units. */
    public double[] getViewportValues() {
        return (double[])viewport.clone();
    }

    /** @return the device size {width, height} of the showing component. */
    public double[] getViewValues() {
        return (double[])viewValues.clone();
    }

    /** @return the transform from model to device coordinates (scale, then the viewport origin at 0,0). */
    public Transform2D getViewTransform(Object unused) {
        return new ScaleTranslateTransform(scaleX, scaleY, -viewport[0] * scaleX, -viewport[1] * scaleY);
    }

    /** @return the grid. */
    public CompositeViewGrid getGrid() {
        return grid;
    }

    /** @return the rulers. */
    public CompositeViewRuler getRuler() {
        return ruler;
    }

    /** @return the drawing area. */
    public CoordinateSystem getCoordinateSystem() {
        return coordinateSystem;
    }

    /** @return the drawing area (the reference system is the same here). */
    public CoordinateSystem getReferenceCoordinateSystem() {
        return coordinateSystem;
    }

    /** Whether painting is clipped to the drawing area. */
    public void enableClipping(boolean b) {
        clipping = b;
    }

    /** @return whether painting is clipped to the drawing area. */
    public boolean isClipping() {
        return clipping;
    }

    /** @return the background. */
    public UnnamedVisualGraphView_getPaint getPaint() {
        return paint;
    }

    /** Sets the background (an UnnamedVisualGraphView_getPaint, a java.awt.Color, or null for white). */
    public void setPaint(Object p) {
        paint = p instanceof UnnamedVisualGraphView_getPaint ? (UnnamedVisualGraphView_getPaint)p
            : new UnnamedVisualGraphView_getPaint(p instanceof Color ? (Color)p : Color.white);
        fireViewChanged();
    }

    /** Whether printing leaves out group backgrounds. */
    public void setAttendPrintingHints(boolean b) {
        attendPrintingHints = b;
    }

    /** @return whether printing leaves out group backgrounds. */
    public boolean isAttendPrintingHints() {
        return attendPrintingHints;
    }

    /** Switches antialiased painting. */
    public void setAntialias(boolean b) {
        antialias = b;
        fireViewChanged();
    }

    /** @return whether painting is antialiased. */
    public boolean isAntialias() {
        return antialias;
    }

    /** @return the interaction settings. */
    public InteractionSettings getInteractionSettings() {
        return interactionSettings;
    }

    /** Sets the controller asked before edges are created. */
    public void registerNestedVisualEdgeCreationController(NestedVisualEdgeCreationController c) {
        edgeCreationController = c;
    }

    /** Sets the geometry name of new edges. */
    public void setDefaultEdgeGeometry(Object geometry) {
        defaultEdgeGeometry = geometry;
    }

    /** Sets the style name of new edges. */
    public void setDefaultEdgeStyle(Object style) {
        defaultEdgeStyle = style;
    }

    /** @return the layout controller, or null. */
    public LayoutController getLayoutController() {
        return layoutController;
    }

    /** Sets the layout controller; a GraphLayoutController is bound to this view. */
    public void setLayoutController(LayoutController lc) {
        layoutController = lc;
        if (lc instanceof GraphLayoutController) {
            ((GraphLayoutController)lc).setVisualGraphView(this);
        }
    }

    /** Sets the rule registry (a RuleRegistry). */
    public void setRuleRegistry(Object registry) {
        ruleRegistry = registry;
    }

    /** @return the rule registry, or null. */
    public RuleRegistry getRuleRegistry() {
        return (RuleRegistry)ruleRegistry;
    }

    /** @return the rule check configuration. */
    public RuleConfiguration getRuleConfiguration() {
        return ruleConfiguration;
    }

    /**
     * @param setting "selectable", "movable", "deletable", "copyable" or "cutable"
     * @return false only while that check is on and the General rule sets the setting "false"
     */
    public boolean isAllowedByRules(String setting) {
        boolean checked = "selectable".equals(setting) ? ruleConfiguration.isRuleCheckForSelectableEnabled()
            : "movable".equals(setting) ? ruleConfiguration.isRuleCheckForMovableEnabled()
            : "deletable".equals(setting) ? ruleConfiguration.isRuleCheckForDeletableEnabled()
            : "copyable".equals(setting) ? ruleConfiguration.isRuleCheckForCopyableEnabled()
            : ruleConfiguration.isRuleCheckForCutableEnabled();
        return !checked || !"false".equals(ruleSetting("General", setting));
    }

    /**
     * @return whether one more edge from one node to another keeps the source's outdegree and the target's indegree
     * within the Node rule's maximum (-1: any), each only while its check is on
     */
    public boolean acceptsEdge(VisualNode from, VisualNode to) {
        int out = 0;
        int in = 0;
        for (Iterator it = getAllVisualGraphObjects().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualEdge) {
                out += ((VisualEdge)o).getSourceNode() == from ? 1 : 0;
                in += ((VisualEdge)o).getTargetNode() == to ? 1 : 0;
            }
        }
        return !(ruleConfiguration.isNodeRuleCheckForOutdegreeMaximumEnabled() && reaches(out, "outdegreeMaximum"))
            && !(ruleConfiguration.isNodeRuleCheckForIndegreeMaximumEnabled() && reaches(in, "indegreeMaximum"));
    }

    /** @return whether the degree has reached the Node rule's maximum (a negative or unreadable one has no limit). */
    private boolean reaches(int degree, String setting) {
        String maximum = ruleSetting("Node", setting);
        try {
            return maximum != null && Integer.parseInt(maximum.trim()) >= 0 && degree >= Integer.parseInt(maximum.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** @return the setting of the named rule in the view's registry, or null. */
    private String ruleSetting(String rule, String setting) {
        Rule r = ruleRegistry instanceof RuleRegistry ? ((RuleRegistry)ruleRegistry).getRule(rule) : null;
        return r == null ? null : r.getSetting(setting);
    }

    // ---------------------------------------------------------------- painting

    /**
     * Paints the grid (if visible), every object in painting order and the selection handles, in model coordinates.
     */
    public void paint(Graphics2D g) {
        VisualGraphPainter.paintView(this, g);
    }
}

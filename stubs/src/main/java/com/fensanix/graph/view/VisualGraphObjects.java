/* Helper of the graph stand-ins: deep copies of object sets (edge ends remapped), depth-first listing, moving and bounding boxes. */
package com.fensanix.graph.view;

import com.fensanix.composite.CompositeLabel;
import com.fensanix.composite.defaultimpl.table.CompositeTableModel;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.model.Graph;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.primitive2D.Rect2D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Operations on groups of visual graph objects.
 */
public class VisualGraphObjects {
    /**
     * Copies objects (subgraphs with their children). Edge ends that lie inside the copied set point to the copies;
     * other ends stay as they were, or, with dropDangling, such edges are left out.
     * @return the copies, in the order of the originals.
     */
    public static List copy(List objects, boolean dropDangling) {
        Map map = new IdentityHashMap();
        List result = new ArrayList();
        for (Iterator it = objects.iterator(); it.hasNext();) {
            result.add(copyTree((VisualGraphObject)it.next(), map));
        }
        List edges = new ArrayList();
        for (Iterator it = map.keySet().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof VisualEdge) {
                edges.add(o);
            }
        }
        for (Iterator it = edges.iterator(); it.hasNext();) {
            VisualEdge e = (VisualEdge)it.next();
            VisualEdge c = (VisualEdge)map.get(e);
            Object s = map.containsKey(e.getSource()) ? map.get(e.getSource()) : e.getSource();
            Object t = map.containsKey(e.getTarget()) ? map.get(e.getTarget()) : e.getTarget();
            boolean dangling = (e.getSource() != null && !map.containsKey(e.getSource()))
                || (e.getTarget() != null && !map.containsKey(e.getTarget()));
            if (dropDangling && dangling) {
                if (c.getParentContainer() != null) {
                    c.getParentContainer().removeVisualGraphObject(c);
                }
                result.remove(c);
            } else {
                c.setSource(s);
                c.setTarget(t);
            }
        }
        return result;
    }

    private static VisualGraphObject copyTree(VisualGraphObject o, Map map) {
        VisualGraphObject c = o.newInstance();
        c.copyFrom(o);
        map.put(o, c);
        if (o instanceof VisualNode) {
            List op = ((VisualNode)o).getVisualPorts();
            List cp = ((VisualNode)c).getVisualPorts();
            for (int i = 0; i < op.size(); i++) {
                map.put(op.get(i), cp.get(i));
            }
        }
        if (o instanceof VisualSubgraph) {
            for (Iterator it = ((VisualSubgraph)o).getVisualGraphObjects(); it.hasNext();) {
                ((VisualSubgraph)c).addVisualGraphObject(copyTree((VisualGraphObject)it.next(), map));
            }
        }
        return c;
    }

    /**
     * The saved state of a whole graph: the child lists of every container and the state of every object.
     */
    static class Snapshot {
        Map children = new IdentityHashMap();
        List objects = new ArrayList();
        List copies = new ArrayList();
        List ports = new ArrayList();
        List ends = new ArrayList();
        AttributeSet attributes;

        /** @return the number of objects saved. */
        int size() {
            return objects.size();
        }
    }

    /**
     * @return the state of every object below the root, to be put back by restore (the objects keep their identity).
     */
    static Snapshot snapshot(VisualGraphRoot root) {
        Snapshot s = new Snapshot();
        s.children.put(root, new ArrayList(root.getChildList()));
        for (Iterator it = all(root).iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (o instanceof VisualSubgraph) {
                s.children.put(o, new ArrayList(((VisualSubgraph)o).getChildList()));
            }
            VisualGraphObject c = o.newInstance();
            c.copyFrom(o);
            s.objects.add(o);
            s.copies.add(c);
            s.ports.add(o instanceof VisualNode ? ((VisualNode)o).getVisualPorts() : null);
            s.ends.add(o instanceof VisualEdge ? new Object[] {((VisualEdge)o).getSource(), ((VisualEdge)o).getTarget()} : null);
        }
        return s;
    }

    /**
     * Puts the saved containers' child lists and the saved object states back; objects made since are dropped.
     */
    static void restore(VisualGraphRoot root, Snapshot s) {
        for (Iterator it = all(root).iterator(); it.hasNext();) {
            ((VisualGraphObject)it.next()).setParentContainer(null);
        }
        for (Iterator it = s.children.keySet().iterator(); it.hasNext();) {
            VisualGraph container = (VisualGraph)it.next();
            List list = container.getChildList();
            list.clear();
            list.addAll((List)s.children.get(container));
            for (Iterator ct = list.iterator(); ct.hasNext();) {
                ((VisualGraphObject)ct.next()).setParentContainer(container);
            }
        }
        for (int i = 0; i < s.objects.size(); i++) {
            VisualGraphObject o = (VisualGraphObject)s.objects.get(i);
            o.copyFrom((VisualGraphObject)s.copies.get(i));
            if (o instanceof VisualNode) {
                ((VisualNode)o).setVisualPorts((List)s.ports.get(i));
            }
            if (o instanceof VisualEdge) {
                Object[] ends = (Object[])s.ends.get(i);
                ((VisualEdge)o).setSource(ends[0]);
                ((VisualEdge)o).setTarget(ends[1]);
            }
        }
    }

    /**
     * @return a text of what a file keeps of the graph: its attributes and, for every object, its identity,
     * container, kind, names, label, box, style, own formats, attributes, ports, table cells and edge ends (not
     * the selection). It differs between two states of the graph whenever such content differs.
     */
    static String contentKey(Graph graph) {
        StringBuffer sb = new StringBuffer(String.valueOf(graph.getAttributesTree()));
        for (Iterator it = all(graph.getRoot()).iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            Rect2D frame = o.getBaseComposite().getFrame();
            sb.append('\n').append(System.identityHashCode(o)).append(" in ").append(System.identityHashCode(o.getParentContainer()))
                .append(' ').append(o).append(o.getGeometryName()).append(o.getStyleName()).append(frame.getPaint())
                .append(frame.getStroke()).append(frame.getInfoValue("font"));
            if (o.getAttributes() != null && o.getAttributes().size() > 0) {
                sb.append(o.getAttributes());
            }
            if (o instanceof VisualNode) {
                for (Iterator pt = ((VisualNode)o).getVisualPorts().iterator(); pt.hasNext();) {
                    VisualPort p = (VisualPort)pt.next();
                    double[] f = p.getDenotation().getPosition();
                    sb.append(p.getPort()).append(f[0]).append(',').append(f[1]);
                }
            }
            if (o instanceof VisualEdge) {
                sb.append(System.identityHashCode(((VisualEdge)o).getSource())).append('>')
                    .append(System.identityHashCode(((VisualEdge)o).getTarget()));
            }
            if (o.getBaseComposite() instanceof TableComposite) {
                CompositeTableModel m = ((TableComposite)o.getBaseComposite()).getModel();
                for (int row = 0; row < m.getRowCount(); row++) {
                    sb.append('|');
                    for (int column = 0; column < m.getColumnCount(); column++) {
                        Object cell = m.getCompositeAt(column, row);
                        sb.append(cell instanceof CompositeLabel ? ((CompositeLabel)cell).getText() : "-").append('|');
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * @return every object below a container, depth first, each subgraph before its children (painting order).
     */
    public static List all(VisualGraphObjectContainer container) {
        List result = new ArrayList();
        for (Iterator it = container.getVisualGraphObjects(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            result.add(o);
            if (o instanceof VisualSubgraph) {
                result.addAll(all((VisualSubgraph)o));
            }
        }
        return result;
    }

    /**
     * Moves objects by (dx, dy); a subgraph moves with its children, an edge with ends follows its nodes.
     * Objects inside a moved subgraph are not moved twice.
     */
    public static void translate(Collection objects, int dx, int dy) {
        List moved = new ArrayList();
        for (Iterator it = objects.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (o instanceof VisualSubgraph) {
                moved.addAll(all((VisualSubgraph)o));
            }
            moved.add(o);
        }
        Map done = new IdentityHashMap();
        for (Iterator it = moved.iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject)it.next();
            if (!done.containsKey(o)) {
                done.put(o, o);
                o.getBaseComposite().translate(dx, dy);
            }
        }
    }

    /**
     * @return the box around all objects, or null for none.
     */
    public static Boundary boundingBox(Collection objects) {
        Boundary b = null;
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Boundary ob = ((VisualGraphObject)it.next()).getBaseComposite().getBoundingBox();
            if (b == null) {
                b = ob;
            } else {
                b.add(ob);
            }
        }
        return b;
    }
}

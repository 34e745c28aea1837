/*
 * Exercises the Edit menu's Arrange commands on three nodes that setUp places in the new document
 * of the TestFrames.NewDocument rule. Commands run by key through TestFrames.perform after select
 * has set the view's selection and flushed queued events. Results are read back as boxes through
 * bounds and box, or as the view's object order. The nodes start at a 100,100,180,140, b
 * 300,50,360,80 and c 200,400,300,450, as the undo and flip checks confirm.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.graphdocument.GraphDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Edit menu's Arrange jobs on a document of three nodes: align, fit to viewport, flip, stacking order.
 */
public class ArrangeJobsTest {

    private VisualNode a;
    private VisualNode b;
    private VisualNode c;

    @Rule
    public TestFrames.NewDocument app = new TestFrames.NewDocument();

    @Before
    public void setUp() throws Exception {
        // Created in the order a, b, c, which is also the view's starting stacking order.
        a = TestFrames.node(app.view, 100, 100, 80, 40);
        b = TestFrames.node(app.view, 300, 50, 60, 30);
        c = TestFrames.node(app.view, 200, 400, 100, 50);
    }

    static Boundary bounds(VisualGraphObject o) {
        return o.getBaseComposite().getBoundingBox();
    }

    /** The box as "left,top,right,bottom". */
    static String box(VisualGraphObject o) {
        Boundary b = bounds(o);
        return b.left + "," + b.top + "," + b.right + "," + b.bottom;
    }

    private void select(VisualGraphObject[] objects) throws Exception {
        app.view.setSelection(Arrays.asList(objects));
        TestFrames.flush();
    }

    @Test
    public void anItemOfTheEditMenusArrangeSubmenuArrangesTheSelection() throws Exception {
        // Menu 1 of the menu bar is Edit; the loop keeps the last submenu titled Arrange, and if
        // there is none, arrange stays null and the press fails.
        JMenu edit = ((JFrame) app.frame.getFrame()).getJMenuBar().getMenu(1);
        JMenu arrange = null;
        for (int i = 0; i < edit.getItemCount(); i++) {
            if (edit.getItem(i) instanceof JMenu && "Arrange".equals(edit.getItem(i).getText())) {
                arrange = (JMenu) edit.getItem(i);
            }
        }
        select(new VisualGraphObject[] {a, b, c});
        // The first item must give the same boxes as Command.AlignHorizontalLeft in the next test.
        TestFrames.press(arrange.getItem(0));
        TestFrames.flush();
        assertEquals("Align Left", arrange.getItem(0).getText());
        assertEquals("100,50,160,80", box(b));
        assertEquals("100,280,180,320", box(a));
        assertEquals("100,520,200,570", box(c));
    }

    @Test
    public void alignHorizontallyStacksTopDownAndLinesUpOnTheFirstNode() throws Exception {
        select(new VisualGraphObject[] {a, b, c});
        TestFrames.perform(app.frame, "Command.AlignHorizontalLeft");
        // sorted by top: b (50..80), a (100..140 -> 280..320), c (400..450 -> 520..570); all left on a's left 100
        assertEquals("100,50,160,80", box(b));
        assertEquals("100,280,180,320", box(a));
        assertEquals("100,520,200,570", box(c));

        TestFrames.perform(app.frame, "Command.AlignHorizontalRight");
        // Rights go to 180, a's right, though b is first by top: the node lined up on is the first
        // one selected.
        assertEquals(180, bounds(b).right);
        assertEquals(180, bounds(c).right);
        TestFrames.perform(app.frame, "Command.AlignHorizontalCenter");
        // a spans 100..180, so the center they all take is 140.
        assertEquals(140, bounds(b).getCenterX());
        assertEquals(140, bounds(c).getCenterX());

        // three commands, three undo steps back to the start
        app.view.undo();
        app.view.undo();
        app.view.undo();
        assertEquals("300,50,360,80", box(b));
    }

    @Test
    public void alignVerticallySpreadsLeftToRightAndLinesUpOnTheFirstNode() throws Exception {
        select(new VisualGraphObject[] {a, b, c});
        TestFrames.perform(app.frame, "Command.AlignVerticalTop");
        // sorted by left: a (100), c (200 -> 380), b (300 -> 680); all tops on a's top 100
        assertEquals("100,100,180,140", box(a));
        assertEquals("380,100,480,150", box(c));
        assertEquals("680,100,740,130", box(b));
        // Bottoms go to a's bottom 140, so c spans 90..140; the centers then take a's (100 + 140)
        // / 2 = 120.
        TestFrames.perform(app.frame, "Command.AlignVerticalBottom");
        assertEquals(140, bounds(c).bottom);
        TestFrames.perform(app.frame, "Command.AlignVerticalCenter");
        assertEquals(120, bounds(b).getCenterY());
    }

    @Test
    public void alignInsideAGroupRefitsTheGroup() throws Exception {
        select(new VisualGraphObject[] {a, c});
        // 23111 puts a and c into a group, as the cast of a's parent shows; the selection is then
        // set again.
        TestFrames.perform(app.frame, "23111");
        VisualSubgraph group = (VisualSubgraph) a.getParentContainer();
        select(new VisualGraphObject[] {a, c});
        TestFrames.perform(app.frame, "Command.AlignVerticalTop");
        assertEquals("380,100,480,150", box(c));
        // c moved up from 400..450 to 100..150 and the group's box followed: its right reaches 480
        // and its bottom is now above 200.
        assertTrue(bounds(group).right >= 480 && bounds(group).bottom < 200);
    }

    @Test
    public void alignNeedsTwoSiblingNodes() throws Exception {
        select(new VisualGraphObject[] {a});
        // One node gives nothing to line up with, so both directions are disabled; a second node
        // enables them.
        assertFalse(app.frame.getCommandRegistry().get("Command.AlignHorizontalLeft").isEnabled());
        assertFalse(app.frame.getCommandRegistry().get("Command.AlignVerticalBottom").isEnabled());
        select(new VisualGraphObject[] {a, b});
        assertTrue(app.frame.getCommandRegistry().get("Command.AlignVerticalBottom").isEnabled());
    }

    @Test
    public void fitToViewportMovesTheNodesIntoTheDrawingArea() throws Exception {
        // Puts a at negative coordinates before 23136 runs.
        a.layout(-500, -300, -420, -260);
        TestFrames.perform(app.frame, "23136");
        CoordinateSystem area = app.view.getCoordinateSystem();
        // After the fit, a's left and top are the minimum of the view's coordinate system on axes
        // 0 and 1, and c ends within the maximum of axis 1.
        assertEquals((int) area.getScaleMinimum(0), bounds(a).left);
        assertEquals((int) area.getScaleMinimum(1), bounds(a).top);
        assertTrue(bounds(c).bottom <= area.getScaleMaximum(1));
    }

    @Test
    public void flipMirrorsTheGraph() throws Exception {
        // common box 100..360 x 50..450
        TestFrames.perform(app.frame, "Command.FlipX");
        // FlipX mirrors within 100..360: a's 100..180 becomes 100 + 360 - 180 = 280..360 and b's
        // 300..360 becomes 100..160; tops stay.
        assertEquals("280,100,360,140", box(a));
        assertEquals("100,50,160,80", box(b));
        TestFrames.perform(app.frame, "Command.FlipY");
        // FlipY mirrors within 50..450: a's 100..140 becomes 360..400, and c, already at 160..260
        // across, gets a top of 50 + 450 - 450 = 50.
        assertEquals("280,360,360,400", box(a));
        assertEquals("160,50,260,100", box(c));
    }

    /**
     * The view's objects in getVisualGraphObjects order, which serves as the stacking order.
     */
    private List order() {
        List result = new ArrayList();
        for (Iterator it = app.view.getVisualGraphObjects(); it.hasNext();) {
            result.add(it.next());
        }
        return result;
    }

    @Test
    public void stackingOrderChangesAndIsSavedWithTheDocument() throws Exception {
        // Labels let the order be checked after reopening, when the objects are new instances.
        a.setLabel("a");
        b.setLabel("b");
        c.setLabel("c");
        select(new VisualGraphObject[] {a});
        // From a, b, c: ToFront moves a last, ToBack moves c first, MoveForward moves c after b,
        // and MoveBackward moves a before c.
        TestFrames.perform(app.frame, "Command.ToFront");
        assertEquals(Arrays.asList(new Object[] {b, c, a}), order());
        select(new VisualGraphObject[] {c});
        TestFrames.perform(app.frame, "Command.ToBack");
        assertEquals(Arrays.asList(new Object[] {c, b, a}), order());
        select(new VisualGraphObject[] {c});
        TestFrames.perform(app.frame, "Command.MoveForward");
        assertEquals(Arrays.asList(new Object[] {b, c, a}), order());
        select(new VisualGraphObject[] {a});
        TestFrames.perform(app.frame, "Command.MoveBackward");
        assertEquals(Arrays.asList(new Object[] {b, a, c}), order());

        File file = new File(TestFrames.newHome(), "order.xml");
        app.frame.saveDocument(app.doc, file);
        // 23004 closes the document, so openDocument reads the file instead of returning the open
        // document.
        TestFrames.perform(app.frame, "23004");
        app.frame.openDocument(file);
        TestFrames.flush();
        VisualGraphView opened = ((GraphDocument) TestFrames.active(app.frame)).getGraphPanel().getVisualGraph();
        List labels = new ArrayList();
        for (Iterator it = opened.getVisualGraphObjects(); it.hasNext();) {
            labels.add(((VisualGraphObject) it.next()).getLabel());
        }
        assertEquals(Arrays.asList(new String[] {"b", "a", "c"}), labels);
    }
}

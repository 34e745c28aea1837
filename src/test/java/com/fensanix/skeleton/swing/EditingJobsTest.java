/*
 * Drives a graph editor document through its canvas, toolbar, command registry, attribute editors
 * and repository, then checks the objects, positions and selection of the visual graph. Each test
 * starts from the rule's new document, to which setUp adds three rectangle nodes and one edge on
 * the event thread and then clears the history, so the first reversible step is always the test's
 * own. The mouse and key helpers convert model coordinates to canvas pixels and dispatch events on
 * the event thread, waiting for them to finish. perform first checks that a command is enabled and
 * then runs it the way its menu item does. dragFromRepository drives a real Robot in screen
 * coordinates, so the windows must be showing.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.SwingStatusBar;
import com.fensanix.gui.swing.control.attributetree.SwingAttributeTree;
import com.fensanix.gui.swing.repository.VisualGraphObjectRepositoryItem;
import com.fensanix.skeleton.container.swing.SwingAttributeTableContainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Editing a graph: select, move, create, connect, undo/redo, clipboard, delete, select all, find,
 * group/ungroup, cancel — each through the registry, the panel's mouse and keys, or the toolbar.
 */
public class EditingJobsTest {

    /**
     * Assigned on the event thread in setUp and read by the tests afterwards; invokeAndWait makes
     * the writes visible before the test body runs.
     */
    private VisualNode a;
    private VisualNode b;
    private VisualNode c;
    private VisualEdge ab;

    /**
     * Supplies app.frame, app.doc and app.view; tests that build their own document reassign
     * app.doc and app.view so that the helpers target the new canvas.
     */
    @Rule
    public TestFrames.NewDocument app = new TestFrames.NewDocument();

    /** The new document holds nodes a (100,100), b (400,100), c (100,400) and an edge a-b. */
    @Before
    public void setUp() throws Exception {
        // Waits for the block to finish, so the nodes and the edge exist before any test sends
        // events.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                a = (VisualNode) TestFrames.add(app.view, "RectangleNode", 100, 100);
                b = (VisualNode) TestFrames.add(app.view, "RectangleNode", 400, 100);
                c = (VisualNode) TestFrames.add(app.view, "RectangleNode", 100, 400);
                ab = app.view.connect(a, b);
                // Without this, the adds and the connect would be reversible steps, and the counts
                // checked after 23101 in later tests would change.
                app.view.clearUndoRedoHistory();
                app.view.updateView();
            }
        });
        TestFrames.flush();
    }

    /**
     * components[0] is the x of the model location; setUp's add at (100,100) reads back as 100
     * here.
     */
    private static int x(VisualGraphObject o) {
        return o.getBaseComposite().getLocation().components[0];
    }

    private static int y(VisualGraphObject o) {
        return o.getBaseComposite().getLocation().components[1];
    }

    private Component canvas() {
        // The graph panel's first child is a scroll pane, and its viewport's view is the component
        // that receives the mouse and key events.
        return ((JScrollPane) ((Container) app.doc.getGraphPanel()).getComponent(0)).getViewport().getView();
    }

    /** Sends a mouse event to the canvas at a model point. */
    private void mouse(final int id, int mx, int my, final int modifiers, final int button) throws Exception {
        CoordinateSystem cs = app.view.getCoordinateSystem();
        // pixel = (model - scale minimum) * scale, rounded. With minimum 0 and scale 1.0, model
        // 110 becomes pixel 110; with minimum 50 and scale 2.0 it becomes (110-50)*2 = 120.
        final int px = (int) Math.round((mx - cs.getScaleMinimum(0)) * app.view.getScaleX());
        final int py = (int) Math.round((my - cs.getScaleMinimum(1)) * app.view.getScaleY());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Component target = canvas();
                // The popup-trigger flag is true only for button 3, which is how the right press
                // in the paste test opens the popup menu; the click count is always 1.
                target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), modifiers, px, py, 1,
                    button == MouseEvent.BUTTON3, button));
            }
        });
    }

    private void click(int mx, int my, int modifiers) throws Exception {
        // The press carries BUTTON1_DOWN_MASK but the release does not, matching the button state
        // before and after; extra modifiers such as shift go on both events.
        mouse(MouseEvent.MOUSE_PRESSED, mx, my, modifiers | InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, mx, my, modifiers, MouseEvent.BUTTON1);
    }

    private void drag(int fromX, int fromY, int toX, int toY) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        // A drag sends one event at the midpoint and one at the target. For example, (110,110) to
        // (160,190) drags through (135,150) and then (160,190).
        mouse(MouseEvent.MOUSE_DRAGGED, (fromX + toX) / 2, (fromY + toY) / 2, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_DRAGGED, toX, toY, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, toX, toY, 0, MouseEvent.BUTTON1);
    }

    /** Performs the enabled command as its menu item does. */
    private void perform(String id) throws Exception {
        // Fails with a message that names the id, instead of running a disabled command and hiding
        // the cause.
        assertTrue(id + " disabled", app.frame.getCommandRegistry().get(id).isEnabled());
        TestFrames.perform(app.frame, id);
    }

    private int count() {
        return app.view.getAllVisualGraphObjects().size();
    }

    @Test
    public void clickShiftClickAndDragMoveTheSelectionAsOneUndoStep() throws Exception {
        // (110,110) lies on a, placed at (100,100), and the shift-click at (410,110) adds b,
        // giving the selection order [a, b].
        click(110, 110, 0);
        click(410, 110, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(Arrays.asList(new Object[] {a, b}), app.view.getSelection());
        // A shift of (50,80) moves a to (150,180) and b to (450,100+80); c, which is not selected,
        // stays at x 100.
        drag(110, 110, 160, 190);
        assertEquals(150, x(a));
        assertEquals(180, y(a));
        assertEquals(450, x(b));
        assertEquals(100, x(c));
        assertTrue(toolbarButton("23101").isEnabled());
        // A single 23101 restores both nodes, and its button is disabled afterwards, so the whole
        // drag was one step and nothing came before it.
        perform("23101");
        assertEquals(100, x(a));
        assertEquals(400, x(b));
        assertFalse(toolbarButton("23101").isEnabled());
        // 23102 puts the move back, bringing b to 450 again.
        perform("23102");
        assertEquals(450, x(b));
    }

    @Test
    public void dragMoveSnapsToTheGridOfThePreferences() throws Exception {
        app.frame.getPreferences().putBoolean("prefs.grid.snapenabled", true);
        app.frame.getPreferences().put("prefs.grid.snapstrength", "50%");
        // The document is rebuilt so it is created with the snap preferences just set.
        app.doc = TestFrames.newDocument(app.frame);
        app.view = app.doc.getGraphPanel().getVisualGraph();
        VisualGraphObject n = TestFrames.add(app.view, "RectangleNode", 100, 100);
        // to (131, 149): 9 from the grid line at 140 (every 20), within half of 20
        drag(110, 110, 141, 159);
        // Snapping lands the node on the grid line, not at the raw drop of 131, 149.
        assertEquals(140, x(n));
        assertEquals(140, y(n));
    }

    @Test
    public void undoAfterACommandOutsideAJournalBracketKeepsTheDragBeforeIt() throws Exception {
        // The drag is recorded first; InsertTable then adds one object (4 to 5), 23101 removes
        // only that object, and a keeps the dragged x of 150.
        drag(110, 110, 160, 190);
        perform("Command.InsertTable");
        assertEquals(5, count());
        perform("23101");
        assertEquals(4, count());
        assertEquals(150, x(a));
    }

    @Test
    public void aValueEditedInTheAttributeTreeReachesTheAttribute() throws Exception {
        // The attribute is set before a is selected, so the tree built for the selection contains
        // a weight row.
        a.getAttributesTree().put("weight", new Integer(1));
        click(110, 110, 0);
        final SwingAttributeTree tree = (SwingAttributeTree) app.frame.getAttributeEditorContainer().getAttributeEditor();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // row 0 is the label
                tree.startEditingAtPath(tree.getPathForRow(1));
                ((JTextField) TestFrames.find(tree, JTextField.class)).setText("5");
                // Stopping the edit commits the text, and the editor converts "5" to the Integer
                // that the next line checks.
                tree.stopEditing();
            }
        });
        assertEquals(new Integer(5), a.getAttributesTree().getValue("weight"));
        assertEquals("weight: 5", tree.getPathForRow(1).getLastPathComponent().toString());
    }

    @Test
    public void theLabelOfTheSelectedObjectIsEditedInTheAttributeTableAndUndone() throws Exception {
        click(110, 410, 0);
        // The modified flag is cleared so that the assertion below proves the table edit set it.
        app.doc.setUnmodified();
        final JTable table = (JTable) ((SwingAttributeTableContainer) app.frame.getCustomContainers()[0]).getAttributeTable();
        // Column 0 holds attribute names and column 1 their values; row 0 is the label of the
        // selected c.
        assertEquals("Label", table.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.setValueAt("Renamed", 0, 1);
            }
        });
        TestFrames.flush();
        assertEquals("Renamed", c.getLabel());
        assertTrue(app.doc.isModified());
        perform("23101");
        assertEquals("", c.getLabel());
    }

    @Test
    public void afterUndoOfALabelEditTheAttributeTableShowsTheKeptSelectionAndEditsIt() throws Exception {
        // the step before the edit was taken with a selected
        drag(110, 110, 160, 160);
        // The click selects c, so the later table edit applies to c even though the earlier step
        // was recorded while a was selected.
        click(110, 410, 0);
        final JTable table = (JTable) ((SwingAttributeTableContainer) app.frame.getCustomContainers()[0]).getAttributeTable();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.setValueAt("Hi there", 0, 1);
            }
        });
        TestFrames.flush();
        perform("23101");
        assertEquals("", c.getLabel());
        // After 23101 the selection stays [c] and the table shows c's empty label; a second edit
        // then renames c and leaves a's label empty.
        assertEquals(Arrays.asList(new Object[] {c}), app.view.getSelection());
        assertEquals("", table.getValueAt(0, 1));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.setValueAt("xyz", 0, 1);
            }
        });
        assertEquals("xyz", c.getLabel());
        assertEquals("", a.getLabel());
    }

    @Test
    public void arrowKeysDoNotMoveWhatTheRulesMakeNotMovable() throws Exception {
        // The dialog action must be registered before the command that opens the dialog; it sets
        // movable to false on the General rule.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JList) TestFrames.find(dialog, "ruleList", JList.class)).setSelectedValue("General", false);
                StyleRuleLayoutJobsTest.type(dialog, "settingName", "movable");
                StyleRuleLayoutJobsTest.type(dialog, "settingValue", "false");
                StyleRuleLayoutJobsTest.clickNamed(dialog, "set");
                StyleRuleLayoutJobsTest.clickNamed(dialog, "close");
            }
        });
        perform("Command.RuleEditor");
        click(110, 110, 0);
        // Right arrow on a selected node would move it; here a stays at x 100.
        key(KeyEvent.VK_RIGHT);
        assertEquals(100, x(a));
    }

    @Test
    public void connectModeFromTheToolbarDrawsAnEdgeAndEscEndsIt() throws Exception {
        AbstractButton toggle = toolbarButton("Command.ToggleEdgeCreation");
        TestFrames.press(toggle);
        TestFrames.flush();
        // Pressing the toggle both turns on mode 1024 and leaves the button selected.
        assertTrue(app.view.isModeEnabled(1024));
        assertTrue(toggle.isSelected());
        int before = count();
        // Dragging from c at (110,410) to b at (410,110) adds one edge, appended at index before,
        // with c as source and b as target.
        drag(110, 410, 410, 110);
        assertEquals(before + 1, count());
        VisualEdge edge = (VisualEdge) app.view.getAllVisualGraphObjects().get(before);
        assertSame(c, edge.getSourceNode());
        assertSame(b, edge.getTargetNode());
        // Escape on the canvas switches the mode off and deselects the toggle as well.
        key(KeyEvent.VK_ESCAPE);
        assertFalse(app.view.isModeEnabled(1024));
        assertFalse(toggle.isSelected());
    }

    /**
     * Searches only the direct children of the first toolbar, matching buttons whose action is a
     * CommandAction with this id; no match fails the test.
     */
    private AbstractButton toolbarButton(String id) {
        Container bar = (Container) app.frame.getToolBars()[0];
        Component[] items = bar.getComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof AbstractButton && ((AbstractButton) items[i]).getAction() instanceof SwingUtil.CommandAction
                    && id.equals(((SwingUtil.CommandAction) ((AbstractButton) items[i]).getAction()).getCommand().getId())) {
                return (AbstractButton) items[i];
            }
        }
        throw new AssertionError("no toolbar button " + id);
    }

    private void key(final int code) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Component target = canvas();
                // Sends only KEY_PRESSED, with no modifiers and no key char; flush follows so the
                // effects settle before asserting.
                target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                    KeyEvent.CHAR_UNDEFINED));
            }
        });
        TestFrames.flush();
    }

    @Test
    public void aRubberBandSelectionIsCutAndPastedFromMenuAndPopup() throws Exception {
        // The band from (50,50) to (600,300) encloses a, b and their edge but not c at y 400.
        drag(50, 50, 600, 300);
        assertEquals(Arrays.asList(new Object[] {a, b, ab}), app.view.getSelection());
        // 23103 removes the three selected objects, leaving c; 23105 adds three back (4), and the
        // first pasted object sits 20 past a's (100,100).
        perform("23103");
        assertEquals(1, count());
        perform("23105");
        assertEquals(4, count());
        VisualGraphObject pasted = (VisualGraphObject) app.view.getSelection().get(0);
        assertEquals(120, x(pasted));
        assertEquals(120, y(pasted));
        // paste from the popup lands at the mouse point
        mouse(MouseEvent.MOUSE_PRESSED, 700, 600, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
        // The right press opened the popup, which is the first element of the menu selection path.
        Container popup = (Container) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        TestFrames.click(popup, "Paste");
        TestFrames.flush();
        // 7 = 4 + the three pasted from the popup, with the first of them at the pressed point
        // (700,600).
        assertEquals(7, count());
        pasted = (VisualGraphObject) app.view.getSelection().get(0);
        assertEquals(700, x(pasted));
        assertEquals(600, y(pasted));
    }

    @Test
    public void deleteRemovesTheSelectionWithItsEdges() throws Exception {
        app.view.setSelection(Arrays.asList(new Object[] {a}));
        perform("23106");
        // Removing a also removes the edge ab, leaving b and c.
        assertEquals(Arrays.asList(new Object[] {b, c}), app.view.getAllVisualGraphObjects());
        perform("23101");
        assertEquals(4, count());
    }

    @Test
    public void selectAllSelectsEveryObject() throws Exception {
        perform("23107");
        // Four objects: three nodes and the edge.
        assertEquals(4, app.view.getSelection().size());
    }

    @Test
    public void findSelectsMatchesAndReportsTheCount() throws Exception {
        b.setLabel("Needle");
        c.setLabel("needle two");
        // Both "Needle" and "needle two" match "needle", so matching ignores case and takes
        // substrings; a has an empty label and does not match.
        find("needle");
        assertEquals(Arrays.asList(new Object[] {b, c}), app.view.getSelection());
        assertEquals("Elements found: 2", ((JLabel) TestFrames.find((SwingStatusBar) app.frame.getStatusBar(), JLabel.class)).getText());
        double[] shown = app.view.getViewportValues();
        // The viewport values are read as x, y, width, height, and the visible region must cover b
        // at (400,100) and c at (100,400).
        assertTrue("zoomed to the matches", shown[0] <= 100 && shown[1] <= 100 && shown[0] + shown[2] >= 500
            && shown[1] + shown[3] >= 460);
        // An empty search text selects nothing and reports a count of 0.
        find("");
        assertTrue(app.view.getSelection().isEmpty());
        assertEquals("Elements found: 0", ((JLabel) TestFrames.find((SwingStatusBar) app.frame.getStatusBar(), JLabel.class)).getText());
    }

    /**
     * Registers the dialog action first, then runs the command that opens the search dialog.
     */
    private void find(final String text) throws Exception {
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JTextField) TestFrames.find(dialog, JTextField.class)).setText(text);
                TestFrames.click(dialog, "OK");
            }
        });
        perform("Command.FindElements");
    }

    private boolean enabled(String id) {
        return app.frame.getCommandRegistry().get(id).isEnabled();
    }

    @Test
    public void groupAndUngroup() throws Exception {
        app.view.setSelection(Arrays.asList(new Object[] {a}));
        // A single node cannot be grouped, and with no subgraph selected, 23112 is off as well.
        assertFalse("one node", enabled("23111"));
        assertFalse("no group", enabled("23112"));
        app.view.setSelection(Arrays.asList(new Object[] {a, c}));
        // After grouping, the new subgraph is the first selected object and the parent of both a
        // and c.
        perform("23111");
        VisualSubgraph group = (VisualSubgraph) app.view.getSelection().get(0);
        assertSame(group, a.getParentContainer());
        assertSame(group, c.getParentContainer());
        app.view.setSelection(Arrays.asList(new Object[] {a, b}));
        // a is inside the group while b is still outside, and grouping nodes from different
        // containers is disabled.
        assertFalse("nodes of two containers", enabled("23111"));
        app.view.setSelection(Arrays.asList(new Object[] {group}));
        perform("23112");
        // Ungrouping returns a to b's container and selects the former members in the order [a,
        // c].
        assertSame(b.getParentContainer(), a.getParentContainer());
        assertEquals(Arrays.asList(new Object[] {a, c}), app.view.getSelection());
    }

    @Test
    public void draggingRepositoryItemsOntoTheDocumentCreatesANodeThereAndAnEdgeBetweenNodes() throws Exception {
        // An edge item dropped at (300,130), between a and b, connects a to b and is appended at
        // index 4; a node item dropped at (220,170) lands there to within 1.
        dragFromRepository(app.frame, app.doc, "StraightEdge", 300, 130);
        assertEquals(5, count());
        VisualEdge edge = (VisualEdge) app.view.getAllVisualGraphObjects().get(4);
        assertSame(a, edge.getSourceNode());
        assertSame(b, edge.getTargetNode());
        dragFromRepository(app.frame, app.doc, "RectangleNode", 220, 170);
        assertEquals(6, count());
        VisualGraphObject created = (VisualGraphObject) app.view.getAllVisualGraphObjects().get(5);
        assertEquals("RectangleNode", created.getElementName());
        assertEquals(220, x(created), 1);
        assertEquals(170, y(created), 1);
    }

    /** Drags the repository item of the pool element with the mouse to the model point of the document's canvas. */
    static void dragFromRepository(SkeletonFrame frame, GraphDocument doc, String element, int mx, int my) throws Exception {
        // The item is found by the base composite of the pool element.
        VisualGraphObjectRepositoryItem item = repositoryItem((Container) frame.getRepositoryContainer(), element);
        Point from = item.getLocationOnScreen();
        // Starts from the item's centre on screen.
        from.translate(item.getWidth() / 2, item.getHeight() / 2);
        // Target = canvas origin on screen + the same model-to-pixel conversion that mouse uses.
        Point to = ((JScrollPane) ((Container) doc.getGraphPanel()).getComponent(0)).getViewport().getView().getLocationOnScreen();
        VisualGraphView view = doc.getGraphPanel().getVisualGraph();
        CoordinateSystem cs = view.getCoordinateSystem();
        to.translate((int) Math.round((mx - cs.getScaleMinimum(0)) * view.getScaleX()),
            (int) Math.round((my - cs.getScaleMinimum(1)) * view.getScaleY()));
        // Drag and drop needs native input, so a Robot moves the real pointer, with 20 ms between
        // actions.
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.mouseMove(from.x, from.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 20; i++) {
            // 20 interpolated steps in integer arithmetic; at i = 10 the pointer is halfway, at i
            // = 20 exactly on the target.
            robot.mouseMove(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        // After the queue is idle, the extra pause gives the drop handling time to finish before
        // flush and the assertions.
        Thread.sleep(300);
        TestFrames.flush();
    }

    /**
     * Depth-first search over showing items, returning the first whose composites contain the pool
     * element's base composite, or null if none does.
     */
    private static VisualGraphObjectRepositoryItem repositoryItem(Container c, String element) {
        Component[] items = c.getComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof VisualGraphObjectRepositoryItem && items[i].isShowing()
                    && ((VisualGraphObjectRepositoryItem) items[i]).getComposites().contains(ElementPool.get(element).getBaseComposite())) {
                return (VisualGraphObjectRepositoryItem) items[i];
            }
            if (items[i] instanceof Container) {
                VisualGraphObjectRepositoryItem found = repositoryItem((Container) items[i], element);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void undoKeepsTheStepsOfThePreference() throws Exception {
        // With only 2 steps kept, the three deletions leave two reversible steps: two 23101 runs
        // bring back two nodes (count 2), and a third is disabled.
        app.frame.getPreferences().put("prefs.common.undoRedoSteps", "2");
        app.doc = TestFrames.newDocument(app.frame);
        app.view = app.doc.getGraphPanel().getVisualGraph();
        Object[] nodes = {TestFrames.add(app.view, "RectangleNode", 0, 0), TestFrames.add(app.view, "RectangleNode", 200, 0),
            TestFrames.add(app.view, "RectangleNode", 400, 0)};
        for (int i = 0; i < 3; i++) {
            app.view.setSelection(Arrays.asList(new Object[] {nodes[i]}));
            perform("23106");
        }
        perform("23101");
        perform("23101");
        assertEquals(2, count());
        assertFalse(enabled("23101"));
        assertTrue(enabled("23102"));
    }
}

/*
 * Drives the tool commands of a started SkeletonFrame from start to finish: editing, saving and
 * loading styles, rule checks and the rule editor, loading element and layout definition files,
 * automatic and chosen layouts, and the pool layout launch task. Most tests start a frame, open a
 * new document and queue a DialogAction with TestFrames.onNextDialog before performing a command,
 * so the dialog that command opens is filled in and closed without a user. They then check the
 * graph view, the style and element pools, the rule registry or the repository slides. The static
 * helpers find components by name, answer file choosers, write small XML definition files and
 * check that node bounding boxes do not overlap.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.control.attributetable.SwingAttributeTable;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.repository.VisualGraphObjectRepositoryItem;
import com.fensanix.skeleton.launch.LayoutPoolElementsLaunchTask;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Styles, rules, element definitions and layouts, each run as the Tools menu or the layout tools
 * slide runs it.
 */
public class StyleRuleLayoutJobsTest {

    /**
     * A per-test time limit, so a dialog that is never answered fails the test rather than
     * blocking the run.
     */
    @Rule
    public TestRule timeout = TestFrames.timeout();

    @After
    public void cleanUp() {
        // Without this, windows left open by one test would be found by the name searches of the
        // next test.
        TestFrames.disposeAll();
    }

    /** The showing window holding a component of that name. */
    static Window find(Window[] windows, String name) {
        // Only showing windows count, so a hidden or disposed window holding a component with the
        // same name is passed over; the first match in array order is returned, and null means
        // none matched.
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing() && TestFrames.find(windows[i], name, Component.class) != null) {
                return windows[i];
            }
        }
        return null;
    }

    /**
     * Sets the text of the named text component; if no component has that name the lookup gives
     * null and the call fails with a NullPointerException instead of an assertion.
     */
    static void type(JDialog dialog, String name, String text) {
        ((JTextComponent) TestFrames.find(dialog, name, JTextComponent.class)).setText(text);
    }

    /**
     * doClick fires the button's action listeners at once on the calling thread, so the dialog's
     * work is done before this returns.
     */
    static void clickNamed(JDialog dialog, String name) {
        ((javax.swing.AbstractButton) TestFrames.find(dialog, name, javax.swing.AbstractButton.class)).doClick();
    }

    /** Lets the next file chooser pick the file (ticking its option boxes when asked). */
    static void chooseFile(final File file, final boolean tickOptions) {
        // When the chooser opens, the check box found in it is ticked only if tickOptions is set
        // and one exists; the file is then selected and approveSelection closes the chooser with
        // that file as the choice.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JCheckBox option = (JCheckBox) TestFrames.find(dialog, JCheckBox.class);
                if (tickOptions && option != null) {
                    option.setSelected(true);
                }
                JFileChooser chooser = (JFileChooser) TestFrames.find(dialog, JFileChooser.class);
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /**
     * Opens a new document and returns the visual graph of its graph panel, where the tests add
     * nodes and read results.
     */
    static VisualGraphView view(SkeletonFrame frame) throws Exception {
        return TestFrames.newDocument(frame).getGraphPanel().getVisualGraph();
    }

    static Color fillOf(VisualGraphObject node) {
        // The colour of the base composite's frame paint, which is where a style's fill shows up,
        // as the first style test checks with red.
        return node.getBaseComposite().getFrame().getPaint().getColor();
    }

    /**
     * Every pair is checked once because j starts after i. Two boxes count as apart when one lies
     * wholly left of, right of, above or below the other, and touching edges count as apart:
     * a.right 100 with b.left 100 passes.
     */
    static void assertNoOverlap(List nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            for (int j = i + 1; j < nodes.size(); j++) {
                Boundary a = ((VisualGraphObject) nodes.get(i)).getBaseComposite().getBoundingBox();
                Boundary b = ((VisualGraphObject) nodes.get(j)).getBaseComposite().getBoundingBox();
                assertTrue("nodes " + i + " and " + j + " overlap", a.right <= b.left || b.right <= a.left
                    || a.bottom <= b.top || b.bottom <= a.top);
            }
        }
    }

    /**
     * Writes the text with the platform's default encoding, replacing any file of that name, and
     * returns the file so it can be handed to a chooser or referenced by another file.
     */
    static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
        return file;
    }

    @Test
    public void styleDialogChangeIsPaintedAtOnce() throws Exception {
        final SkeletonFrame frame = TestFrames.start();
        // a window large enough that the centred dialog does not cover the node
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JFrame) frame.getFrame()).setBounds(0, 0, 1200, 900);
                ((JFrame) frame.getFrame()).validate();
            }
        });
        // The frame is resized before the document opens, so the canvas already has its final
        // place on screen.
        GraphDocument doc = TestFrames.newDocument(frame);
        // A rectangle node at 10,10 starts with the Node style, which the dialog below changes.
        VisualGraphObject node = TestFrames.add(doc.getGraphPanel().getVisualGraph(), "RectangleNode", 10, 10);
        assertEquals("Node", node.getStyleName());
        // The canvas is the view of the scroll pane that is the graph panel's first child; its
        // screen position anchors the pixel readings.
        Component canvas = ((JScrollPane) ((Container) doc.getGraphPanel()).getComponent(0)).getViewport().getView();
        TestFrames.flush();
        Point center = canvas.getLocationOnScreen();
        // Offset 60,40 from the canvas corner is a point inside the node; it must not be red yet,
        // so a later red reading can only come from the style change.
        center.translate(60, 40);
        assertFalse(Color.RED.equals(new Robot().getPixelColor(center.x, center.y)));
        // Queued before the command is performed, so it is in place when the dialog appears: it
        // picks the Node item, types a fill value that the assertions expect as Color.RED, and
        // presses ok.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JComboBox) TestFrames.find(dialog, "item", JComboBox.class)).setSelectedItem("Node");
                type(dialog, "fill", "#ffff0000");
                clickNamed(dialog, "ok");
            }
        });
        TestFrames.perform(frame, "23540");
        // Both the node in the view and the pooled Node descriptor must be red, so the change
        // reaches the shared style and not only this node.
        assertEquals(Color.RED, fillOf(node));
        assertEquals(Color.RED, StyleItemPool.get("Node").getDescriptor().getFill().getColor());
        Robot robot = new Robot();
        // waitForIdle lets pending paint events finish before the pixel is read; the screen must
        // show red with no further user step.
        robot.waitForIdle();
        assertEquals(Color.RED, robot.getPixelColor(center.x, center.y));
    }

    @Test
    public void styleDialogAddGivesTheChosenFormatsToTheNewItemOnly() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphObject node = TestFrames.add(view(frame), "RectangleNode", 10, 10);
        Color before = fillOf(node);
        // Remembered so the test can show that adding a new item leaves Node's own descriptor
        // alone.
        String nodeDescriptor = StyleItemPool.get("Node").getDescriptorName();
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JComboBox) TestFrames.find(dialog, "item", JComboBox.class)).setSelectedItem("Node");
                ((JComboBox) TestFrames.find(dialog, "descriptor", JComboBox.class)).setSelectedItem("DocumentDescriptor");
                // Choosing Node and a descriptor and then pressing add creates the item Added with
                // that descriptor; ok then closes the dialog.
                type(dialog, "name", "Added");
                clickNamed(dialog, "add");
                clickNamed(dialog, "ok");
            }
        });
        TestFrames.perform(frame, "23540");
        assertEquals("DocumentDescriptor", StyleItemPool.get("Added").getDescriptorName());
        assertEquals(nodeDescriptor, StyleItemPool.get("Node").getDescriptorName());
        // The node keeps its fill, so the descriptor picked for the added item did not spread onto
        // Node.
        assertEquals(before, fillOf(node));
    }

    @Test
    public void savedStylesLoadBackAndTheViewsFollow() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphObject node = TestFrames.add(view(frame), "RectangleNode", 10, 10);
        Color saved = fillOf(node);
        // A styles file in a fresh folder; the chooser queued just before the command answers with
        // it.
        File file = new File(TestFrames.newHome(), "styles.xml");
        chooseFile(file, false);
        TestFrames.perform(frame, "23541");
        // A non-empty file shows the styles were written.
        assertTrue(file.length() > 0);

        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JComboBox) TestFrames.find(dialog, "item", JComboBox.class)).setSelectedItem("Node");
                ((JComboBox) TestFrames.find(dialog, "descriptor", JComboBox.class)).setSelectedItem("DocumentDescriptor");
                clickNamed(dialog, "ok");
            }
        });
        // Moving Node to DocumentDescriptor changes the node's fill, which gives the reload a
        // difference to undo.
        TestFrames.perform(frame, "23540");
        assertEquals("DocumentDescriptor", StyleItemPool.get("Node").getDescriptorName());
        assertFalse(saved.equals(fillOf(node)));

        chooseFile(file, false);
        // Loading the saved file puts Node back on NodeDescriptor, and the node shows the saved
        // fill again without being touched.
        TestFrames.perform(frame, "23542");
        assertEquals("NodeDescriptor", StyleItemPool.get("Node").getDescriptorName());
        assertEquals(saved, fillOf(node));
    }

    /** Switches the check off in the rule check configuration dialog (Command.RuleConfiguration), found by its shown name. */
    static void switchCheckOff(SkeletonFrame frame, String check) throws Exception {
        // The check key is turned into the name the dialog shows through the
        // ruleConfigAttributeNames bundle; a key missing from the bundle makes getString throw
        // MissingResourceException.
        final String shown = ResourceBundle.getBundle("com.fensanix.skeleton.resource.ruleConfigAttributeNames")
            .getString(check);
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                SwingAttributeTable table = (SwingAttributeTable) TestFrames.find(dialog, SwingAttributeTable.class);
                // A row matches when its column 0 value ends in a slash and the shown name, so the
                // path before the slash does not matter; the last matching row wins, and row stays
                // -1 if none matches.
                int row = -1;
                for (int i = 0; i < table.getRowCount(); i++) {
                    if (String.valueOf(table.getValueAt(i, 0)).endsWith("/" + shown)) {
                        row = i;
                    }
                }
                // The flag is written as the string false into column 1, and it reaches the view
                // once button.ok is pressed, as the next test checks.
                table.setValueAt("false", row, 1);
                clickNamed(dialog, "button.ok");
            }
        });
        TestFrames.perform(frame, "Command.RuleConfiguration");
    }

    @Test
    public void ruleCheckFlagIsAppliedOnOkWithTheBundlesNames() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphView view = view(frame);
        // The check is on by default in a new view; switching it off through the dialog must reach
        // this view's own rule configuration.
        assertTrue(view.getRuleConfiguration().isGraphRuleCheckForAcceptLooseNodesEnabled());
        switchCheckOff(frame, "Accept loose nodes");
        assertFalse(view.getRuleConfiguration().isGraphRuleCheckForAcceptLooseNodesEnabled());
    }

    @Test
    public void connectModeKeepsTheOutdegreeMaximumWhileItsCheckIsOn() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        final GraphDocument doc = TestFrames.newDocument(frame);
        final VisualGraphView view = doc.getGraphPanel().getVisualGraph();
        final VisualGraphObject a = TestFrames.add(view, "RectangleNode", 100, 100);
        final VisualGraphObject b = TestFrames.add(view, "RectangleNode", 400, 100);
        // the two additions are undo steps of their own; the refused edge must add none
        TestFrames.flush();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Clearing after the adds means undoPossible can only become true through the edge
                // attempts below.
                view.clearUndoRedoHistory();
            }
        });
        // Queued for the rule editor: it selects the Node rule, sets outdegreeMaximum to 0, stores
        // it with set and closes the editor.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JList) TestFrames.find(dialog, "ruleList", JList.class)).setSelectedValue("Node", false);
                type(dialog, "settingName", "outdegreeMaximum");
                type(dialog, "settingValue", "0");
                clickNamed(dialog, "set");
                clickNamed(dialog, "close");
            }
        });
        TestFrames.perform(frame, "Command.RuleEditor");
        // Edge creation mode is switched on so that a drag from one node to another draws an edge.
        TestFrames.perform(frame, "Command.ToggleEdgeCreation");
        Runnable drawEdge = new Runnable() {
            public void run() {
                Component canvas = ((JScrollPane) ((Container) doc.getGraphPanel()).getComponent(0)).getViewport().getView();
                CoordinateSystem cs = view.getCoordinateSystem();
                // Graph coordinates become canvas pixels by subtracting the axis's scale minimum
                // and multiplying by the view's scale for that axis; both events use a's centre
                // height, since a and b were both added at y 100.
                int y = (int) ((a.getBaseComposite().getBoundingBox().getCenterY() - cs.getScaleMinimum(1)) * view.getScaleY());
                int[] x = {a.getBaseComposite().getBoundingBox().getCenterX(), b.getBaseComposite().getBoundingBox().getCenterX()};
                // Press at a's centre, then drag and release at b's centre: event 0 uses x[0] and
                // events 1 and 2 use x[1], and button 1 is held for the press and the drag only.
                int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
                for (int i = 0; i < 3; i++) {
                    int px = (int) ((x[i == 0 ? 0 : 1] - cs.getScaleMinimum(0)) * view.getScaleX());
                    canvas.dispatchEvent(new MouseEvent(canvas, ids[i], System.currentTimeMillis(),
                        i < 2 ? InputEvent.BUTTON1_DOWN_MASK : 0, px, y, 1, false, MouseEvent.BUTTON1));
                }
            }
        };
        // A refused edge must leave the object count and the undo history as they were.
        int before = view.getAllVisualGraphObjects().size();
        SwingUtilities.invokeAndWait(drawEdge);
        assertEquals(before, view.getAllVisualGraphObjects().size());
        assertFalse(view.undoPossible());
        // Dropping an edge from the repository is refused too while the check is on, again adding
        // no undo step.
        EditingJobsTest.dragFromRepository(frame, doc, "DynamicEdge", 300, 130);
        assertFalse(view.undoPossible());

        // With the check off, the same drag adds exactly one object, the edge at index before,
        // running from a to b.
        switchCheckOff(frame, "Outdegree maximum");
        SwingUtilities.invokeAndWait(drawEdge);
        assertEquals(before + 1, view.getAllVisualGraphObjects().size());
        VisualEdge edge = (VisualEdge) view.getAllVisualGraphObjects().get(before);
        assertSame(a, edge.getSourceNode());
        assertSame(b, edge.getTargetNode());
    }

    @Test
    public void loadedElementsAppearInANewSlideAndRulesAreMerged() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        view(frame);
        // Copied, so the merge check below compares against the rule names as they were before the
        // load.
        List earlier = new ArrayList(frame.getRuleRegistry().getRuleNames());
        assertFalse(earlier.isEmpty());
        File dir = TestFrames.newHome();
        // Three small definition files that mine.xml names by their file names alone in its
        // Locations set.
        write(dir, "geoms.xml", "<list><set name=\"MyShape\"><attribute name=\"shape\" value=\"ellipse\"/></set></list>");
        write(dir, "styles.xml", "<list><set name=\"MyStyle\"><attribute name=\"descriptor\" value=\"NodeDescriptor\"/></set></list>");
        write(dir, "rules.xml", "<rules><rule name=\"MyRule\"><setting name=\"a\" value=\"b\"/></rule></rules>");
        // mine.xml builds MyNode from MyShape and MyStyle and lists it as an item in a repository
        // category.
        File file = write(dir, "mine.xml", "<list><set name=\"Locations\">"
            + "<list name=\"Geometries\"><attribute name=\"URL\" value=\"geoms.xml\"/></list>"
            + "<list name=\"Styles\"><attribute name=\"URL\" value=\"styles.xml\"/></list>"
            + "<list name=\"Rules\"><attribute name=\"URL\" value=\"rules.xml\"/></list></set>"
            + "<set name=\"Element\"><attribute name=\"Name\" value=\"MyNode\"/><attribute name=\"Type\" value=\"Node\"/>"
            + "<attribute name=\"Geometry\" value=\"MyShape\"/><attribute name=\"Style\" value=\"MyStyle\"/></set>"
            + "<list name=\"Repository\"><list name=\"Category\"><attribute name=\"Name\" value=\"Command.OpenElements\"/>"
            + "<list name=\"CategoryItems\"><list name=\"Item\"><attribute name=\"Name\" value=\"MyNode\"/>"
            + "<attribute name=\"ToolTip\" value=\"Command.OpenElements\"/></list></list></list></list></list>");
        chooseFile(file, true);
        TestFrames.perform(frame, "Command.OpenElements");

        VisualGraphObject element = ElementPool.get("MyNode");
        assertNotNull(element);
        assertEquals("MyStyle", element.getStyleName());
        // the new slide, last in the repository, is titled by the file and holds the element's item
        SlidePanel repository = (SlidePanel) ((Slide) TestFrames.find((Container) frame.getRepositoryContainer(), Slide.class)).getSlideComponent();
        // The repository's last slide is the one the load added, titled with the file's name.
        Slide slide = repository.getSlide(repository.getSlides().size() - 1);
        assertEquals("mine.xml", slide.getTitle());
        VisualGraphObjectRepositoryItem item = (VisualGraphObjectRepositoryItem) TestFrames.find(slide, VisualGraphObjectRepositoryItem.class);
        assertTrue(item.getComposites().contains(element.getBaseComposite()));
        RuleRegistry rules = frame.getRuleRegistry();
        assertNotNull(rules.getRule("MyRule"));
        // The new rule is present and every earlier name is still there, so the load merged rules
        // instead of replacing them.
        assertTrue(rules.getRuleNames().containsAll(earlier));
    }

    @Test
    public void automaticLayoutRearrangesAfterAnEditWhileOn() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphView view = view(frame);
        List nodes = new ArrayList();
        nodes.add(TestFrames.add(view, "RectangleNode", 50, 50));
        nodes.add(TestFrames.add(view, "RectangleNode", 400, 50));
        // The command must turn dynamic node layout on; the third node is placed 5 from the first,
        // so only a layout run after the add can keep the three apart.
        TestFrames.perform(frame, "23080");
        assertTrue(view.getLayoutController().isDynamicNodeLayoutEnabled());
        nodes.add(TestFrames.add(view, "RectangleNode", 55, 55));
        TestFrames.flush();
        assertNoOverlap(nodes);
    }

    static String layoutsFile(String name) {
        // A layouts file with one Grid layout, one column and spacing 10, under the given name,
        // plus a repository item of type Layout with that same name.
        return "<list><set name=\"LayoutConfiguration\"><set name=\"" + name + "\">"
            + "<attribute name=\"type\" value=\"Grid\"/><attribute name=\"columns\" value=\"1\" type=\"Integer\"/>"
            + "<attribute name=\"spacing\" value=\"10\" type=\"Integer\"/></set></set>"
            + "<list name=\"Repository\"><list name=\"Category\"><attribute name=\"Name\" value=\"Command.OpenLayouts\"/>"
            + "<list name=\"CategoryItems\"><list name=\"Item\"><attribute name=\"Name\" value=\"" + name + "\"/>"
            + "<attribute name=\"Type\" value=\"Layout\"/></list></list></list></list></list>";
    }

    @Test
    public void loadedLayoutsJoinTheDefaultControllerAndANewSlideRunsThem() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphView view = view(frame);
        List nodes = new ArrayList();
        for (int i = 0; i < 3; i++) {
            // Three nodes 5 apart on one row lie on top of each other until a layout runs.
            nodes.add(TestFrames.add(view, "RectangleNode", 50 + i * 5, 50));
        }
        File file = write(TestFrames.newHome(), "layouts.xml", layoutsFile("Column"));
        chooseFile(file, true);
        TestFrames.perform(frame, "Command.OpenLayouts");
        // The loaded layout is registered on the frame's default controller under its given name,
        // and a repository title key built from the file's canonical path is put in the UI
        // manager.
        assertNotNull(frame.getDefaultLayoutController().getBaseLayouter("Column"));
        assertTrue(frame.getUIManager().containsKey("RepositoryTitle." + file.getCanonicalPath()));
        // the item shows its title whole, not cut short
        AbstractButton item = TestFrames.findButton((Container) frame.getLayoutToolsContainer(), "Column");
        // The item button is at least as wide as its preferred width.
        assertTrue(item.getWidth() >= item.getPreferredSize().width);

        // Clicking the item runs the layout on the graph: with a single column the nodes end up
        // apart and stacked, so the first two share their left edge.
        TestFrames.click(((JFrame) frame.getFrame()).getContentPane(), "Column");
        TestFrames.flush();
        assertNoOverlap(nodes);
        Boundary first = ((VisualNode) nodes.get(0)).getBaseComposite().getBoundingBox();
        Boundary second = ((VisualNode) nodes.get(1)).getBaseComposite().getBoundingBox();
        assertEquals(first.left, second.left);
    }

    @Test
    public void importingAClashingLayoutIntoTheDocumentAsksAndRenames() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphView view = view(frame);
        final List shown = new ArrayList();
        final File file = write(TestFrames.newHome(), "grid.xml", layoutsFile("Grid"));
        // Nested actions: the first answers the chooser and only then queues the second, for the
        // dialog that opens once the file is chosen.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog chooser) {
                ((JFileChooser) TestFrames.find(chooser, JFileChooser.class)).setSelectedFile(file);
                ((JFileChooser) TestFrames.find(chooser, JFileChooser.class)).approveSelection();
                TestFrames.onNextDialog(new TestFrames.DialogAction() {
                    public void act(JDialog dialog) {
                        JComboBox layouts = (JComboBox) TestFrames.find(dialog, "layouts", JComboBox.class);
                        // Recording the combo lets the test prove the clash dialog appeared
                        // exactly once; index 2 is then picked and ok pressed.
                        shown.add(layouts);
                        layouts.setSelectedIndex(2);
                        clickNamed(dialog, "ok");
                    }
                });
            }
        });
        TestFrames.perform(frame, "graphlayout.import");
        assertEquals(1, shown.size());
        // The renamed layout Grid (2) lands only in the document view's controller; the frame's
        // default controller does not get it.
        assertNotNull(view.getLayoutController().getBaseLayouter("Grid (2)"));
        assertNull(frame.getDefaultLayoutController().getBaseLayouter("Grid (2)"));
    }

    @Test
    public void layoutDialogRunsTheChosenLayoutOnTheActiveGraph() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        VisualGraphView view = view(frame);
        List nodes = new ArrayList();
        for (int i = 0; i < 4; i++) {
            nodes.add(TestFrames.add(view, "RectangleNode", 50 + i * 5, 50));
        }
        TestFrames.perform(frame, "Command.LayoutTool");
        // The layout tool window is found among the frame's owned windows by its layoutCombo
        // component instead of through onNextDialog.
        final JDialog dialog = (JDialog) find(((JFrame) frame.getFrame()).getOwnedWindows(), "layoutCombo");
        // Choosing Circle, applying and closing all happen on the event thread, so the layout is
        // done when invokeAndWait returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JComboBox) TestFrames.find(dialog, "layoutCombo", JComboBox.class)).setSelectedItem("Circle");
                clickNamed(dialog, "apply");
                clickNamed(dialog, "close");
            }
        });
        // The four piled nodes must no longer overlap once the circle layout has run.
        assertNoOverlap(nodes);
    }

    /** A pooled group of three piled nodes laid out by the given node layout context. */
    static List pooledGroup(String name, String nodeContext) throws Exception {
        // Each node is added to the group before its location is set, at x 10, 15 and 20 with y
        // 10, so the three overlap until something lays them out.
        VisualSubgraph group = (VisualSubgraph) ElementPool.get("GroupNode").deepCopy();
        group.setNodeLayoutContext(nodeContext);
        List nodes = new ArrayList();
        for (int i = 0; i < 3; i++) {
            VisualNode node = (VisualNode) ElementPool.get("RectangleNode").deepCopy();
            group.addVisualGraphObject(node);
            node.getBaseComposite().setLocation(new Coordinate(10 + i * 5, 10));
            nodes.add(node);
        }
        // Pooled under the given name, where the pool layout task below finds it.
        ElementPool.pool(name, group);
        return nodes;
    }

    @Test
    public void poolTaskLaysOutPooledGroupsWithValidContextsOnly() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        List laidOut = pooledGroup("TestCircleGroup", "Circle");
        List skipped = pooledGroup("TestUnknownGroup", "NoSuchLayout");
        LayoutPoolElementsLaunchTask task = new LayoutPoolElementsLaunchTask(frame);
        // run returns 1 and leaves lasterror null even though one group names a layout context
        // that does not exist.
        assertEquals(1, task.run());
        assertNull(task.lasterror);
        assertNoOverlap(laidOut);
        // The skipped group's second node still has left 15, that is 10 + 1 * 5, so no layout
        // moved it.
        assertEquals(15, ((VisualNode) skipped.get(1)).getBaseComposite().getBoundingBox().left);
    }
}

/*
 * Drives the program's View commands end to end through TestFrames. Each test starts the program
 * in a fresh temporary home and usually opens a new graph document. It then runs commands by their
 * registry ids or presses View menu items found by their text, and checks the document's
 * VisualGraphView, the Swing components or the dock's tab entries. perform returns only after the
 * event queue is flushed, so assertions can follow it directly. A command that opens a modal
 * dialog is preceded by onNextDialog, whose daemon thread fills the dialog on the event thread
 * while the command blocks. Restart tests reuse one home folder across a quit and a second start,
 * so the second program reads what the first one wrote.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.gui.container.OutlinerContainer;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.control.ExtendedJFrame;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.tree.TreeOutliner;
import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.graph.NavigatorPanel;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.container.swing.SwingAttributeTableContainer;
import com.fensanix.skeleton.container.swing.SwingAttributeTreeContainer;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;
import com.fensanix.skeleton.container.swing.SwingOutlinerContainer;
import com.fensanix.skeleton.Skeleton;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.control.ZoomComboBox;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.document.TabbedMDIComponent;
import com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView;
import com.fensanix.gui.swing.document.WindowMDIComponent;
import com.fensanix.gui.swing.dialog.ZoomDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The View jobs: zoom, ruler, grid, antialiasing, full screen, tool windows, slides, MDI style, toolbars.
 */
public class ViewJobsTest {

    /**
     * Wraps each test, its After method included, in a two-minute timeout, and disposes every
     * frame once the test ends, even after a timeout.
     */
    @Rule
    public TestRule timeout = TestFrames.timeout();

    /**
     * Closes every frame and puts user.home and the default locale back to the values TestFrames
     * read when it loaded; startIn and startWithoutOutliner point user.home at a temporary folder.
     */
    @After
    public void cleanUp() {
        TestFrames.disposeAll();
    }

    /**
     * Needs the active document to be a GraphDocument; each caller opens one with newDocument
     * first, otherwise the cast fails.
     */
    private static VisualGraphView view(SkeletonFrame frame) {
        return ((GraphDocument) TestFrames.active(frame)).getGraphPanel().getVisualGraph();
    }

    /**
     * Reads only the horizontal scale. Every scale assertion compares against it with a 1e-9
     * tolerance, since values such as 1.1 or 0.9 are not exact doubles.
     */
    private static double scale(SkeletonFrame frame) {
        return view(frame).getScaleX();
    }

    @Test
    public void zoomFormsSetTheScale() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        // The expected sequence is 1.1 after this id, then 0.9 after two of the next, then 1.0,
        // then 0.5, and 8 for the 800 percent command. Each assertion reads the view right after
        // perform, which has already waited for the event queue.
        TestFrames.perform(frame, "23219");
        assertEquals(1.1, scale(frame), 1e-9);
        TestFrames.perform(frame, "23220");
        TestFrames.perform(frame, "23220");
        assertEquals(0.9, scale(frame), 1e-9);
        TestFrames.perform(frame, "23221");
        assertEquals(1.0, scale(frame), 1e-9);
        TestFrames.perform(frame, "23211");
        assertEquals(0.5, scale(frame), 1e-9);
        TestFrames.perform(frame, "Command.Zoom.800");
        assertEquals(8, scale(frame), 1e-9);
        // Two nodes far apart, at (100, 100) and (400, 300), make the fitted scale depend on both;
        // the id after them is expected to fit them into the panel.
        TestFrames.add(view(frame), "RectangleNode", 100, 100);
        TestFrames.add(view(frame), "RectangleNode", 400, 300);
        TestFrames.perform(frame, "23224");
        // the fitted scale shows every node in the panel
        JScrollPane scrollPane = (JScrollPane) TestFrames.find((Container) ((GraphDocument) TestFrames.active(frame)).getGraphPanel(), JScrollPane.class);
        // The check is done in canvas pixels: the visible part of the viewport is compared with
        // each node's box mapped through the fitted scale.
        Rectangle shown = scrollPane.getViewport().getViewRect();
        CoordinateSystem cs = view(frame).getCoordinateSystem();
        double fit = scale(frame);
        for (Iterator it = view(frame).getAllVisualGraphObjects().iterator(); it.hasNext();) {
            Boundary b = ((VisualGraphObject) it.next()).getBaseComposite().getBoundingBox();
            // Maps model units to canvas pixels by subtracting the coordinate system's minimum on
            // axes 0 and 1 and multiplying by the scale; for example, left 100, minimum 0 and fit
            // 0.5 give x 50. The int casts truncate, which can only shrink a positive width or
            // height.
            Rectangle box = new Rectangle((int) ((b.left - cs.getScaleMinimum(0)) * fit), (int) ((b.top - cs.getScaleMinimum(1)) * fit),
                (int) (b.getWidth() * fit), (int) (b.getHeight() * fit));
            assertTrue(box + " outside " + shown, shown.contains(box));
        }

        // Registered before the command that opens the dialog, because perform blocks in
        // invokeAndWait while the modal ZoomDialog runs its loop on the event thread; the helper
        // thread fills the dialog from outside. A zoom value of 250 must become the scale 2.5.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((ZoomDialog) dialog).setZoomValue(250);
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.perform(frame, "23218");
        assertEquals(2.5, scale(frame), 1e-9);
    }

    @Test
    public void zoomToSelectionRectangleModeAndNavigatorTitle() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        // The selected node is small next to the span reaching (1500, 1200), so zooming to it must
        // give a larger scale than fitting both nodes.
        VisualGraphObject small = TestFrames.add(view(frame), "RectangleNode", 100, 100);
        TestFrames.add(view(frame), "RectangleNode", 1500, 1200);
        view(frame).setSelection(Collections.singletonList(small));
        TestFrames.perform(frame, "Command.ZoomToSelection");
        double selected = scale(frame);
        TestFrames.perform(frame, "23224");
        assertTrue(selected > scale(frame));
        // After this id the navigator slide's title must end with the percent (200%); the extra
        // flush handles events posted while perform's own flush ran.
        TestFrames.perform(frame, "23215");
        TestFrames.flush();
        SwingNavigatorContainer navigator = (SwingNavigatorContainer) frame.getNavigatorContainer();
        Slide slide = (Slide) TestFrames.find(navigator, Slide.class);
        assertTrue(slide.getTitle(), slide.getTitle().endsWith("(200%)"));

        // Command.ZoomRectangle is expected to enable view mode 2048, and Escape on the canvas to
        // clear it again.
        TestFrames.perform(frame, "Command.ZoomRectangle");
        assertTrue(view(frame).isModeEnabled(2048));
        final Component canvas = keyTarget((Container) ((GraphDocument) TestFrames.active(frame)).getGraphPanel());
        // The key event is dispatched straight to the component with key listeners on the event
        // thread, so it needs neither keyboard focus nor a Robot.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
            }
        });
        assertFalse(view(frame).isModeEnabled(2048));
    }

    @Test
    public void zoomComboOffersTheZoomsAndClampsTypedPercentages() throws Exception {
        final SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        // The combo is found depth first in the frame's content pane. It must list nine entries,
        // and the fifth one, index 4, must set the scale to 2.0.
        final ZoomComboBox combo = (ZoomComboBox) TestFrames.find(((JFrame) frame.getFrame()).getContentPane(), ZoomComboBox.class);
        assertEquals(9, combo.getItemCount());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                combo.setSelectedItem(combo.getItemAt(4));
            }
        });
        assertEquals(2.0, scale(frame), 1e-9);
        // Typed texts and the scales they must leave. 5000% is clamped to 10. 0, abc and the empty
        // text each must leave 10, the value already set, so the test accepts either clamping or
        // ignoring them. 30 without a percent sign gives 0.3.
        String[] typed = {"5000%", "0", "abc", "", "30"};
        double[] scales = {10, 10, 10, 10, 0.3};
        for (int i = 0; i < typed.length; i++) {
            final String text = typed[i];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    combo.setSelectedItem(text);
                }
            });
            assertEquals(text, scales[i], scale(frame), 1e-9);
        }
        // The editor must show the last accepted value with a percent sign added.
        assertEquals("30%", combo.getEditor().getItem());
    }

    @Test
    public void rulerGridAndAntialiasingToggleInTheActiveDocument() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        // Each toggle is checked against the state before it, so the test holds whatever default
        // the preferences give.
        boolean ruler = view(frame).getRuler().isVisible();
        boolean grid = view(frame).getGrid().isVisible();
        TestFrames.perform(frame, "command.view.ruler");
        TestFrames.perform(frame, "command.view.grid");
        assertEquals(!ruler, view(frame).getRuler().isVisible());
        assertEquals(!grid, view(frame).getGrid().isVisible());

        SwingGraphPanel panel = (SwingGraphPanel) ((GraphDocument) TestFrames.active(frame)).getGraphPanel();
        boolean antialias = panel.isAntialiasing();
        // Antialiasing is pressed through its View menu item; the Swing panel's flag and the
        // view's flag must both flip.
        TestFrames.press(viewMenuItem(frame, "Antialiasing"));
        assertEquals(!antialias, panel.isAntialiasing());
        assertEquals(!antialias, view(frame).isAntialias());
    }

    /** The pixels of a canvas row on the screen that are not white (the row crosses the grid's vertical lines). */
    private static int paintedPixels(Component canvas) throws Exception {
        // Needs a real display, since a Robot cannot be created when the environment is headless;
        // waitForIdle lets pending paints finish before the capture.
        Robot robot = new Robot();
        robot.waitForIdle();
        Point p = canvas.getLocationOnScreen();
        // Captures a row 200 pixels wide and one pixel high, 30 pixels below the canvas's top left
        // corner on the screen, so no other window may cover that spot.
        BufferedImage row = robot.createScreenCapture(new Rectangle(p.x, p.y + 30, 200, 1));
        int painted = 0;
        for (int x = 0; x < row.getWidth(); x++) {
            // The mask drops the alpha byte so only red, green and blue are compared; 0xFFFFFFFF
            // counts as white, and 0xFFEEEEEE counts as painted.
            if ((row.getRGB(x, 0) & 0xFFFFFF) != 0xFFFFFF) {
                painted++;
            }
        }
        return painted;
    }

    @Test
    public void rulerAndGridShowAtOnce() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        JScrollPane scrollPane = (JScrollPane) TestFrames.find((Container) ((GraphDocument) TestFrames.active(frame)).getGraphPanel(), JScrollPane.class);
        Component canvas = scrollPane.getViewport().getView();
        // In a new home the column header is hidden and the row is all white, so ruler and grid
        // both start off and each command below turns one on.
        assertFalse(scrollPane.getColumnHeader().isVisible());
        assertEquals(0, paintedPixels(canvas));
        TestFrames.perform(frame, "command.view.ruler");
        TestFrames.perform(frame, "command.view.grid");
        // With both on, the scroll pane's column and row headers must show their rulers, and the
        // captured row must cross grid lines.
        assertTrue(scrollPane.getColumnHeader().getView().isShowing());
        assertTrue(scrollPane.getRowHeader().getView().isShowing());
        assertTrue(paintedPixels(canvas) > 0);
        // The same two commands again turn both off, back to the first state.
        TestFrames.perform(frame, "command.view.ruler");
        TestFrames.perform(frame, "command.view.grid");
        assertFalse(scrollPane.getColumnHeader().isVisible());
        assertEquals(0, paintedPixels(canvas));
    }

    /** The component inside the panel that listens to the keyboard. */
    static Component keyTarget(Container c) {
        // Searches depth first and returns the first child that has any key listener. On a
        // matching subtree it calls itself a second time to get the result, and it returns null
        // when nothing in the panel listens.
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i].getKeyListeners().length > 0) {
                return children[i];
            }
            if (children[i] instanceof Container && keyTarget((Container) children[i]) != null) {
                return keyTarget((Container) children[i]);
            }
        }
        return null;
    }

    static JMenuItem viewMenuItem(SkeletonFrame frame, String text) {
        // Takes the menu bar's third menu, index 2, as the View menu. getItem returns null for
        // separators, hence the null check; a submenu is a JMenuItem too, so its text finds it as
        // well.
        JMenu menu = ((JFrame) frame.getFrame()).getJMenuBar().getMenu(2);
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) {
                return menu.getItem(i);
            }
        }
        throw new IllegalArgumentException("no View menu item " + text);
    }

    @Test
    public void fullScreenTakesThePanelAndGivesItBack() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument document = TestFrames.newDocument(frame);
        Component panel = (Component) document.getGraphPanel();
        Container parent = panel.getParent();
        // Full Screen must move the graph panel into a JWindow, and Command.Cancel must return it
        // to the very same parent, still showing.
        TestFrames.press(viewMenuItem(frame, "Full Screen"));
        TestFrames.flush();
        assertTrue(SwingUtilities.getWindowAncestor(panel) instanceof JWindow);
        assertTrue(panel.isShowing());
        TestFrames.perform(frame, "Command.Cancel");
        assertSame(parent, panel.getParent());
        assertTrue(panel.isShowing());

        // Two toggles must make a round trip. After a third toggle, the id after it must end full
        // screen by itself: the toggle becomes inactive and the panel stops showing.
        TestFrames.perform(frame, "Command.ToggleFullscreen");
        TestFrames.perform(frame, "Command.ToggleFullscreen");
        assertSame(parent, panel.getParent());
        TestFrames.perform(frame, "Command.ToggleFullscreen");
        TestFrames.perform(frame, "23004");
        assertFalse(((ToggleCommand) frame.getCommandRegistry().get("Command.ToggleFullscreen")).isActive());
        assertFalse(panel.isShowing());

        // in the dock the panel's place is no tab: it comes back without the placeholder
        SkeletonFrame dock = TestFrames.startIn(TestFrames.dockHome());
        // A second program in a dock-style home runs in the same JVM beside the first; disposeAll
        // later closes both.
        panel = (Component) TestFrames.newDocument(dock).getGraphPanel();
        parent = panel.getParent();
        // Compares the parent's whole child list before and after a round trip, so any component
        // added or left behind shows as a difference.
        List before = Arrays.asList(parent.getComponents());
        TestFrames.perform(dock, "Command.ToggleFullscreen");
        TestFrames.perform(dock, "Command.ToggleFullscreen");
        assertEquals(before, Arrays.asList(parent.getComponents()));
    }

    @Test
    public void escLeavesFullScreen() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument document = TestFrames.newDocument(frame);
        Component panel = (Component) document.getGraphPanel();
        Container parent = panel.getParent();
        TestFrames.perform(frame, "Command.ToggleFullscreen");
        assertTrue(SwingUtilities.getWindowAncestor(panel) instanceof JWindow);
        // A real key press through the Robot reaches whichever window has keyboard focus, which
        // must be the full-screen window. waitForIdle before and after, then flush, let the key
        // events and what they post be handled before the asserts.
        Robot robot = new Robot();
        robot.waitForIdle();
        robot.keyPress(KeyEvent.VK_ESCAPE);
        robot.keyRelease(KeyEvent.VK_ESCAPE);
        robot.waitForIdle();
        TestFrames.flush();
        assertFalse(((ToggleCommand) frame.getCommandRegistry().get("Command.ToggleFullscreen")).isActive());
        assertSame(parent, panel.getParent());
    }

    @Test
    public void hiddenPanelsDialogShowsAClosedSlideAgain() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        // The repository container's first Slide wraps an inner SlidePanel. That panel's slide at
        // index 1 is closed through the action SwingRepositoryUtil returns for it.
        SlidePanel inner = (SlidePanel) ((Slide) TestFrames.find((Container) frame.getRepositoryContainer(), Slide.class)).getSlideComponent();
        final Slide slide = inner.getSlide(1);
        SwingRepositoryUtil.getCloseAction(slide.getSlideComponent(), inner).actionPerformed(null);
        assertFalse(slide.isVisible());
        // Column 1 of the dialog's table is compared with the string false, so only cells holding
        // that string are set to true. The action is registered before the menu item opens the
        // modal dialog.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JTable table = (JTable) TestFrames.find(dialog.getContentPane(), JTable.class);
                for (int i = 0; i < table.getRowCount(); i++) {
                    if ("false".equals(table.getValueAt(i, 1))) {
                        table.setValueAt("true", i, 1);
                    }
                }
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.press(viewMenuItem(frame, "Panels..."));
        assertTrue(slide.isVisible());
    }

    /** Starts the program in a new home as main does, as a product frame without an outliner. */
    private static SkeletonFrame startWithoutOutliner() throws Exception {
        // Repeats the start sequence by hand so that an anonymous subclass can return null for the
        // outliner container. init runs before the window is made visible, and user.home stays
        // changed until disposeAll.
        System.setProperty("user.home", TestFrames.newHome().getPath());
        Skeleton.setLocale("skeleton.prefs", "resource/xml/defaultprefs.xml", Skeleton.class);
        ExtendedJFrame window = new ExtendedJFrame();
        SkeletonFrame frame = new SkeletonFrame(window) {
            public OutlinerContainer getOutlinerContainer() {
                return null;
            }
        };
        frame.init();
        window.setVisible(true);
        return frame;
    }

    @Test
    public void foldedAndClosedSlidesAreRestoredInTheirContainers() throws Exception {
        final SkeletonFrame frame = startWithoutOutliner();
        // the attribute table's slide, in the container after the missing outliner, titled with
        // brackets as a loaded file's name may title a slide
        final Slide slide = (Slide) TestFrames.find((Container) frame.getCustomContainers()[0], Slide.class);
        // All steps run in one event-thread job, so nothing else is handled between the save and
        // the restores. The fold state is toggled and the slide closed before saving, and both are
        // undone after it, so only the two restore calls can bring back the saved state the
        // asserts check.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                slide.setTitle("Attributes [all]");
                slide.toggleFoldState();
                SwingRepositoryUtil.getCloseAction(slide.getSlideComponent(), (SlidePanel) slide.getParent()).actionPerformed(null);
                frame.savePreferences();
                slide.toggleFoldState();
                slide.setVisible(true);
                SwingRepositoryUtil.restoreCollapsedContainersFromPreferences(frame, frame.getPreferences(), "prefs.containerSlides.collapsedList");
                SwingRepositoryUtil.restoreHiddenContainersFromPreferences(frame, frame.getPreferences(), "prefs.containerSlides.hiddenList");
            }
        });
        assertFalse(slide.getSlideTitle().isSelected());
        assertFalse(slide.isVisible());
    }

    @Test
    public void toolWindowsFollowTheSelection() throws Exception {
        final SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        final VisualGraphObject node = TestFrames.add(view(frame), "RectangleNode", 100, 100);
        TestFrames.add(view(frame), "RectangleNode", 400, 300);
        final SwingGraphPanel panel = (SwingGraphPanel) ((GraphDocument) TestFrames.active(frame)).getGraphPanel();
        // The selection is set and postSelect called on the event thread; the navigator, outliner
        // and attribute containers are then expected to follow the one selected node.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                view(frame).setSelection(Collections.singletonList(node));
                panel.postSelect();
            }
        });
        assertSame(view(frame), frame.getNavigatorContainer().getCompositeNavigator().getProvider());
        TestFrames.perform(frame, "23216");
        TestFrames.flush();
        final NavigatorPanel navigator = ((SwingNavigatorContainer) frame.getNavigatorContainer()).getNavigatorPanel();
        double[] before = view(frame).getViewportValues();
        // A press five pixels inside the navigator's bottom right corner must move the viewport,
        // so its first two values must grow.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                navigator.dispatchEvent(new MouseEvent(navigator, MouseEvent.MOUSE_PRESSED, 0, 0,
                        navigator.getWidth() - 5, navigator.getHeight() - 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        double[] after = view(frame).getViewportValues();
        assertTrue(after[0] > before[0] && after[1] > before[1]);
        TreeOutliner outliner = (TreeOutliner) ((SwingOutlinerContainer) frame.getOutlinerContainer()).getTreeComponent();
        // The outliner's root holds both nodes, and its selection is exactly the selected node.
        assertEquals(2, outliner.getModel().getChildCount(outliner.getModel().getRoot()));
        assertEquals(Collections.singletonList(node), outliner.getSelectedObjects());
        AttributableOnSetCollection shown = (AttributableOnSetCollection) ((SwingAttributeTreeContainer) frame.getAttributeEditorContainer()).getAttributableOnSet();
        // Setting the label off the event thread must still show up in the shared collection's
        // attribute tree, without a new selection.
        node.setLabel("Shown");
        assertEquals("Shown", shown.getAttributesTree().getValue("Label"));
        // an attribute tree container made with its own editor properties file follows that file
        File labels = new File(System.getProperty("user.home"), "labels.properties");
        // The file is written as ISO-8859-1 bytes. Its single entry, visible.Label=false, must
        // leave the new container's tree one root child short of the frame's editor.
        Files.write(labels.toPath(), "visible.Label=false\n".getBytes("ISO-8859-1"));
        SwingAttributeTreeContainer hiding = new SwingAttributeTreeContainer(frame, "17200", labels.getName());
        hiding.setAttributableOnSet(shown);
        JTree all = (JTree) ((SwingAttributeTreeContainer) frame.getAttributeEditorContainer()).getAttributeTree();
        JTree some = (JTree) hiding.getAttributeTree();
        assertEquals(all.getModel().getChildCount(all.getModel().getRoot()) - 1, some.getModel().getChildCount(some.getModel().getRoot()));
        // The attribute table of the first custom container must hold the very same collection.
        SwingAttributeTableContainer table = (SwingAttributeTableContainer) frame.getCustomContainers()[0];
        assertSame(shown, table.getAttributableOnSet());

        // With nothing selected, the table must show the panel's own attributable, taken from its
        // delegate.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                view(frame).unselectAll();
                panel.postSelect();
            }
        });
        assertSame(panel.getAttributableOnSetDelegate().getAttributable(), table.getAttributableOnSet());
    }

    @Test
    public void mdiStyleSwitchKeepsTheDocuments() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument first = TestFrames.newDocument(frame);
        GraphDocument second = TestFrames.newDocument(frame);
        // This id is expected to switch from the tabbed style to internal windows and back. The
        // documents must keep their order, and the window style must lay out a component over 100
        // pixels high that shows the first document.
        TestFrames.perform(frame, "23501");
        assertTrue(frame.getMDIComponent() instanceof WindowMDIComponent);
        assertEquals(Arrays.asList(new Object[]{first, second}), new ArrayList(frame.getMDIComponent().getDocuments()));
        assertTrue(((Component) first.getGraphPanel()).isShowing());
        assertTrue(((Component) frame.getMDIComponent()).getHeight() > 100);
        TestFrames.perform(frame, "23501");
        assertTrue(frame.getMDIComponent() instanceof TabbedMDIComponent);
        assertEquals(Arrays.asList(new Object[]{first, second}), new ArrayList(frame.getMDIComponent().getDocuments()));
        assertTrue(((Component) ((GraphDocument) TestFrames.active(frame)).getGraphPanel()).isShowing());
    }

    @Test
    public void hiddenToolbarStaysHiddenAfterARestart() throws Exception {
        File home = TestFrames.newHome();
        SkeletonFrame frame = TestFrames.startIn(home);
        // The toolbars menu is itself an entry of the View menu, and its first item toggles the
        // first toolbar.
        SwingToolBar bar = (SwingToolBar) frame.getToolBars()[0];
        JMenu toolbars = frame.getMenuTool().getToolBarsMenu();
        assertSame(toolbars, viewMenuItem(frame, toolbars.getText()));
        TestFrames.press(toolbars.getItem(0));
        assertFalse(bar.isVisible());
        // quit performs the File menu's quit command with System.exit turned into a
        // SecurityException, so the exit path runs without ending the JVM. disposeAll then resets
        // user.home, and startIn sets it back to the same folder.
        TestFrames.quit(frame);
        TestFrames.disposeAll();

        SkeletonFrame again = TestFrames.startIn(home);
        TestFrames.flush();
        // The restarted program must read the hidden state from what the first one saved: the
        // toolbar and its menu item are off, and one press shows the toolbar again.
        assertFalse(((Component) again.getToolBars()[0]).isVisible());
        assertFalse(again.getMenuTool().getToolBarsMenu().getItem(0).isSelected());
        TestFrames.press(again.getMenuTool().getToolBarsMenu().getItem(0));
        assertTrue(((Component) again.getToolBars()[0]).isShowing());
    }

    private static TabEntry entry(SkeletonFrame frame, String tag) {
        // Needs the dock MDI style, since the cast fails for any other. Returns the first tab
        // entry with the tag, or null.
        List entries = ((DockMDIComponent) frame.getMDIComponent()).getView().getTabEntries();
        for (int i = 0; i < entries.size(); i++) {
            if (tag.equals(((TabEntry) entries.get(i)).getTag())) {
                return (TabEntry) entries.get(i);
            }
        }
        return null;
    }

    @Test
    public void dockLayoutIsKeptAcrossARestartAndReset() throws Exception {
        File home = TestFrames.dockHome();
        SkeletonFrame frame = TestFrames.startIn(home);
        assertTrue(frame.getMDIComponent() instanceof DockMDIComponent);
        GraphDocument document = TestFrames.newDocument(frame);
        assertTrue(((Component) document.getGraphPanel()).isShowing());
        UnnamedDockMDIComponent_getView view = ((DockMDIComponent) frame.getMDIComponent()).getView();
        // The navigator entry is closed, shown again through the View menu item named after its
        // container, and closed once more, so a closed navigator is what the quit leaves behind.
        view.closeEntry(entry(frame, "cv_naviga"));
        assertFalse(entry(frame, "cv_naviga").isShown());
        TestFrames.press(viewMenuItem(frame, frame.getNavigatorContainer().getName()));
        assertTrue(((Component) frame.getNavigatorContainer()).isShowing());
        view.closeEntry(entry(frame, "cv_naviga"));
        TestFrames.quit(frame);
        TestFrames.disposeAll();

        SkeletonFrame again = TestFrames.startIn(home);
        TestFrames.flush();
        // After the restart the navigator must stay closed while the outliner entry is shown.
        assertFalse(entry(again, "cv_naviga").isShown());
        assertTrue(entry(again, "cv_outlin").isShown());
        final TabEntry navigator = entry(again, "cv_naviga");
        // In the Manage Windows dialog, Show all windows is clicked first; then the navigator
        // entry is selected in the list and shown.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                TestFrames.click(dialog, "Show all windows");
                ((JList) TestFrames.find(dialog.getContentPane(), JList.class)).setSelectedValue(navigator, false);
                TestFrames.click(dialog, "Show");
            }
        });
        TestFrames.press(viewMenuItem(again, "Manage Windows..."));
        assertTrue(navigator.isShown());
        // The reload and reset items each open a dialog, so an action clicking OK is registered
        // before each press.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                TestFrames.click(dialog, "OK");
            }
        });
        // Counts the frame's component listeners before the reload, to compare after it.
        int listeners = ((JFrame) again.getFrame()).getComponentListeners().length;
        TestFrames.press(viewMenuItem(again, "Reload Saved Screen Layout"));
        // The reload must hide again the navigator that the dialog showed, so the test holds the
        // TabEntry from before the reload.
        assertFalse(navigator.isShown());
        // the frame shows already: the reload is finished at once, nothing waits for a show
        assertEquals(listeners, ((JFrame) again.getFrame()).getComponentListeners().length);
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                TestFrames.click(dialog, "OK");
            }
        });
        // Reset must bring the navigator back, showing once the posted events are flushed.
        TestFrames.press(viewMenuItem(again, "Reset Screen Layout"));
        TestFrames.flush();
        assertTrue(((Component) again.getNavigatorContainer()).isShowing());
    }

    @Test
    public void closedAttributeTableComesBackAtAUsableHeightInTheDock() throws Exception {
        SkeletonFrame frame = TestFrames.startIn(TestFrames.dockHome());
        TestFrames.newDocument(frame);
        // The entry is looked up by its tag before the dialog opens, so the action can select it
        // in the list.
        final TabEntry table = entry(frame, "cv_custom0");
        // In the Manage Windows dialog the entry is selected, closed with Close window, and the
        // dialog confirmed with OK.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JList) TestFrames.find(dialog.getContentPane(), JList.class)).setSelectedValue(table, false);
                TestFrames.click(dialog, "Close window");
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.press(viewMenuItem(frame, "Manage Windows..."));
        assertFalse(table.isShown());
        // The entry's own menu item must bring it back with a height above zero once the posted
        // layout has run.
        TestFrames.press(table.getMenuItem());
        TestFrames.flush();
        assertTrue(table.getComponent().isShowing());
        assertTrue(table.getComponent().getHeight() > 0);
    }
}

/*
 * Launches the Swing frame in throwaway user homes, with an ExitTrap set as the security manager
 * so that a System.exit call made while starting or quitting is recorded instead of ending the
 * test JVM. Each test builds a SkeletonFrame, checks the menu bar, the tool containers or their
 * toggle commands, and then quits. One test copies the prefs file written by a first run into a
 * second empty home to check what the next start restores. cleanUp must run after every test so
 * the security manager is removed and leftover windows are disposed before the next test starts.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.launch.LaunchTask;
import com.fensanix.gui.swing.control.ExtendedJFrame;
import com.fensanix.gui.swing.control.SwingStatusBar;
import com.fensanix.skeleton.Skeleton;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Starts the program as its main does, in a fresh user home, and quits it.
 */
public class StartTest {

    /**
     * Created fresh before each test; its status stays null until an exit is trapped, which is how
     * the first test tells a failed launch from a good one.
     */
    private TestFrames.ExitTrap trap;

    /**
     * A per-test time limit, so a wait that never finishes fails the test instead of blocking the
     * whole run.
     */
    @Rule
    public TestRule timeout = TestFrames.timeout();

    @Before
    public void trapExit() {
        trap = new TestFrames.ExitTrap();
        // Must be installed before any frame starts, because a failing launch task ends in
        // System.exit and only the trap keeps that from stopping the JVM.
        System.setSecurityManager(trap);
    }

    @After
    public void cleanUp() {
        // Removed before the windows are disposed, so the next test starts without a trap left
        // over from this one.
        System.setSecurityManager(null);
        TestFrames.disposeAll();
    }

    /**
     * isShowing is true only when the component is visible and every container above it is
     * showing, so a docked container hidden through any of its parents reads as false.
     */
    private static boolean showing(Object container) {
        return ((Component) container).isShowing();
    }

    @Test
    public void startsWithMenusAndToolWindowsAndQuitsWithStatusZero() throws Exception {
        File home = TestFrames.newHome();
        SkeletonFrame frame = TestFrames.startIn(home);
        // A null status means the start did not end in a trapped exit.
        assertNull("the launch failed", trap.status);

        JMenuBar bar = ((JFrame) frame.getFrame()).getJMenuBar();
        // The order matters: the i-th menu of the bar must carry the i-th title, and the third
        // test relies on Window being at index 4.
        String[] menus = new String[]{"File", "Edit", "View", "Tools", "Window", "Help"};
        assertEquals(menus.length, bar.getMenuCount());
        for (int i = 0; i < menus.length; i++) {
            assertEquals(menus[i], bar.getMenu(i).getText());
        }
        assertTrue(showing(frame.getRepositoryContainer()));
        assertTrue(showing(frame.getLayoutToolsContainer()));
        assertTrue(showing(frame.getOutlinerContainer()));
        assertTrue(showing(frame.getAttributeEditorContainer()));
        assertTrue(showing(frame.getNavigatorContainer()));
        // Only the first custom container is checked; an empty array would stop the test with an
        // index error rather than a failed assertion.
        assertTrue(showing(frame.getCustomContainers()[0]));

        // Quitting must end with status 0 and must leave skeleton.prefs in the user home, which
        // the next test copies to a new home.
        assertEquals(0, TestFrames.quit(frame));
        assertTrue(new File(home, "skeleton.prefs").isFile());
    }

    @Test
    public void windowSizeAndHiddenNavigatorAndAttributeEditorAreKeptForTheNextStart() throws Exception {
        File home = TestFrames.newHome();
        final SkeletonFrame frame = TestFrames.startIn(home);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((JFrame) frame.getFrame()).setSize(700, 520);
                // After showSlidePanel the navigator component is no longer visible in its docked
                // place, and the assertion below checks that; this hidden state is what must
                // survive the restart.
                frame.getFrameLayoutController().showSlidePanel(frame.getNavigatorContainer());
                frame.getFrameLayoutController().showSlidePanel(frame.getAttributeEditorContainer());
            }
        });
        assertFalse(((Component) frame.getNavigatorContainer()).isVisible());
        TestFrames.quit(frame);

        // A second, empty home that receives only the prefs file, so anything the second start
        // restores can only come from that file.
        File next = TestFrames.newHome();
        Files.copy(new File(home, "skeleton.prefs").toPath(), new File(next, "skeleton.prefs").toPath());
        SkeletonFrame again = TestFrames.startIn(next);
        // the frame restores hidden containers once it is shown
        TestFrames.flush();
        JFrame window = (JFrame) again.getFrame();
        // 700 by 520 are the sizes set before the first quit, so equal values show the size was
        // written and read back.
        assertEquals(700, window.getWidth());
        assertEquals(520, window.getHeight());
        assertFalse(((Component) again.getNavigatorContainer()).isVisible());
        assertFalse(((Component) again.getAttributeEditorContainer()).isVisible());
        // The repository was never hidden, so it must stay visible; this rules out a restore that
        // hides every container.
        assertTrue(((Component) again.getRepositoryContainer()).isVisible());
    }

    @Test
    public void columnToggleStatusBarAndWindowMenuFollowTheCommands() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        // Performed once, the toggle becomes inactive and the repository leaves the screen;
        // performed again, the repository shows once more.
        ToggleCommand left = (ToggleCommand) frame.getCommandRegistry().get("Command.ToggleLeftColumn");
        TestFrames.perform(frame, "Command.ToggleLeftColumn");
        assertFalse(left.isActive());
        assertFalse(((Component) frame.getRepositoryContainer()).isShowing());
        TestFrames.perform(frame, "Command.ToggleLeftColumn");
        assertTrue(((Component) frame.getRepositoryContainer()).isShowing());

        final GraphDocument document = TestFrames.newDocument(frame);
        // Creating a document leaves New... as the text of the JLabel found in the status bar.
        assertEquals("New...", ((JLabel) TestFrames.find((SwingStatusBar) frame.getStatusBar(), JLabel.class)).getText());
        // Index 4 is Window, in the order checked by the first test.
        final JMenu window = ((JFrame) frame.getFrame()).getJMenuBar().getMenu(4);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Selecting the menu on the event thread comes before its items are counted, so
                // the assertions see the list as it stands after selection.
                window.setSelected(true);
            }
        });
        assertEquals(1, window.getItemCount());
        // One open document gives exactly one item, numbered 1 and named after the document, and
        // it is the selected one.
        assertEquals("1 " + document.getName(), window.getItem(0).getText());
        assertTrue(window.getItem(0).isSelected());
    }

    /**
     * Starts the program in a new home as main does, as a product frame with no tool containers
     * on the left (layout constraints 5 to 7), and with the south one (4) only if asked.
     */
    private static SkeletonFrame startWithoutLeftColumn(final boolean south) throws Exception {
        // user.home is pointed at an empty folder before setLocale is given the prefs file name
        // and the default prefs resource, so no earlier run's settings are used.
        System.setProperty("user.home", TestFrames.newHome().getPath());
        Skeleton.setLocale("skeleton.prefs", "resource/xml/defaultprefs.xml", Skeleton.class);
        ExtendedJFrame window = new ExtendedJFrame();
        SkeletonFrame frame = new SkeletonFrame(window) {
            public int getLayoutConstraint(com.fensanix.gui.container.Container container) {
                int constraint = super.getLayoutConstraint(container);
                // Example: with south false, 4, 5, 6 and 7 all become -1 while 0 to 3 pass
                // unchanged; with south true, 4 is kept and only 5 and up become -1.
                return constraint >= 5 || (constraint == 4 && !south) ? -1 : constraint;
            }
        };
        // init runs before the window is shown, so the layout is built with the overridden
        // constraints already in place.
        frame.init();
        window.setVisible(true);
        return frame;
    }

    @Test
    public void aRightContainerAndTheRightColumnToggleWithoutALeftColumn() throws Exception {
        // Run twice: i 0 keeps the south container and i 1 drops it, so the right column is
        // checked both with and without it.
        for (int i = 0; i < 2; i++) {
            final SkeletonFrame frame = startWithoutLeftColumn(i == 0);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame.getFrameLayoutController().showSlidePanel(frame.getNavigatorContainer());
                }
            });
            // Toggling the right column off and on again, then flushing, must keep the navigator
            // hidden by showSlidePanel while the attribute editor shows.
            TestFrames.perform(frame, "Command.ToggleRightColumn");
            TestFrames.perform(frame, "Command.ToggleRightColumn");
            TestFrames.flush();
            assertFalse(((Component) frame.getNavigatorContainer()).isVisible());
            assertTrue(showing(frame.getAttributeEditorContainer()));
            // the column's own pane gives the attribute editor the whole column
            assertEquals(0, ((JSplitPane) ((Component) frame.getNavigatorContainer()).getParent()).getDividerSize());
        }
    }

    @Test
    public void aFailingLaunchTaskEndsTheProgramWithStatusOne() throws Exception {
        // The same start steps as startWithoutLeftColumn, but no window is made visible because
        // init is expected to end the program.
        System.setProperty("user.home", TestFrames.newHome().getPath());
        Skeleton.setLocale("skeleton.prefs", "resource/xml/defaultprefs.xml", Skeleton.class);
        SkeletonFrame frame = new SkeletonFrame(new ExtendedJFrame()) {
            // Replaces the launch tasks with a single task whose run throws, to drive init down
            // its failure path.
            protected LaunchTask[] getLauncherTasks() {
                return new LaunchTask[]{new LaunchTask() {
                    public int run() throws Exception {
                        throw new IllegalStateException("broken task");
                    }

                    public String getName() {
                        return "broken";
                    }
                }};
            }
        };
        // fail is reached only if init returns; the trapped System.exit instead arrives here as a
        // SecurityException.
        try {
            frame.init();
            fail("the program did not exit");
        } catch (SecurityException expected) {
            // System.exit was called
        }
        // Status 1 is the exit code the program uses when a launch task fails.
        assertEquals(new Integer(1), trap.status);
    }
}

/*
 * Tests the help, about, preferences, language, look-and-feel, debug and applet behaviour of the
 * application frame, with each action started through its command in the registry. Dialogs are
 * handled by a DialogAction that is registered with TestFrames.onNextDialog before the command
 * that opens the dialog. Look and feel and tooltip state are global to the JVM, so cleanUp resets
 * them to Metal and enabled and disposes every frame after each test. The texts helper collects
 * label and button texts recursively, which the tests search for expected or translated strings.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.plaf.CRMFrog.CRMFrogLookAndFeel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.help.JHelp;
import javax.help.JHelpContentViewer;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Help, about, preferences, language, look and feel and the debug items, each through its command.
 */
public class HelpAndSettingsJobsTest {

    /**
     * A per-test timeout from TestFrames, so a dialog left open fails the test instead of hanging
     * it.
     */
    @Rule
    public TestRule timeout = TestFrames.timeout();

    @After
    public void cleanUp() throws Exception {
        // UIManager and ToolTipManager are shared by the whole process, so without this reset one
        // test's choices would carry into the next.
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        ToolTipManager.sharedInstance().setEnabled(true);
        TestFrames.disposeAll();
    }

    /** Every text of labels and buttons (menus included) under the component. */
    private static List texts(Component component, List into) {
        if (component instanceof JLabel) {
            into.add(((JLabel) component).getText());
        } else if (component instanceof AbstractButton) {
            into.add(((AbstractButton) component).getText());
        }
        // A JMenu keeps its items in its popup menu, not among its children, so that popup is
        // searched explicitly.
        if (component instanceof JMenu) {
            texts(((JMenu) component).getPopupMenu(), into);
        }
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                texts(children[i], into);
            }
        }
        return into;
    }

    /** The first component of the class in a showing window. */
    private static Component find(Class type) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            // Windows that are not showing are skipped, so a disposed help window is never
            // returned.
            Component found = windows[i].isShowing() ? TestFrames.find(windows[i], type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Changes the preference on the event thread, as the preferences dialog does. */
    private static void put(final SkeletonFrame frame, final String key, final String value) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.getPreferences().put(key, value);
            }
        });
    }

    private static JMenuBar menuBar(SkeletonFrame frame) {
        return ((JFrame) frame.getFrame()).getJMenuBar();
    }

    @Test
    public void helpOpensOnTheIntroPageAndContextHelpShowsThePageOfTheClickedPart() throws Exception {
        final SkeletonFrame frame = TestFrames.start();
        TestFrames.perform(frame, "menu.help.main");
        JHelp help = (JHelp) find(JHelp.class);
        assertNotNull("no help window", help);
        assertEquals("intro", help.getModel().getCurrentID().id);
        // Disposed so that the later search for a content viewer finds the context help page, not
        // the viewer inside this JHelp.
        SwingUtilities.getWindowAncestor(help).dispose();

        // context help tracks the next click: a click on the toolbar shows the toolbar's page
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.getCommandRegistry().get("menu.help.context").perform(null);
            }
        });
        Component toolBar = (Component) frame.getToolBars()[0];
        for (int i = 0; i < 2; i++) {
            // A press and then a release at (5,5) on the toolbar, forming the click that context
            // help reacts to.
            toolBar.getToolkit().getSystemEventQueue().postEvent(new MouseEvent(toolBar,
                i == 0 ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        }
        TestFrames.flush();
        JHelpContentViewer page = (JHelpContentViewer) find(JHelpContentViewer.class);
        assertNotNull("no context help", page);
        assertEquals("toolbar", page.getModel().getCurrentID().id);
    }

    @Test
    public void aboutShowsTitleDescriptionAndLogo() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        final List texts = new ArrayList();
        // A one-element array, so the anonymous dialog action can record its result.
        final boolean[] logo = new boolean[1];
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                texts.add(dialog.getTitle());
                texts(dialog, texts);
                JLabel first = (JLabel) TestFrames.find(dialog, JLabel.class);
                // The first JLabel in the dialog is expected to carry the logo icon.
                logo[0] = first.getIcon() != null;
                // Disposing the dialog closes it so the command can return.
                dialog.dispose();
            }
        });
        TestFrames.perform(frame, "23601");
        assertEquals("About", texts.get(0));
        assertTrue(texts.toString(), texts.contains("An editor for graph diagrams."));
        assertTrue(texts.contains(frame.getTitle()));
        assertTrue(logo[0]);
    }

    /** The texts of the choice's items. */
    private static List items(JComboBox choice) {
        List items = new ArrayList();
        for (int i = 0; i < choice.getItemCount(); i++) {
            items.add(choice.getItemAt(i).toString());
        }
        return items;
    }

    @Test
    public void preferencesPickedInTheDialogAreAppliedAndKeptAcrossARestart() throws Exception {
        // A fresh home directory; its prefs file is copied later to check that the choices are
        // restored.
        File home = TestFrames.newHome();
        SkeletonFrame frame = TestFrames.startIn(home);
        final List offered = new ArrayList();
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JCheckBox) TestFrames.find(dialog, "prefs.common.tooltips", Component.class)).setSelected(false);
                ((JCheckBox) TestFrames.find(dialog, "prefs.grid.visible", Component.class)).setSelected(true);
                JComboBox language = (JComboBox) TestFrames.find(dialog, "prefs.common.language", Component.class);
                JComboBox lookAndFeel = (JComboBox) TestFrames.find(dialog, "prefs.common.lookandfeel", Component.class);
                offered.add(items(language));
                offered.add(items(lookAndFeel));
                // Items are chosen by their display text, using the index found in the item list.
                language.setSelectedIndex(items(language).indexOf("Deutsch"));
                lookAndFeel.setSelectedIndex(items(lookAndFeel).indexOf("Frog"));
                ((AbstractButton) TestFrames.find(dialog, "ok", Component.class)).doClick();
            }
        });
        TestFrames.perform(frame, "23534");
        // Languages are offered as English then Deutsch, and the look-and-feel items follow the
        // order of the installed look and feels.
        assertEquals(Arrays.asList(new Object[] {"English", "Deutsch"}), offered.get(0));
        UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < installed.length; i++) {
            assertEquals(installed[i].getName(), ((List) offered.get(1)).get(i));
        }
        // the look and feel commands: Metal's (the first) can switch back, the installed one's not
        int frog = ((List) offered.get(1)).indexOf("Frog");
        // The command id is 23011 plus the look and feel's index in the list, so index 0 gives
        // 23011.
        assertTrue(frame.getCommandRegistry().get("23011").isEnabled());
        assertFalse(frame.getCommandRegistry().get(Integer.toString(23011 + frog)).isEnabled());
        assertEquals("Datei", menuBar(frame).getMenu(0).getText());
        assertFalse(ToolTipManager.sharedInstance().isEnabled());
        assertTrue(UIManager.getLookAndFeel() instanceof CRMFrogLookAndFeel);
        GraphDocument document = TestFrames.newDocument(frame);
        assertTrue(document.getGraphPanel().getVisualGraph().getGrid().isVisible());

        // Only the saved prefs file is copied into a new home, and the global state is reset
        // first, so the restarted frame's German menus, disabled tooltips and Frog look must come
        // from that file.
        frame.getApplication().savePreferences();
        TestFrames.disposeAll();
        UIManager.setLookAndFeel(new MetalLookAndFeel());
        ToolTipManager.sharedInstance().setEnabled(true);
        File next = TestFrames.newHome();
        Files.copy(new File(home, "skeleton.prefs").toPath(), new File(next, "skeleton.prefs").toPath());
        SkeletonFrame again = TestFrames.startIn(next);
        Preferences prefs = again.getPreferences();
        assertEquals("false", prefs.get("prefs.common.tooltips", null));
        assertEquals("Datei", menuBar(again).getMenu(0).getText());
        assertFalse(ToolTipManager.sharedInstance().isEnabled());
        assertTrue(UIManager.getLookAndFeel() instanceof CRMFrogLookAndFeel);
    }

    @Test
    public void aDocumentDefaultPickedFromItsChoicesIsTakenByANewDocument() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        final List offered = new ArrayList();
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JComboBox compression = (JComboBox) TestFrames.find(dialog, "prefs.document.compression", Component.class);
                offered.addAll(items(compression));
                compression.setSelectedIndex(offered.indexOf("GZIP"));
                ((AbstractButton) TestFrames.find(dialog, "ok", Component.class)).doClick();
            }
        });
        TestFrames.perform(frame, "23534");
        assertEquals(Arrays.asList(new Object[] {"None", "GZIP"}), offered);
        // Choosing GZIP in the dialog is stored in new documents as "compression.gzip".
        assertEquals("compression.gzip", TestFrames.newDocument(frame).getDocumentSetting("DocSetting.compression"));
    }

    @Test
    public void aNumberPreferenceRefusesATextThatIsNoNumberAndKeepsItsValue() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        final List seen = new ArrayList();
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JTextField steps = (JTextField) TestFrames.find(dialog, "prefs.common.undoRedoSteps", Component.class);
                steps.setText("many");
                ((AbstractButton) TestFrames.find(dialog, "ok", Component.class)).doClick();
                // Read after OK: the dialog stays visible, the field is reset to "50" and the
                // message label explains the refusal.
                seen.add(Boolean.valueOf(dialog.isVisible()));
                seen.add(steps.getText());
                seen.add(((JLabel) TestFrames.find(dialog, "message", Component.class)).getText());
                ((AbstractButton) TestFrames.find(dialog, "cancel", Component.class)).doClick();
            }
        });
        TestFrames.perform(frame, "23534");
        assertEquals(Arrays.asList(new Object[] {Boolean.TRUE, "50", "Undo steps: \"many\" is no number. The old value is kept."}), seen);
        // The refused text leaves the preference at its old value.
        assertEquals("50", frame.getPreferences().get("prefs.common.undoRedoSteps", null));
    }

    @Test
    public void germanSwitchesMenusAndToolWindowTitlesAndBack() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        put(frame, "prefs.common.language", "Deutsch");
        List texts = texts(frame.getRootPane(), new ArrayList());
        assertEquals("Datei", menuBar(frame).getMenu(0).getText());
        // The menu at index 5 is the help menu, shown here as Hilfe.
        assertEquals("Hilfe", menuBar(frame).getMenu(5).getText());
        assertTrue(texts.toString(), texts.contains("Einstellungen..."));
        assertTrue(texts.contains("Gliederung"));

        // 23516 switches the texts back to English.
        TestFrames.perform(frame, "23516");
        texts = texts(frame.getRootPane(), new ArrayList());
        assertEquals("File", menuBar(frame).getMenu(0).getText());
        assertTrue(texts.contains("Preferences..."));
        assertTrue(texts.contains("Outline"));
    }

    @Test
    public void debugItemsShowWithThePropertyAndDumpTheRegistry() throws Exception {
        // Set only while the frame starts, and cleared in finally so other tests start without it
        // even if startup fails.
        System.setProperty("fensanix.debug.showmenu", "true");
        SkeletonFrame frame;
        try {
            frame = TestFrames.start();
        } finally {
            System.clearProperty("fensanix.debug.showmenu");
        }
        List items = texts(menuBar(frame).getMenu(5), new ArrayList());
        assertTrue(items.toString(), items.contains("Dump Commands"));
        assertTrue(items.contains("Switch MDI Style"));

        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stderr is captured with autoflush, and restored in finally even if the command throws.
        System.setErr(new PrintStream(out, true));
        try {
            TestFrames.perform(frame, "23025");
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().startsWith("dumping command registry:"));
        // The command id 23601 appears after the heading, so the dump lists registered commands.
        assertTrue(out.toString().indexOf("23601") > 0);
    }

    @Test
    public void appletInitBuildsItsMenusAndFloatMovesTheRootPaneOutAndBack() throws Exception {
        final SkeletonApplet applet = new SkeletonApplet();
        JFrame page = new JFrame();
        page.getContentPane().add(applet);
        // init and start run before the page is shown, as a browser would call them.
        applet.init();
        applet.start();
        page.setSize(800, 600);
        page.setVisible(true);
        TestFrames.flush();

        SwingApplicationFrame frame = applet.graphFrame;
        // The application frame uses the applet's root pane.
        assertSame(frame.getRootPane(), applet.getRootPane());
        List file = texts(applet.getJMenuBar().getMenu(0), new ArrayList());
        assertTrue(file.toString(), file.contains("New"));
        // The applet's File menu has New but neither Quit nor Recent Files.
        assertFalse(file.contains("Quit"));
        assertFalse(file.contains("Recent Files"));
        assertSame(frame.getFloatButton().getParent(), frame.getStatusBar());
        TestFrames.perform(frame, "23001");
        assertEquals(1, frame.getMDIComponent().getDocuments().size());

        // The first 23703 moves the root pane into a float frame and leaves an "applet is
        // floating" label in the applet; the second moves it back and the float frame becomes
        // null.
        TestFrames.perform(frame, "23703");
        assertSame(frame.getRootPane(), frame.getFloatFrame().getRootPane());
        assertTrue(frame.getFloatFrame().isShowing());
        assertTrue(texts(applet.getRootPane(), new ArrayList()).contains("applet is floating"));

        TestFrames.perform(frame, "23703");
        assertSame(frame.getRootPane(), applet.getRootPane());
        assertEquals(null, frame.getFloatFrame());
    }
}

package com.fensanix.skeleton.swing;

import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graphics.Coordinate;
import com.fensanix.gui.GUIItem;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;

import java.awt.Container;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.junit.rules.Timeout;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Starts the program for a test as its main does, in a fresh user home, and drives it: commands
 * through the registry as the menu items do, modal dialogs from a second thread.
 */
public class TestFrames {

    private static final Locale LOCALE = Locale.getDefault();
    private static final String HOME = System.getProperty("user.home");

    private TestFrames() {
    }

    /** A new empty folder. */
    public static File newHome() throws Exception {
        File dir = File.createTempFile("home", "");
        dir.delete();
        dir.mkdir();
        return dir;
    }

    /** Starts the program with the given folder as the user's home. */
    public static SkeletonFrame startIn(File home) throws Exception {
        System.setProperty("user.home", home.getPath());
        return SkeletonFrame.start();
    }

    /** Starts the program in a new home. */
    public static SkeletonFrame start() throws Exception {
        return startIn(newHome());
    }

    /** A new empty folder whose preferences file picks the dock MDI style (prefs.common.mdistyle 1). */
    public static File dockHome() throws Exception {
        File home = newHome();
        Properties prefs = new Properties();
        prefs.setProperty("prefs.common.mdistyle", "1");
        FileOutputStream out = new FileOutputStream(new File(home, "skeleton.prefs"));
        prefs.storeToXML(out, null);
        out.close();
        return home;
    }

    /** Turns System.exit into a SecurityException and remembers the status. */
    public static class ExitTrap extends SecurityManager {
        /** The status System.exit was called with, or null. */
        public Integer status;

        /** Allows everything. */
        public void checkPermission(Permission permission) {
        }

        /** Keeps the status and throws instead of exiting. */
        public void checkExit(int code) {
            status = new Integer(code);
            throw new SecurityException("exit " + code);
        }
    }

    /**
     * Quits through the File menu's command with System.exit trapped (the preferences are written),
     * and returns the exit status; fails if the program does not exit.
     */
    public static int quit(SkeletonFrame frame) {
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            frame.getCommandRegistry().get(GUIItem.MENU_FILE_QUIT_IDS).perform(null);
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        if (trap.status == null) {
            throw new AssertionError("the program did not exit");
        }
        return trap.status.intValue();
    }

    /** Closes every window and puts back the home and locale. */
    public static void disposeAll() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            frames[i].dispose();
        }
        System.setProperty("user.home", HOME);
        Locale.setDefault(LOCALE);
    }

    /** Fails a test that runs past two minutes and closes its windows, so that its rerun starts clean. */
    public static TestRule timeout() {
        return RuleChain.outerRule(new ExternalResource() {
            protected void after() {
                disposeAll();
            }
        }).around(Timeout.seconds(120));
    }

    /**
     * The rule of a test class whose tests each work on a new document: before each test it starts
     * the program and opens a new document; as {@link #timeout()}, it fails a test past two minutes
     * and closes the windows after it.
     */
    public static class NewDocument implements TestRule {
        /** The program started for the test. */
        public SkeletonFrame frame;
        /** The new document. */
        public GraphDocument doc;
        /** The view of the new document. */
        public VisualGraphView view;

        /** Runs the test, and its Before and After methods, with the program and the new document. */
        public Statement apply(final Statement test, Description description) {
            return timeout().apply(new Statement() {
                public void evaluate() throws Throwable {
                    frame = start();
                    doc = newDocument(frame);
                    view = doc.getGraphPanel().getVisualGraph();
                    test.evaluate();
                }
            }, description);
        }
    }

    /**
     * Performs the command of the id on the event thread as its menu item does (a modal dialog runs
     * its own loop there), and waits for the event queue.
     */
    public static void perform(final SwingApplicationFrame frame, final String id) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.getCommandRegistry().get(id).perform(null);
            }
        });
        flush();
    }

    /** Waits until the events posted so far are handled. */
    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /** New (23001), and the document it opened. */
    public static GraphDocument newDocument(SkeletonFrame frame) throws Exception {
        perform(frame, "23001");
        return (GraphDocument) frame.getMDIComponent().getActiveDocument();
    }

    /** Adds a copy of the pool element to the view, its top left corner at (x, y), on the event thread. */
    public static VisualGraphObject add(VisualGraphView view, String element, int x, int y) {
        VisualGraphObject o = (VisualGraphObject) ElementPool.get(element).deepCopy();
        o.getBaseComposite().setLocation(new Coordinate(x, y));
        return add(view, o);
    }

    /** Adds a copy of the pool's RectangleNode to the view with the box (x, y, w, h), on the event thread. */
    public static VisualNode node(VisualGraphView view, int x, int y, int w, int h) {
        VisualNode n = (VisualNode) ElementPool.get("RectangleNode").deepCopy();
        n.layout(x, y, x + w, y + h);
        return (VisualNode) add(view, n);
    }

    private static VisualGraphObject add(final VisualGraphView view, final VisualGraphObject o) {
        onEventThread(new Runnable() {
            public void run() {
                view.addVisualGraphObject(o);
            }
        });
        return o;
    }

    /** The active document. */
    public static Document active(SkeletonFrame frame) {
        return frame.getMDIComponent().getActiveDocument();
    }

    /** What a test does with a dialog once it shows. */
    public interface DialogAction {
        void act(JDialog dialog) throws Exception;
    }

    /**
     * Runs the action on the event thread with the next dialog that shows, from a second thread,
     * so that a modal dialog opened by the test's next step can be filled and closed.
     */
    public static void onNextDialog(DialogAction action) {
        onNextDialog(JDialog.class, action);
    }

    /** As onNextDialog, but with the next showing dialog of that class (a dialog of the test before may still count as showing for a moment). */
    public static void onNextDialog(final Class type, final DialogAction action) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    final JDialog dialog = waitForDialog(type);
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            try {
                                action.act(dialog);
                            } catch (Exception e) {
                                // a failed action must not leave the test waiting on its dialog
                                dialog.dispose();
                                throw new RuntimeException(e);
                            } catch (Error e) {
                                dialog.dispose();
                                throw e;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static JDialog waitForDialog(Class type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (type.isInstance(windows[j]) && windows[j].isShowing()) {
                    // a modal dialog closed before its thread enters the modal loop leaves that thread waiting for good
                    for (int k = 0; k < 100 && ((JDialog) windows[j]).isModal() && !inModalLoop(); k++) {
                        Thread.sleep(50);
                    }
                    // and a JOptionPane resets its value once it shows
                    Thread.sleep(300);
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("no dialog showed");
    }

    /** Whether a thread waits in the loop of a modal dialog. */
    private static boolean inModalLoop() {
        Iterator stacks = Thread.getAllStackTraces().values().iterator();
        while (stacks.hasNext()) {
            StackTraceElement[] stack = (StackTraceElement[]) stacks.next();
            for (int i = 0; i < stack.length; i++) {
                if ("java.awt.WaitDispatchSupport".equals(stack[i].getClassName()) && "enter".equals(stack[i].getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first component of the class in the container, depth first, or null. */
    public static Component find(Container container, Class type) {
        return find(container, null, type);
    }

    /** The first component of the class with that name (any name if null) in the container, depth first, or null. */
    public static Component find(Container container, String name, Class type) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]) && (name == null || name.equals(children[i].getName()))) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with the text in the container. */
    public static void click(Container container, String text) {
        AbstractButton button = findButton(container, text);
        if (button == null) {
            throw new IllegalArgumentException("no button " + text);
        }
        press(button);
    }

    /** Clicks the button on the event thread, as the user's click does, and returns when it is handled. */
    public static void press(final AbstractButton button) {
        onEventThread(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** Runs the job on the event thread and returns when it is done. */
    private static void onEventThread(Runnable job) {
        if (SwingUtilities.isEventDispatchThread()) {
            job.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(job);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The first button with the text in the container, depth first, or null. */
    public static AbstractButton findButton(Container container, String text) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton found = findButton((Container) children[i], text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

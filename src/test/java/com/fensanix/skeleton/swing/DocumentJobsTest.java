/*
 * Drives the File menu jobs on a started SkeletonFrame as a user would, through TestFrames. Modal
 * dialogs are answered by handlers queued with onNextDialog before the command that opens them
 * runs: choose for a file chooser, answer for option panes. fill builds a fixed document of six
 * objects and describe turns a document into an ordered list of texts, so save, open, clone and
 * new view are checked by comparing those lists. answer keeps each pane's message in messages, so
 * tests can assert which errors or warnings appeared and in what order.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.graphics.Coordinate;
import com.fensanix.graphics.ImagePool;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.skeleton.container.swing.SwingAttributeTableContainer;
import com.fensanix.skeleton.container.swing.SwingOutlinerContainer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The document jobs of the File menu: new, open, save, save as, close, clone, new view, recent
 * files, drag and drop, document settings.
 */
public class DocumentJobsTest {

    /** Messages of the option panes answered by {@link #answer}. */
    private final List messages = new ArrayList();

    @Rule
    public TestRule timeout = TestFrames.timeout();

    @After
    public void cleanUp() {
        // Disposes every frame after each test, so windows started by one test are gone before the
        // next starts.
        TestFrames.disposeAll();
    }

    /** Two nodes, an edge between them, a text label and a group holding a third node. */
    private static void fill(GraphDocument doc) {
        VisualGraphView view = doc.getGraphPanel().getVisualGraph();
        // a and b sit in the view; a gets the style named Document, so describe's style column is
        // checked as well.
        VisualNode a = (VisualNode) TestFrames.add(view, "RectangleNode", 10, 20);
        a.setLabel("a");
        VisualNode b = (VisualNode) TestFrames.add(view, "RectangleNode", 300, 40);
        b.setLabel("b");
        a.setStyleName("Document");
        TestFrames.add(view, "TextLabelNode", 50, 400).setLabel("text");
        VisualEdge edge = view.connect(a, b);
        edge.setLabel("a-b");
        VisualSubgraph group = (VisualSubgraph) TestFrames.add(view, "GroupNode", 500, 500);
        group.setLabel("group");
        // c is a deep copy of the pool's RectangleNode added to the group itself rather than the
        // view, so describe reports it in group; its location is set after adding, and the group's
        // box is then fitted around it at 520,540.
        VisualNode c = (VisualNode) ElementPool.get("RectangleNode").deepCopy();
        group.addVisualGraphObject(c);
        c.getBaseComposite().setLocation(new Coordinate(520, 540));
        c.setLabel("c");
        group.getCompositeGroup().adjustBoundingBoxToContent();
        view.updateView();
    }

    /** Each object of the document: kind, label, style, box, container, edge ends. */
    private static List describe(GraphDocument doc) {
        // Walks getAllVisualGraphObjects, which also yields c inside the group, giving six entries
        // for a filled document.
        List result = new ArrayList();
        for (Iterator it = doc.getGraphPanel().getVisualGraph().getAllVisualGraphObjects().iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject) it.next();
            // The box goes in through its toString and the container by its label, so equal lists
            // mean the same kinds, labels, styles, places and nesting, in the same order.
            String text = o.getClass().getName() + " " + o.getLabel() + " " + o.getStyleName() + " "
                + o.getBaseComposite().getBoundingBox() + " in " + (o.getParentContainer() instanceof VisualGraphObject
                    ? ((VisualGraphObject) o.getParentContainer()).getLabel() : "view");
            if (o instanceof VisualEdge) {
                // Edges also record their ends by label, so a reconnected or reversed edge changes
                // the text.
                text += " " + ((VisualEdge) o).getSourceNode().getLabel() + "->" + ((VisualEdge) o).getTargetNode().getLabel();
            }
            result.add(text);
        }
        return result;
    }

    /** Chooses the file in the next file chooser dialog; with gzip also picks that compression. */
    private static void choose(final File file, final boolean gzip) {
        // Only registers the handler; the dialog opens with the command the caller performs next,
        // such as 23003 or 23006.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                if (gzip) {
                    selectGzip(dialog);
                }
                JFileChooser chooser = (JFileChooser) TestFrames.find(dialog, JFileChooser.class);
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    private static void selectGzip(Container dialog) {
        // Walks the dialog's component tree depth first and switches every combo of exactly two
        // items whose second reads GZIP to that second item; any other combo is searched like any
        // container.
        Component[] children = dialog.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JComboBox && ((JComboBox) children[i]).getItemCount() == 2
                && ((JComboBox) children[i]).getItemAt(1).toString().equals("GZIP")) {
                ((JComboBox) children[i]).setSelectedIndex(1);
            } else if (children[i] instanceof Container) {
                selectGzip((Container) children[i]);
            }
        }
    }

    /** Answers the next option pane with the option and keeps its message. */
    private void answer(final int option) {
        answer(option, 1);
    }

    /** As answer(option), for that many option panes one after the other. */
    private void answer(final int option, final int panes) {
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JOptionPane pane = (JOptionPane) TestFrames.find(dialog, JOptionPane.class);
                // The message is kept before the value is set, so messages lists the panes in the
                // order they appeared.
                messages.add(pane.getMessage());
                pane.setValue(new Integer(option));
                // For more panes the action queues the same answer again for the next dialog, so
                // answer(YES_OPTION, 2) answers two panes shown one after the other.
                if (panes > 1) {
                    answer(option, panes - 1);
                }
            }
        });
    }

    /** Save As (23006) of the active document into the file. */
    private static File saveAs(SkeletonFrame frame, String name, boolean gzip) throws Exception {
        File file = new File(TestFrames.newHome(), name);
        choose(file, gzip);
        TestFrames.perform(frame, "23006");
        return file;
    }

    private static int documents(SkeletonFrame frame) {
        return frame.getMDIComponent().getDocuments().size();
    }

    @Test
    public void newSaveAsCloseAndOpenGiveTheSameObjects() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        // Set before the document is created; the ruler and grid checks show that a new document
        // takes these preferences.
        frame.getPreferences().putBoolean("prefs.ruler.visible", true);
        frame.getPreferences().putBoolean("prefs.grid.visible", true);
        GraphDocument doc = TestFrames.newDocument(frame);
        assertEquals("Untitled", doc.getName());
        assertTrue(doc.getGraphPanel().getVisualGraph().getRuler().isVisible());
        assertTrue(doc.getGraphPanel().getVisualGraph().getGrid().isVisible());
        fill(doc);
        List before = describe(doc);
        // Six objects: a, b, the text label, the edge, the group and c inside it.
        assertEquals(6, before.size());

        File file = saveAs(frame, "round.xml", false);
        assertEquals(file, doc.getFile());
        // Save As binds the document to the file: its file and name follow the file, and it is no
        // longer modified.
        assertEquals("round.xml", doc.getName());
        assertFalse(doc.isModified());
        // 23004 closes the active document, leaving none.
        TestFrames.perform(frame, "23004");
        assertEquals(0, documents(frame));

        choose(file, false);
        // 23003 opens through the chooser queued by choose; the opened document must describe
        // exactly as before, unmodified and with nothing to undo.
        TestFrames.perform(frame, "23003");
        GraphDocument opened = (GraphDocument) TestFrames.active(frame);
        assertEquals(before, describe(opened));
        assertFalse(opened.isModified());
        assertFalse(opened.getGraphPanel().getVisualGraph().undoPossible());

        // opening it again activates the open document
        assertEquals("Untitled (2)", TestFrames.newDocument(frame).getName());
        // Opening the file that is already open returns its document, not a second copy, so the
        // count is two: it and the new Untitled (2).
        assertSame(opened, frame.openDocument(file));
        assertEquals(2, documents(frame));
    }

    @Test
    public void saveWithGzipChosenWritesGzipThatOpensAgain() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument doc = TestFrames.newDocument(frame);
        fill(doc);
        File file = saveAs(frame, "packed.xml", true);
        // GZIP chosen in the Save As dialog is kept as the document's compression setting.
        assertEquals("compression.gzip", doc.getDocumentSetting("DocSetting.compression"));
        FileInputStream in = new FileInputStream(file);
        // 0x1f and 0x8b are the two bytes a gzip stream starts with.
        assertEquals(0x1f, in.read());
        assertEquals(0x8b, in.read());
        in.close();

        // Save (23005) writes the document's file again, without a dialog
        TestFrames.add(doc.getGraphPanel().getVisualGraph(), "RectangleNode", 700, 10).setLabel("late");
        assertTrue(doc.isModified());
        TestFrames.perform(frame, "23005");
        assertFalse(doc.isModified());
        List saved = describe(doc);
        // The snapshot is taken after Save, late node included; reopening must match it, so Save
        // wrote gzip that reads back.
        TestFrames.perform(frame, "23004");

        assertEquals(saved, describe((GraphDocument) frame.openDocument(file)));
    }

    @Test
    public void saveOverAFileOnAnotherFileSystemThanTheTemporaryFolderReplacesIt() throws Exception {
        // /dev/shm is a memory file system of its own
        Assume.assumeTrue(new File("/dev/shm").isDirectory());
        SkeletonFrame frame = TestFrames.start();
        GraphDocument doc = TestFrames.newDocument(frame);
        fill(doc);
        File dir = Files.createTempDirectory(new File("/dev/shm").toPath(), "home").toFile();
        File file = new File(dir, "other.xml");
        frame.saveDocument(doc, file);
        TestFrames.add(doc.getGraphPanel().getVisualGraph(), "RectangleNode", 700, 10).setLabel("late");
        // This second save replaces a file that already exists there.
        frame.saveDocument(doc, file);
        assertFalse(doc.isModified());
        // Only other.xml is left in the folder, so replacing the file leaves no other file beside
        // it.
        assertEquals(Arrays.asList(new String[] {"other.xml"}), Arrays.asList(dir.list()));
        List saved = describe(doc);
        TestFrames.perform(frame, "23004");
        assertEquals(saved, describe((GraphDocument) frame.openDocument(file)));
        file.delete();
        dir.delete();
    }

    @Test
    public void openOfFilesThatAreNoDocumentsShowsTheErrorAndOpensNothing() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        // One file that is not XML, one that breaks off inside a tag, and one path that does not
        // exist.
        File text = new File(TestFrames.newHome(), "text.xml");
        FileOutputStream out = new FileOutputStream(text);
        out.write("plain text, no markup".getBytes("UTF-8"));
        out.close();
        File broken = new File(text.getParentFile(), "broken.xml");
        out = new FileOutputStream(broken);
        out.write("<?xml version=\"1.0\"?><graph><node".getBytes("UTF-8"));
        out.close();

        // Each failed open shows one pane, answered OK, and returns null.
        answer(JOptionPane.OK_OPTION);
        assertEquals(null, frame.openDocument(text));
        answer(JOptionPane.OK_OPTION);
        assertEquals(null, frame.openDocument(broken));
        answer(JOptionPane.OK_OPTION);
        assertEquals(null, frame.openDocument(new File(text.getParentFile(), "missing.xml")));

        // The messages tell the three cases apart, in order: unsupported format, invalid document,
        // no such file.
        assertEquals(Arrays.asList(new Object[] {frame.getUIManager().getText("dialog.errorUnsupportedFileformat.title"),
            frame.getUIManager().getText("msg.invaliddocument"), frame.getUIManager().getText("msg.nosuchfile")}), messages);
        assertEquals(0, documents(frame));
        // Failed opens add nothing to the recent files list kept in prefs.files.rclist.
        assertEquals(0, frame.getPreferences().getValueListForAttribute("prefs.files.rclist").length);
    }

    @Test
    public void saveReportsTargetsItCannotReplaceOrWriteAndKeepsTheDocumentModified() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument doc = TestFrames.newDocument(frame);
        fill(doc);
        File busy = new File(TestFrames.newHome(), "busy.xml");
        // busy.xml is a folder with a file in it, so no document file can take its place; the
        // second target lies under a folder that does not exist.
        busy.mkdir();
        new File(busy, "inside").createNewFile();

        answer(JOptionPane.OK_OPTION);
        frame.saveDocument(doc, busy);
        answer(JOptionPane.OK_OPTION);
        frame.saveDocument(doc, new File(busy, "no/such.xml"));
        // neither is a read-only file
        assertEquals(Arrays.asList(new Object[] {frame.getUIManager().getText("dialog.errorWhileWrintingGraph"),
            frame.getUIManager().getText("dialog.errorWhileWrintingGraph")}), messages);
        // Nothing was written beside busy.xml.
        assertEquals(Arrays.asList(new String[] {"busy.xml"}), Arrays.asList(busy.getParentFile().list()));
        // A failed save leaves the document modified, bound to no file, and out of the recent
        // files list.
        assertTrue(doc.isModified());
        assertEquals(null, doc.getFile());
        assertEquals(0, frame.getPreferences().getValueListForAttribute("prefs.files.rclist").length);
    }

    @Test
    public void closeAsksForModifiedDocumentsAndCloseAllStopsOnCancel() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        TestFrames.newDocument(frame);
        GraphDocument asked = TestFrames.newDocument(frame);
        fill(asked);
        GraphDocument last = TestFrames.newDocument(frame);
        fill(last);

        // the unmodified first one closes without a question, the cancel keeps the rest
        answer(JOptionPane.CANCEL_OPTION);
        // 230041 runs the close-all job; its one question is about asked, whose name the message
        // holds in quotes.
        TestFrames.perform(frame, "230041");
        assertEquals(Arrays.asList(new Object[] {asked, last}), frame.getMDIComponent().getDocuments());
        assertEquals(Arrays.asList(new Object[] {frame.getUIManager().getText("msg.savechanges", new Object[] {" '" + asked.getName() + "'"})}),
            messages);

        answer(JOptionPane.NO_OPTION);
        // 23004 then closes asked, which is active after the cancel; No closes it unsaved, so it
        // has no file, and its question makes two messages.
        TestFrames.perform(frame, "23004");
        assertEquals(Arrays.asList(new Object[] {last}), frame.getMDIComponent().getDocuments());
        assertEquals(2, messages.size());
        assertEquals(null, asked.getFile());
    }

    @Test
    public void cloneCopiesTheGraphAndNewViewSharesIt() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument doc = TestFrames.newDocument(frame);
        fill(doc);
        // 23002 clones the active document into a new one named after it with (clone) appended.
        TestFrames.perform(frame, "23002");
        GraphDocument clone = (GraphDocument) TestFrames.active(frame);
        assertEquals(doc.getName() + " (clone)", clone.getName());
        assertEquals(describe(doc), describe(clone));
        VisualGraphView cloneView = clone.getGraphPanel().getVisualGraph();
        cloneView.deleteSelection();
        TestFrames.add(cloneView, "RectangleNode", 900, 900).setLabel("only in the clone");
        // Deleting and adding in the clone leave the original at six objects: the clone holds its
        // own copy of the graph.
        assertEquals(6, describe(doc).size());

        frame.getMDIComponent().setActiveDocument(doc);
        // 23022 opens a second document on the same graph: a node added through it also shows in
        // doc, which grows to seven.
        TestFrames.perform(frame, "23022");
        GraphDocument second = (GraphDocument) TestFrames.active(frame);
        assertNotSame(doc, second);
        TestFrames.add(second.getGraphPanel().getVisualGraph(), "RectangleNode", 900, 900).setLabel("in both views");
        assertEquals(describe(second), describe(doc));
        assertEquals(7, describe(doc).size());
    }

    @Test
    public void recentFilesMenuFollowsSaveOpenAndCloseAndOpensTheChosenFile() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        GraphDocument doc = TestFrames.newDocument(frame);
        fill(doc);
        File saved = saveAs(frame, "recent.xml", false);
        // The recent files menu is the first submenu in the File menu's popup, titled by the text
        // for 23061.
        JMenu recent = (JMenu) TestFrames.find(((JFrame) frame.getFrame()).getJMenuBar().getMenu(0).getPopupMenu(), JMenu.class);
        assertEquals(frame.getUIManager().getText("23061"), recent.getText());
        assertEquals(Arrays.asList(new Object[] {saved.getAbsolutePath()}), items(recent));

        fill(TestFrames.newDocument(frame));
        File other = saveAs(frame, "other.xml", false);
        // The most recent file comes first.
        assertEquals(Arrays.asList(new Object[] {other.getAbsolutePath(), saved.getAbsolutePath()}), items(recent));
        frame.getMDIComponent().setActiveDocument(doc);
        TestFrames.perform(frame, "23004");
        // Closing a document also moves its file to the front, as does opening one below.
        assertEquals(Arrays.asList(new Object[] {saved.getAbsolutePath(), other.getAbsolutePath()}), items(recent));
        // This closes the other document, now active, bringing other.xml back to the front.
        TestFrames.perform(frame, "23004");
        assertEquals(Arrays.asList(new Object[] {other.getAbsolutePath(), saved.getAbsolutePath()}), items(recent));
        frame.openDocument(saved);
        assertEquals(Arrays.asList(new Object[] {saved.getAbsolutePath(), other.getAbsolutePath()}), items(recent));

        // Pressing the second item, other.xml, opens that file; the menu then matches the
        // prefs.files.rclist preference item for item.
        TestFrames.press(recent.getItem(1));
        TestFrames.flush();
        assertEquals(other, TestFrames.active(frame).getFile());
        assertEquals(Arrays.asList(frame.getPreferences().getValueListForAttribute("prefs.files.rclist")), items(recent));
    }

    /** The paths the recent files menu offers. */
    private static List items(JMenu menu) {
        List paths = new ArrayList();
        for (int i = 0; i < menu.getItemCount(); i++) {
            // Each item carries its file's path as its action command.
            paths.add(menu.getItem(i).getActionCommand());
        }
        return paths;
    }

    /** Drops the files on the component's drop target as a drag from a file manager does. */
    private static void drop(JComponent target, final File[] files) throws Exception {
        // Calls the component's DropTarget directly with a drop event built here, so no native
        // drag takes place.
        DropTarget dropTarget = target.getDropTarget();
        final Transferable transfer = new Transferable() {
            // Offers the files only as javaFileListFlavor, a list of File objects.
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(files);
            }
        };
        // The event takes its flavors and transferable from the object above; accept, reject and
        // drop complete do nothing here. The drop lands at 5,5, with copy as both the drop action
        // and the source actions.
        dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return transfer.isDataFlavorSupported(flavor);
            }

            public Transferable getTransferable() {
                return transfer;
            }

            public void acceptDrop(int action) {
            }

            public void rejectDrop() {
            }

            public void dropComplete(boolean success) {
            }
        });
        // Lets the work started by the drop finish before the caller checks.
        TestFrames.flush();
    }

    @Test
    public void droppedDocumentFilesOpenInTabsAndInTheDock() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        fill(TestFrames.newDocument(frame));
        File file = saveAs(frame, "dropped.xml", false);
        TestFrames.perform(frame, "23004");
        // In the default tab style a dropped document file opens and becomes active.
        drop((JComponent) frame.getMDIComponent(), new File[] {file});
        assertEquals(file, TestFrames.active(frame).getFile());
        TestFrames.disposeAll();

        // dock style: only existing *.xml files open
        File home = TestFrames.dockHome();
        File text = new File(file.getParentFile(), "dropped.txt");
        // dropped.txt holds a valid document, so only its name can keep it from opening.
        Files.copy(file.toPath(), text.toPath());
        frame = TestFrames.startIn(home);
        DockMDIComponent dock = (DockMDIComponent) frame.getMDIComponent();
        drop(dock.getView(), new File[] {text, new File(home, "missing.xml"), file});
        // Of the three files dropped, only the existing .xml file opens.
        assertEquals(1, documents(frame));
        assertEquals(file, TestFrames.active(frame).getFile());
    }

    @Test
    public void documentSettingsDialogOffersItsValuesByTheirTextsAndRefusesOthers() throws Exception {
        final SkeletonFrame frame = TestFrames.start();
        final GraphDocument doc = TestFrames.newDocument(frame);
        assertEquals(Boolean.FALSE, doc.getDocumentSetting("DocSetting.SaveLayout"));
        final List shown = new ArrayList();
        final List imagesWarning = new ArrayList();
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(final JDialog dialog) {
                JComboBox compression = (JComboBox) TestFrames.find(dialog, "prefs.document.compression", JComboBox.class);
                for (int i = 0; i < compression.getItemCount(); i++) {
                    shown.add(compression.getItemAt(i).toString());
                }
                JComboBox images = (JComboBox) TestFrames.find(dialog, "prefs.saveWarning.images", JComboBox.class);
                for (int i = 0; i < images.getItemCount(); i++) {
                    imagesWarning.add(images.getItemAt(i).toString());
                }
                // The combo is not editable, so setSelectedItem with a value not in its list
                // leaves None selected; that is recorded before index 1, GZIP, is chosen.
                compression.setSelectedItem("zip-please");
                shown.add(compression.getSelectedItem().toString());
                compression.setSelectedIndex(1);
                ((JCheckBox) TestFrames.find(dialog, "prefs.save.includeLayout", JCheckBox.class)).setSelected(true);
                // OK applies the choices: gzip compression and saved layout, with the document
                // marked modified.
                TestFrames.click(dialog, frame.getUIManager().getText("dialog.button.ok"));
            }
        });
        TestFrames.perform(frame, "Command.DocumentSettings");
        assertEquals(Arrays.asList(new Object[] {"None", "GZIP", "None"}), shown);
        // the images warning offers what Save As offers
        assertEquals(Arrays.asList(new Object[] {"Never", "When used"}), imagesWarning);
        assertEquals("compression.gzip", doc.getDocumentSetting("DocSetting.compression"));
        assertEquals(Boolean.TRUE, doc.getDocumentSetting("DocSetting.SaveLayout"));
        assertTrue(doc.isModified());
    }

    /**
     * A document with a layout imported into it and automatic layout on, a node of a style added
     * with a changed fill, and an image node; saved with the layout, image, style and preview
     * options on or off (answering the warning of what is lost), closed, and opened again after
     * its image file and style are gone. Returns the document opened.
     */
    private GraphDocument saveWithOptionsAndReopen(final SkeletonFrame frame, final boolean on, File file) throws Exception {
        GraphDocument doc = TestFrames.newDocument(frame);
        VisualGraphView view = doc.getGraphPanel().getVisualGraph();
        File dir = file.getParentFile();
        // Writes a layouts file with a Column layout, picks it in the next chooser and imports it.
        StyleRuleLayoutJobsTest.chooseFile(StyleRuleLayoutJobsTest.write(dir, "layouts.xml", StyleRuleLayoutJobsTest.layoutsFile("Column")), false);
        TestFrames.perform(frame, "graphlayout.import");
        TestFrames.perform(frame, "23080");
        // The dialog answered here is the one 23540 opens: it adds a style named Mine with fill
        // #ffff0000, which is later read back as Color.RED.
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                StyleRuleLayoutJobsTest.type(dialog, "name", "Mine");
                StyleRuleLayoutJobsTest.clickNamed(dialog, "add");
                StyleRuleLayoutJobsTest.type(dialog, "fill", "#ffff0000");
                StyleRuleLayoutJobsTest.clickNamed(dialog, "ok");
            }
        });
        TestFrames.perform(frame, "23540");
        VisualGraphObject mine = TestFrames.add(view, "RectangleNode", 10, 20);
        mine.setLabel("mine");
        mine.setStyleName("Mine");
        final File png = new File(dir, "blue.png");
        // A 40 by 30 image is written to blue.png and inserted through the chooser; its width 40
        // is what the reopened pool is checked for.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        StyleRuleLayoutJobsTest.chooseFile(png, false);
        TestFrames.perform(frame, "Command.InsertImage");

        // A click toggles a box: with on, the layout, image and style definition boxes are
        // clicked, with off only preview is; the results after reopening show the first three
        // start unticked and preview ticked.
        final String[] boxes = on ? new String[] {"dialog.saveAs.saveLayoutCheckBox", "dialog.saveAs.saveImagesCheckBox",
            "dialog.saveAs.saveDefinitionStyle"} : new String[] {"dialog.saveAs.savePreviewCheckBox"};
        final File target = file;
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                for (int i = 0; i < boxes.length; i++) {
                    TestFrames.click(dialog, frame.getUIManager().getText(boxes[i]));
                }
                JFileChooser chooser = (JFileChooser) TestFrames.find(dialog, JFileChooser.class);
                chooser.setSelectedFile(target);
                chooser.approveSelection();
                // Queued inside the action after the file is approved, so the two warnings that
                // follow are answered Yes.
                if (!on) {
                    // the layout and the image left out are each warned of
                    answer(JOptionPane.YES_OPTION, 2);
                }
            }
        });
        TestFrames.perform(frame, "23006");
        assertEquals(file, doc.getFile());
        assertEquals(Boolean.valueOf(on), doc.getDocumentSetting("DocSetting.SaveImages"));
        // The outliner's tree root is named after the saved file.
        assertEquals(file.getName(), ((SwingOutlinerContainer) frame.getOutlinerContainer()).getTreeComponent().getModel().getRoot().toString());
        SwingAttributeTableContainer table = (SwingAttributeTableContainer) frame.getCustomContainers()[0];
        // The attribute table holds an attributable while the document is open, and none once it
        // is closed.
        assertTrue(table.getAttributableOnSet() != null);
        TestFrames.perform(frame, "23004");
        assertEquals(null, table.getAttributableOnSet());

        // what a new session lacks: the style added, and the image whose file is gone
        StyleItemPool.remove("Mine");
        png.delete();
        // The pool entry under the image's file key is set to null; with blue.png deleted, a
        // loaded image can only come from the saved document.
        ImagePool.pool("file:" + png.getPath(), null);
        choose(file, false);
        TestFrames.perform(frame, "23003");
        return (GraphDocument) TestFrames.active(frame);
    }

    /** The node of the document with the label. */
    private static VisualGraphObject labelled(GraphDocument doc, String label) {
        for (Iterator it = doc.getGraphPanel().getVisualGraph().getAllVisualGraphObjects().iterator(); it.hasNext();) {
            VisualGraphObject o = (VisualGraphObject) it.next();
            // The first object with that label, or null when none has it.
            if (label.equals(o.getLabel())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void saveAsOptionsOnBringLayoutsStylesImagesAndPreviewBack() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        File file = new File(TestFrames.newHome(), "options.xml");
        GraphDocument opened = saveWithOptionsAndReopen(frame, true, file);
        assertEquals(new ArrayList(), messages);
        LayoutController layouts = opened.getGraphPanel().getVisualGraph().getLayoutController();
        // The imported Column layout comes back with its columns value 1, and automatic layout
        // stays on.
        assertEquals(new Integer(1), layouts.getLayoutAttributeSet("Column").getValue("columns"));
        assertTrue(layouts.isDynamicNodeLayoutEnabled());
        assertEquals(Color.RED, StyleItemPool.get("Mine").getDescriptor().getFill().getColor());
        assertEquals(Color.RED, labelled(opened, "mine").getBaseComposite().getFrame().getPaint().getColor());
        // blue.png was deleted before reopening, so this 40 pixel wide image came from the
        // document.
        assertEquals(40, ImagePool.get("file:" + new File(file.getParentFile(), "blue.png").getPath()).getWidth());

        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The preview's text runs from the end of the opening preview tag to its closing tag; MIME
        // Base64 decoding accepts line breaks in it. The image's longer side is 160 pixels.
        String preview = text.substring(text.indexOf('>', text.indexOf("<preview")) + 1, text.indexOf("</preview>"));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(preview)));
        assertEquals(160, Math.max(image.getWidth(), image.getHeight()));
    }

    @Test
    public void saveAsOptionsOffWarnAndLeaveLayoutsStylesImagesAndPreviewOut() throws Exception {
        SkeletonFrame frame = TestFrames.start();
        File file = new File(TestFrames.newHome(), "plain.xml");
        GraphDocument opened = saveWithOptionsAndReopen(frame, false, file);
        // One warning for the layout and one for the images, in that order.
        assertEquals(2, messages.size());
        assertTrue(messages.get(0).toString(), messages.get(0).toString().indexOf("layout") >= 0);
        assertTrue(messages.get(1).toString(), messages.get(1).toString().indexOf("images") >= 0);
        LayoutController layouts = opened.getGraphPanel().getVisualGraph().getLayoutController();
        assertEquals(null, layouts.getBaseLayouter("Column"));
        assertFalse(layouts.isDynamicNodeLayoutEnabled());
        assertEquals(null, StyleItemPool.get("Mine"));
        // Without the saved style definition the node's frame has no paint, and the image whose
        // file is gone is not in the pool.
        assertEquals(null, labelled(opened, "mine").getBaseComposite().getFrame().getPaint());
        assertEquals(null, ImagePool.get("file:" + new File(file.getParentFile(), "blue.png").getPath()));
        // No preview element was written.
        assertEquals(-1, new String(Files.readAllBytes(file.toPath()), "UTF-8").indexOf("<preview"));
    }
}

package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensanix.gui.printing.PrintUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.ExtendedFileFilter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Output jobs of the File menu: page setup, print preview, print, Save As an image or SVG, the
 * export commands.
 */
public class OutputJobsTest {

    private File dir;

    @Rule
    public TestFrames.NewDocument app = new TestFrames.NewDocument();

    /** The new document holds two nodes: its bounding box is 0,0 to 1200,950. */
    @Before
    public void setUp() throws Exception {
        TestFrames.node(app.view, 0, 0, 100, 50);
        TestFrames.node(app.view, 1100, 900, 100, 50);
        app.doc.setUnmodified();
        dir = TestFrames.newHome();
    }

    /** Answers the next file dialog with the file of the given type, or cancels it (file null). */
    static void choose(final File file, final int type, final TestFrames.DialogAction then) {
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) throws Exception {
                JFileChooser chooser = (JFileChooser) TestFrames.find(dialog, JFileChooser.class);
                if (file == null) {
                    chooser.cancelSelection();
                    return;
                }
                FileFilter[] filters = chooser.getChoosableFileFilters();
                for (int i = 0; i < filters.length; i++) {
                    if (((ExtendedFileFilter) filters[i]).getType() == type) {
                        chooser.setFileFilter(filters[i]);
                    }
                }
                chooser.setSelectedFile(file);
                chooser.approveSelection();
                if (then != null) {
                    TestFrames.onNextDialog(then);
                }
            }
        });
    }

    /** Page setup: cancel keeps the document as it was; OK keeps the chosen format and marks it modified. */
    @Test
    public void pageSetupKeepsTheChosenFormat() throws Exception {
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                dialog.dispose();
            }
        });
        TestFrames.perform(app.frame, "23007");
        assertNull(app.doc.getPageFormat());
        assertFalse(app.doc.isModified());

        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JComboBox) TestFrames.find(dialog, JComboBox.class)).setSelectedIndex(3); // Letter
                dialog.getRootPane().getDefaultButton().doClick();
            }
        });
        TestFrames.perform(app.frame, "23007");
        assertEquals(612, app.doc.getPageFormat().getPaperWidth(), 0.01);
        assertTrue(app.doc.isModified());
    }

    /**
     * Print preview: a graph larger than a page gives 3 x 2 pages; Esc closes the preview; the
     * view's scale is restored and the unchanged format leaves the document unmodified.
     */
    @Test
    public void printPreviewShowsThePagesOfTheGraph() throws Exception {
        app.doc.setPageFormat(PrintUtil.DEFAULT_PAGEFORMAT);
        app.doc.setUnmodified();
        app.view.setScaleX(2);
        app.view.setScaleY(2);
        final int[] pages = new int[1];
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                pages[0] = pagesShown(dialog);
                JComponent root = dialog.getRootPane();
                Object key = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
                root.getActionMap().get(key).actionPerformed(new ActionEvent(root, 0, null));
            }
        });
        TestFrames.perform(app.frame, "23008");
        assertEquals(6, pages[0]);
        assertEquals(2, app.view.getScaleX(), 0);
        assertFalse(app.doc.isModified());
        assertTrue(app.doc.getPageFormat().compare(PrintUtil.DEFAULT_PAGEFORMAT));
    }

    /** The pages the preview paints side by side: the parts of its first row that is not background. */
    private static int pagesShown(JDialog preview) {
        JComponent sheet = (JComponent) ((JScrollPane) TestFrames.find(preview, JScrollPane.class)).getViewport().getView();
        BufferedImage image = new BufferedImage(sheet.getWidth(), sheet.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        sheet.paint(g);
        g.dispose();
        int background = Color.gray.getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            int pages = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getRGB(x, y) != background && (x == 0 || image.getRGB(x - 1, y) == background)) {
                    pages++;
                }
            }
            if (pages > 0) {
                return pages;
            }
        }
        return 0;
    }

    /** A PostScript stream as a print service: no printer needed. */
    private static final ByteArrayOutputStream POSTSCRIPT = new ByteArrayOutputStream();
    private static final PrintService STREAM_SERVICE = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
        DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(POSTSCRIPT);

    static {
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            public PrintService getDefaultPrintService() {
                return STREAM_SERVICE;
            }

            public PrintService[] getPrintServices() {
                return new PrintService[] {STREAM_SERVICE};
            }

            public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
                return getPrintServices();
            }

            public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
                return new MultiDocPrintService[0];
            }
        });
    }

    /**
     * Print (23009): in the print dialog the PostScript stream is chosen and Print pressed; the
     * margin check passes (no hardware margins); every page of the book is written.
     */
    @Test
    public void printWritesEveryPage() throws Exception {
        app.doc.setPageFormat(PrintUtil.DEFAULT_PAGEFORMAT);
        final boolean[] done = new boolean[1];
        app.view.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                done[0] = true; // the command puts the view's paint back at its end
            }
        });
        TestFrames.onNextDialog(new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JComboBox) TestFrames.find(dialog, JComboBox.class)).setSelectedItem(STREAM_SERVICE.getName());
                dialog.getRootPane().getDefaultButton().doClick();
            }
        });
        POSTSCRIPT.reset();
        TestFrames.perform(app.frame, "23009");
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(50);
        }
        String[] lines = POSTSCRIPT.toString("ISO-8859-1").split("\\n");
        int pages = 0;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("%%Page:")) {
                pages++;
            }
        }
        assertEquals(6, pages);
    }

    /** The ImageIO format name of the file's content, checking its size against the graph's. */
    private static String readImage(File file) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(file);
        try {
            ImageReader reader = (ImageReader) ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            assertEquals(1220, reader.getWidth(0));
            assertEquals(970, reader.getHeight(0));
            return reader.getFormatName().toLowerCase();
        } finally {
            in.close();
        }
    }

    /** A raster format, through its export command and through Save As, is written in that format at the graph's size. */
    @Test
    public void aRasterImageIsWrittenInItsFormatAtTheGraphsSize() throws Exception {
        File exported = new File(dir, "export");
        choose(exported, 32, null);
        TestFrames.perform(app.frame, "export.png");
        File saved = new File(dir, "saveas");
        choose(saved, 32, null);
        TestFrames.perform(app.frame, "23006");
        assertEquals("png", readImage(new File(exported.getPath() + ".png")));
        assertEquals("png", readImage(new File(saved.getPath() + ".png")));
    }

    /** The number of outlined rectangles (a node's border) in the SVG document of the stream. */
    private static int countOutlines(InputStream in) throws Exception {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            NodeList rects = factory.newDocumentBuilder().parse(in).getElementsByTagName("rect");
            int outlines = 0;
            for (int i = 0; i < rects.getLength(); i++) {
                if (((Element) rects.item(i)).getAttribute("style").indexOf("stroke:") >= 0) {
                    outlines++;
                }
            }
            return outlines;
        } finally {
            in.close();
        }
    }

    /** Export SVG writes plain SVG; Save As with an .svgz name writes it gzipped; each holds one outline per node. */
    @Test
    public void svgAndSvgzHoldOneElementPerNode() throws Exception {
        File svg = new File(dir, "graph.svg");
        choose(svg, 2, null);
        TestFrames.perform(app.frame, "103");
        File svgz = new File(dir, "graph.svgz");
        choose(svgz, 2, null);
        TestFrames.perform(app.frame, "23006");
        assertEquals(2, countOutlines(new FileInputStream(svg)));
        assertEquals(2, countOutlines(new GZIPInputStream(new FileInputStream(svgz))));
    }

    /** Save As a BMP image or SVG onto a folder of that name reports that it could not be written. */
    @Test
    public void saveAsReportsAnImageOrSvgItCannotWrite() throws Exception {
        final List messages = new ArrayList();
        String[] names = {"busy.bmp", "busy.svg"};
        int[] types = {4, 2};
        for (int i = 0; i < names.length; i++) {
            File busy = new File(dir, names[i]);
            busy.mkdir();
            new File(busy, "inside").createNewFile();
            choose(busy, types[i], new TestFrames.DialogAction() {
                public void act(JDialog dialog) {
                    ((JOptionPane) TestFrames.find(dialog, JOptionPane.class)).setValue(new Integer(JOptionPane.YES_OPTION));
                    TestFrames.onNextDialog(new TestFrames.DialogAction() {
                        public void act(JDialog error) {
                            JOptionPane pane = (JOptionPane) TestFrames.find(error, JOptionPane.class);
                            messages.add(pane.getMessage());
                            pane.setValue(new Integer(JOptionPane.OK_OPTION));
                        }
                    });
                }
            });
            TestFrames.perform(app.frame, "23006");
        }
        String failed = app.frame.getUIManager().getText("error.export.general");
        assertEquals(Arrays.asList(new Object[] {failed, failed}), messages);
    }

    /** Answering No to the overwrite question leaves the file; the chooser then opens again and is cancelled. */
    @Test
    public void overwriteAnsweredNoLeavesTheFile() throws Exception {
        File file = new File(dir, "old.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write('x');
        out.close();
        new File(dir, "old.svg").createNewFile();
        String[] ids = {"export.png", "23006", "103"};
        int[] types = {32, 32, 2};
        for (int i = 0; i < ids.length; i++) {
            choose(i == 2 ? new File(dir, "old.svg") : file, types[i], new TestFrames.DialogAction() {
                public void act(JDialog dialog) {
                    ((JOptionPane) TestFrames.find(dialog, JOptionPane.class)).setValue(new Integer(JOptionPane.NO_OPTION));
                    choose(null, 0, null);
                }
            });
            TestFrames.perform(app.frame, ids[i]);
        }
        assertEquals(1, file.length());
        assertEquals(0, new File(dir, "old.svg").length());
    }
}

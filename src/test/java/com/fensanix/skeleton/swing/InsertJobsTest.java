/*
 * Exercises the insert-related commands of a Swing graph editor on a new document that holds two
 * nodes, a and b, through the TestFrames harness. Each test runs commands by id with
 * TestFrames.perform. Any modal dialog a command opens is answered by a DialogAction registered
 * beforehand with onNextDialog, so registration must come before the perform that opens the
 * dialog. Results are read back from the view, where last() relies on the most recently inserted
 * object being the final one the view iterates. Several tests save the document, run a command,
 * open the file again and check that tables, ports, formats and graph attributes are restored.
 */
package com.fensanix.skeleton.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.graph.element.ElementPool;
import com.fensanix.graph.view.TableComposite;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.primitive2D.Rect2D;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.dialog.CustomAttributesDialog;
import com.fensanix.gui.swing.dialog.PropertiesDialog;
import com.fensanix.gui.swing.dialog.ShapeFormatDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Insert image/table/chart, table cells, shape format, properties, custom attributes and ports on a
 * document of two nodes.
 */
public class InsertJobsTest {

    /**
     * The node most tests select; its attributes, ports and frame are checked after each command.
     */
    private VisualNode a;
    /**
     * Left unselected in most tests, so its unchanged state shows that commands touch only the
     * selection.
     */
    private VisualNode b;

    /**
     * JUnit builds a new test instance, and so a new rule, for each test; each test therefore gets
     * its own frame, document and view.
     */
    @Rule
    public TestFrames.NewDocument app = new TestFrames.NewDocument();

    @Before
    public void setUp() throws Exception {
        // These two nodes are in the view before any insert. That is why one table and two charts
        // give a composite count of 2 + 1 + 2 = 5.
        a = TestFrames.node(app.view, 100, 100, 80, 40);
        b = TestFrames.node(app.view, 300, 50, 60, 30);
    }

    private void select(VisualGraphObject o) throws Exception {
        // A null argument becomes an empty list, which clears the selection. The custom-attribute
        // test uses this to send the attribute to the graph.
        app.view.setSelection(o == null ? Arrays.asList(new Object[0]) : Arrays.asList(new Object[] {o}));
        // Flushes so that the new selection is handled before the test reads a command's enabled
        // state or runs the next command.
        TestFrames.flush();
    }

    private VisualGraphObject last() {
        // Walks the whole iterator and keeps the final element. It returns null only for an empty
        // view, which cannot happen after setUp.
        VisualGraphObject o = null;
        for (Iterator it = app.view.getVisualGraphObjects(); it.hasNext();) {
            o = (VisualGraphObject) it.next();
        }
        return o;
    }

    /** The component of that name in the container, or null. */
    static Component named(Container container, String name) {
        // Looks a component up by its name. The dialog handlers use this to reach fields such as
        // "filled" or "attributeTable".
        return TestFrames.find(container, name, Component.class);
    }

    @Test
    public void insertTableAndChartPlaceCopiesAtTheViewportOrigin() throws Exception {
        // Read before inserting. Entries 0 and 1 are compared, rounded to int, with the left and
        // top of the inserted objects.
        double[] viewport = app.view.getViewportValues();
        TestFrames.perform(app.frame, "Command.InsertTable");
        Boundary table = last().getBaseComposite().getBoundingBox();
        assertTrue(last().getBaseComposite() instanceof TableComposite);
        assertEquals((int) Math.round(viewport[0]), table.left);
        assertEquals((int) Math.round(viewport[1]), table.top);
        // Only a lower bound is checked for the table's size.
        assertTrue(table.getWidth() >= 150 && table.getHeight() >= 150);

        TestFrames.perform(app.frame, "Command.InsertChart");
        TestFrames.perform(app.frame, "Command.InsertChart");
        VisualGraphObject chart = last();
        // The inserted chart must be a different object from the pooled "ChartNode" element, so
        // inserting places a copy.
        assertNotSame(ElementPool.get("ChartNode"), chart);
        assertEquals(5, app.view.getCompositeCount());
        Boundary box = chart.getBaseComposite().getBoundingBox();
        // The second chart also lands at the viewport's left edge, so repeated inserts are not
        // offset.
        assertEquals((int) Math.round(viewport[0]), box.left);
        assertEquals(160, box.getWidth());
        assertEquals(120, box.getHeight());
    }

    @Test
    public void insertImageAddsAnImageNodeOfTheChosenFile() throws Exception {
        // The chosen file's directory is checked at the end: for dir/red.png, the preference
        // "prefs.directories.insertImage" must equal dir's path.
        final File dir = TestFrames.newHome();
        final File png = new File(dir, "red.png");
        // A 40 x 30 image. The node's width of 40 is asserted below, so the node takes the image's
        // size.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        TestFrames.onNextDialog(GraphFileChooserDialog.class, new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JFileChooser chooser = (JFileChooser) TestFrames.find(dialog, JFileChooser.class);
                chooser.setSelectedFile(png);
                chooser.approveSelection();
            }
        });
        TestFrames.perform(app.frame, "Command.InsertImage");
        VisualNode image = (VisualNode) last();
        assertEquals("ImageNode", image.getElementName());
        // The image path is stored under key "Image" in the attribute set held as the value of the
        // node's "Custom" attribute.
        assertEquals(png.getPath(), ((com.fensanix.generic.attribute.AttributeSet) image.getNode().getAttributes()
            .get("Custom").getValue()).getValue("Image"));
        assertEquals(40, image.getBaseComposite().getBoundingBox().getWidth());
        assertEquals(dir.getPath(), app.frame.getPreferences().get("prefs.directories.insertImage", ""));
    }

    /** Presses the mouse in the middle of the table's cell, as a user does on the graph panel (scale 1). */
    private void click(Object panel, TableComposite table, int column, int row) throws Exception {
        Component canvas = TestFrames.find((Container) panel, JComponent.class);
        // Descends through first children until the class name ends in "Canvas". The loop assumes
        // the canvas is reachable through first children alone.
        while (!canvas.getClass().getName().endsWith("Canvas")) {
            canvas = ((Container) canvas).getComponent(0);
        }
        Boundary box = table.getBoundingBox();
        CoordinateSystem area = app.view.getCoordinateSystem();
        // Subtracting the coordinate system's minimum turns graph coordinates into canvas pixels
        // at scale 1. Multiplying before dividing keeps integer precision. For example, a 150-wide
        // box with 3 columns gives 150 * 3 / 6 = 75 for column 1, the centre of the middle column.
        int x = (int) (box.left - area.getScaleMinimum(0)) + box.getWidth() * (2 * column + 1) / (2 * table.getModel().getColumnCount());
        int y = (int) (box.top - area.getScaleMinimum(1)) + box.getHeight() * (2 * row + 1) / (2 * table.getModel().getRowCount());
        // Both press and release are dispatched, with button 1, a click count of 1 and no
        // modifiers.
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
        TestFrames.flush();
    }

    @Test
    public void tableCommandsEditTheCellsRowsAndColumnsOfTheSelectedTable() throws Exception {
        TestFrames.perform(app.frame, "Command.InsertTable");
        TableComposite table = (TableComposite) last().getBaseComposite();
        select(last());
        // Row commands stay disabled while the table is selected but no cell is active.
        assertFalse("no cell selected", app.frame.getCommandRegistry().get("comptable.add.row.before").isEnabled());
        // Cell 1,1 is the centre cell. The inserted table has 3 rows and 3 columns, as the counts
        // below show.
        click(app.doc.getGraphPanel(), table, 1, 1);
        assertEquals(1, table.getActiveColumn());
        assertEquals(1, table.getActiveRow());

        TestFrames.perform(app.frame, "comptable.label.create");
        assertEquals("Cell", ((com.fensanix.composite.CompositeLabel) table.getModel().getCompositeAt(1, 1)).getText());
        // Once the cell holds a label, creating another is disabled.
        assertFalse(app.frame.getCommandRegistry().get("comptable.label.create").isEnabled());
        TestFrames.perform(app.frame, "comptable.label.remove");
        assertNull(table.getModel().getCompositeAt(1, 1));

        TestFrames.perform(app.frame, "comptable.add.row.before");
        TestFrames.perform(app.frame, "comptable.add.row.behind");
        // 3 rows plus one inserted before and one behind gives 5. Removing the active row leaves
        // 4.
        assertEquals(5, table.getModel().getRowCount());
        TestFrames.perform(app.frame, "comptable.remove.row");
        assertEquals(4, table.getModel().getRowCount());
        TestFrames.perform(app.frame, "comptable.add.column.before");
        TestFrames.perform(app.frame, "comptable.add.column.behind");
        TestFrames.perform(app.frame, "comptable.remove.column");
        // The column count goes 3 + 2 - 1 = 4.
        assertEquals(4, table.getModel().getColumnCount());

        // With the table cell still active, the popup ends with the table's column-removal entry.
        JPopupMenu popup = (JPopupMenu) new SwingGraphPanelPopupMenuSource(app.frame).getPopupMenu(null);
        assertEquals("Remove Column", ((JMenuItem) popup.getComponent(popup.getComponentCount() - 1)).getText());
    }

    @Test
    public void tablesPortsAndGraphAttributesAreSavedAndOpenedAgain() throws Exception {
        TestFrames.perform(app.frame, "Command.InsertTable");
        TableComposite table = (TableComposite) last().getBaseComposite();
        select(last());
        click(app.doc.getGraphPanel(), table, 1, 1);
        // One row and one column are added to the 3 x 3 table, giving the 4 x 4 asserted after
        // reopening.
        TestFrames.perform(app.frame, "comptable.add.row.behind");
        TestFrames.perform(app.frame, "comptable.add.column.behind");
        TestFrames.perform(app.frame, "comptable.label.create");
        app.view.getGraph().getAttributesTree().put("project", "x");
        select(a);
        // The document is marked unmodified first, so the check below shows that adding a port to
        // a marks it modified again.
        app.doc.setUnmodified();
        TestFrames.perform(app.frame, "23028.2");
        assertTrue(app.doc.isModified());

        File file = new File(TestFrames.newHome(), "table.xml");
        app.frame.saveDocument(app.doc, file);
        TestFrames.perform(app.frame, "23004");
        app.frame.openDocument(file);
        // The reopened file is the active document, so its view is compared instead of the
        // original's.
        VisualGraphView opened = ((GraphDocument) TestFrames.active(app.frame)).getGraphPanel().getVisualGraph();
        Iterator objects = opened.getVisualGraphObjects();
        // Reading by position assumes the saved order a, b, table. The second object, b, is
        // skipped.
        VisualNode readA = (VisualNode) objects.next();
        objects.next();
        TableComposite readTable = (TableComposite) ((VisualGraphObject) objects.next()).getBaseComposite();
        assertEquals(4, readTable.getModel().getRowCount());
        assertEquals(4, readTable.getModel().getColumnCount());
        assertEquals("Cell", ((com.fensanix.composite.CompositeLabel) readTable.getModel().getCompositeAt(1, 1)).getText());
        assertEquals(1, readA.getVisualPorts().size());
        // Ports are compared through their string form, since the reopened ports are new objects.
        assertEquals(a.getNode().getPorts().toString(), readA.getNode().getPorts().toString());
        assertEquals("x", opened.getGraph().getAttributesTree().getValue("project"));
    }

    @Test
    public void shapeFormatAppliesTheFormatsToTheSelectionOnlyAndTheyAreSaved() throws Exception {
        select(a);
        TestFrames.onNextDialog(ShapeFormatDialog.class, new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JCheckBox) named(dialog, "filled")).setSelected(true);
                ((JTextField) named(dialog, "fillColor")).setText("#ff0000");
                ((JSpinner) named(dialog, "lineWidth")).setValue(new Integer(3));
                ((JCheckBox) named(dialog, "bold")).setSelected(true);
                // The handler fills the fields and presses OK. The command that follows opens this
                // dialog for the selection, a.
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.perform(app.frame, "23531");
        Rect2D frameA = a.getBaseComposite().getFrame();
        assertEquals(Color.red, frameA.getPaint().getColor());
        assertEquals(3, ((BasicStroke) frameA.getStroke().toStroke()).getLineWidth(), 0);
        assertTrue(((Font) frameA.getInfoValue("font")).isBold());
        // b gets no font, so the formats applied only to the selection.
        assertNull(b.getBaseComposite().getFrame().getInfoValue("font"));

        // the formats are saved with the document
        File file = new File(TestFrames.newHome(), "format.xml");
        app.frame.saveDocument(app.doc, file);
        TestFrames.perform(app.frame, "23004");
        app.frame.openDocument(file);
        VisualGraphView opened = ((GraphDocument) TestFrames.active(app.frame)).getGraphPanel().getVisualGraph();
        // The first object of the reopened view is a.
        Rect2D read = ((VisualGraphObject) opened.getVisualGraphObjects().next()).getBaseComposite().getFrame();
        assertEquals(Color.red, read.getPaint().getColor());
        assertEquals(frameA.getStroke().getDescription(), read.getStroke().getDescription());
        assertEquals(frameA.getInfoValue("font"), read.getInfoValue("font"));
    }

    @Test
    public void propertiesDialogKeepsTheChangedValue() throws Exception {
        // The value starts as an Integer. The table edits it as the text "5", and the test expects
        // an Integer 5 back, so the edited value keeps the Integer type.
        a.getAttributesTree().put("weight", new Integer(1));
        select(a);
        TestFrames.onNextDialog(PropertiesDialog.class, new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                JTable table = (JTable) named(dialog, "attributeTable");
                for (int row = 0; row < table.getRowCount(); row++) {
                    // String.valueOf is used because the name column may hold objects other than
                    // strings.
                    if ("weight".equals(String.valueOf(table.getValueAt(row, 0)))) {
                        table.setValueAt("5", row, 1);
                    }
                }
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.perform(app.frame, "Command.ShowProperties");
        assertEquals(new Integer(5), a.getAttributesTree().getValue("weight"));
    }

    @Test
    public void customAttributeGoesToTheSelectionOrTheGraphAndIsWrittenToTheEditorProperties() throws Exception {
        select(a);
        addCustomAttribute("owner", "me");
        assertEquals("me", a.getAttributesTree().getValue("owner"));
        assertNull(b.getAttributesTree().getValue("owner"));
        // The editor's properties file must exist in the user.home directory once an attribute has
        // been added.
        File written = new File(System.getProperty("user.home"), "attributeEditor.properties");
        assertTrue(written.exists());

        // With nothing selected, the command stays enabled and the attribute goes to the graph
        // itself.
        select(null);
        assertTrue(app.frame.getCommandRegistry().get("Command.InsertCustomAttribute").isEnabled());
        addCustomAttribute("project", "x");
        assertEquals("x", app.view.getGraph().getAttributesTree().getValue("project"));
    }

    /**
     * Parameters are final so the anonymous dialog handler can read them.
     */
    private void addCustomAttribute(final String name, final String value) throws Exception {
        TestFrames.onNextDialog(CustomAttributesDialog.class, new TestFrames.DialogAction() {
            public void act(JDialog dialog) {
                ((JTextField) named(dialog, "name")).setText(name);
                ((JTextField) named(dialog, "value")).setText(value);
                TestFrames.click(dialog, "OK");
            }
        });
        TestFrames.perform(app.frame, "Command.InsertCustomAttribute");
    }

    @Test
    public void portsAreAddedToAndRemovedFromTheSelectedNodes() throws Exception {
        // Both nodes are selected, so each port command acts on each of them.
        app.view.setSelection(Arrays.asList(new Object[] {a, b}));
        TestFrames.perform(app.frame, "23028.2");
        TestFrames.perform(app.frame, "23028.2");
        // Two runs give two ports on each node. a is checked through its visual ports, and b
        // through its model node.
        assertEquals(2, a.getVisualPorts().size());
        assertEquals(2, b.getNode().getPorts().size());
        TestFrames.perform(app.frame, "23028.3");
        // One removal run takes one port from each selected node.
        assertEquals(1, a.getVisualPorts().size());
        assertEquals(1, b.getNode().getPorts().size());
    }
}

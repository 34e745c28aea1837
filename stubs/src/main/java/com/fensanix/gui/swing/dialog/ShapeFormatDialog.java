/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.ShapeFormatDialog: a modal dialog
 * showing the fill, line and font of the first selected shape and applying the changed ones to all.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.graph.view.VisualGraphPainter;
import com.fensanix.graphics.FormatPool;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;
import com.fensanix.graphics.StrokeFormatParseException;
import com.fensanix.graphics.primitive2D.Rect2D;
import com.fensanix.gui.UIManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Edits the formats of shapes (composites): fill colour, line colour, width and dash, font family,
 * size and style. Only the formats changed in the dialog are applied, so shapes keep the others.
 */
public class ShapeFormatDialog extends OkCancelDialog {

    private final JCheckBox filled = new JCheckBox();
    private final JTextField fillColor = new JTextField(7);
    private final JTextField lineColor = new JTextField(7);
    private final JSpinner lineWidth = new JSpinner(new SpinnerNumberModel(1, 0, 50, 1));
    private final JComboBox dash = new JComboBox();
    private final JComboBox fontName = new JComboBox(new String[] {"Dialog", "SansSerif", "Serif", "Monospaced"});
    private final JSpinner fontSize = new JSpinner(new SpinnerNumberModel(12, 4, 200, 1));
    private final JCheckBox bold = new JCheckBox();
    private final JCheckBox italic = new JCheckBox();
    private String shownFill;
    private String shownLine;
    private Font shownFont;

    /**
     * Creates the dialog (title "dialog.shapeFormat.title").
     */
    public ShapeFormatDialog(java.awt.Frame owner, UIManager uiManager) {
        super(owner, uiManager.getText("dialog.shapeFormat.title"), uiManager);
        for (int i = 0; i < 3; i++) {
            dash.addItem(uiManager.getText("dialog.shapeFormat.dash." + i));
        }
        fontName.setEditable(true);
        JPanel content = new JPanel(new GridLayout(0, 2, 8, 4));
        filled.setText(uiManager.getText("dialog.shapeFormat.fill"));
        content.add(filled);
        content.add(colorField(fillColor, "fillColor"));
        row(content, "dialog.shapeFormat.lineColor", colorField(lineColor, "lineColor"));
        row(content, "dialog.shapeFormat.lineWidth", lineWidth);
        row(content, "dialog.shapeFormat.dash", dash);
        row(content, "dialog.shapeFormat.font", fontName);
        row(content, "dialog.shapeFormat.fontSize", fontSize);
        bold.setText(uiManager.getText("dialog.shapeFormat.bold"));
        italic.setText(uiManager.getText("dialog.shapeFormat.italic"));
        content.add(bold);
        content.add(italic);
        filled.setName("filled");
        lineWidth.setName("lineWidth");
        dash.setName("dash");
        fontName.setName("font");
        fontSize.setName("fontSize");
        bold.setName("bold");
        italic.setName("italic");
        setContent(content);
    }

    private void row(JPanel content, String key, java.awt.Component field) {
        content.add(new JLabel(uiManager.getText(key)));
        content.add(field);
    }

    /** A "#rrggbb" text field with a button that picks the colour with a JColorChooser. */
    private JPanel colorField(final JTextField field, String name) {
        field.setName(name);
        JButton pick = new JButton("...");
        pick.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color c = JColorChooser.showDialog(ShapeFormatDialog.this, "", color(field));
                if (c != null) {
                    field.setText(hex(c));
                }
            }
        });
        JPanel p = new JPanel(new java.awt.BorderLayout());
        p.add(field, java.awt.BorderLayout.CENTER);
        p.add(pick, java.awt.BorderLayout.EAST);
        return p;
    }

    private static String hex(Color c) {
        return "#" + Integer.toHexString(0x1000000 | (c.getRGB() & 0xffffff)).substring(1);
    }

    private static Color color(JTextField field) {
        return Color.decode(field.getText().trim());
    }

    /**
     * Shows the formats of the first shape (a BaseComposite): its own, else those of its style.
     */
    public void setShapes(List shapes) {
        if (shapes == null || shapes.isEmpty()) {
            return;
        }
        Rect2D frame = ((BaseComposite) shapes.get(0)).getFrame();
        StyleDescriptor style = VisualGraphPainter.descriptorOf(frame);
        PaintFormat fill = frame.getPaint() != null ? frame.getPaint() : style == null ? null : style.getFill();
        StrokeFormat line = frame.getStroke() != null ? frame.getStroke() : style == null ? null : style.getStroke();
        Font font = (Font) frame.getInfoValue("font");
        if (font == null) {
            font = style == null ? new Font("Dialog", Font.PLAIN, 12) : style.getFont();
        }
        filled.setSelected(fill != null && fill.getType() != PaintFormat.NONE);
        fillColor.setText(hex(fill == null ? Color.white : fill.getColor()));
        lineColor.setText(hex(line == null ? Color.black : line.getColor()));
        String[] parts = (line == null ? StrokeFormat.getCanonicalDescription(0, 1, 0) : line.getDescription()).substring(7).split(",");
        dash.setSelectedIndex(Integer.parseInt(parts[0]));
        lineWidth.setValue(new Integer(parts[1]));
        fontName.setSelectedItem(font.getFamily());
        fontSize.setValue(new Integer(font.getSize()));
        bold.setSelected(font.isBold());
        italic.setSelected(font.isItalic());
        shownFill = fillDescription();
        shownLine = lineDescription();
        shownFont = font();
    }

    private String fillDescription() {
        int argb = color(fillColor).getRGB();
        return (String) PaintFormat.getCanonicalDescription(filled.isSelected() ? PaintFormat.SOLID : PaintFormat.NONE, argb, argb, 0, 0, null, 0, false);
    }

    private String lineDescription() {
        return StrokeFormat.getCanonicalDescription(dash.getSelectedIndex(), ((Number) lineWidth.getValue()).intValue(), color(lineColor).getRGB());
    }

    private Font font() {
        int style = (bold.isSelected() ? Font.BOLD : 0) | (italic.isSelected() ? Font.ITALIC : 0);
        return new Font(String.valueOf(fontName.getSelectedItem()), style, ((Number) fontSize.getValue()).intValue());
    }

    /** OK needs readable colours. */
    boolean accept() {
        try {
            lineWidth.commitEdit();
            fontSize.commitEdit();
            color(fillColor);
            color(lineColor);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gives every shape (BaseComposite) the fill, line and font that were changed in the dialog, and
     * repaints the owner.
     */
    public void applyChanges(List shapes) {
        String fill = fillDescription();
        String line = lineDescription();
        Font font = font();
        try {
            for (Iterator it = shapes.iterator(); it.hasNext();) {
                Rect2D frame = ((BaseComposite) it.next()).getFrame();
                if (!fill.equals(shownFill)) {
                    frame.setPaint(FormatPool.parsePaintFormat(fill));
                }
                if (!line.equals(shownLine)) {
                    frame.setStroke(FormatPool.parseStrokeFormat(line));
                }
                if (!font.equals(shownFont)) {
                    frame.addInfoValue("font", font);
                }
            }
        } catch (StrokeFormatParseException e) {
            throw new IllegalStateException(e.getMessage());
        }
        if (getOwner() != null) {
            getOwner().repaint();
        }
    }

    /**
     * True when the dialog was closed other than by OK.
     */
    public boolean wasCancelled() {
        return isCancelled();
    }
}

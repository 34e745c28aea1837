/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.StyleDialog: a modal dialog that
 * edits the style items of the StyleItemPool (formats, fill and border colour), adds and deletes
 * items, and reports each touched item with its FormatStyle state.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.composite.style.StyleDescriptor;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.composite.style.StylePool;
import com.fensanix.composite.util.XmlResource;
import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.dialog.panel.FormatStyle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits style items. A changed fill or border makes a new descriptor (pooled on OK) named after
 * the item; added items are pooled at once (the caller removes them again on cancel), modified
 * and deleted items are only reported. Component names: combos "item", "descriptor", fields
 * "fill" ("#aarrggbb" or "none"), "border", "name"; buttons "add", "delete", "ok", "cancel".
 */
public class StyleDialog extends JDialog {
    private final Map modified = new LinkedHashMap();
    private final Map newDescriptors = new LinkedHashMap();
    private final JComboBox items = new JComboBox(StyleItemPool.names().toArray());
    private final JComboBox descriptors = new JComboBox(StylePool.names().toArray());
    private final JTextField fill = new JTextField(10);
    private final JTextField border = new JTextField(10);
    private final JTextField name = new JTextField(10);
    private boolean cancelled = true;
    private boolean loading;
    private String shown;

    /**
     * Creates the modal dialog showing the first style item.
     */
    public StyleDialog(java.awt.Frame owner, UIManager uiManager) {
        super(owner, uiManager.getText("23540"), true);
        items.setName("item");
        descriptors.setName("descriptor");
        fill.setName("fill");
        border.setName("border");
        name.setName("name");
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel(uiManager.getText("dialog.style.item")));
        fields.add(items);
        fields.add(new JLabel(uiManager.getText("dialog.style.descriptor")));
        fields.add(descriptors);
        fields.add(new JLabel(uiManager.getText("dialog.style.fill")));
        fields.add(fill);
        fields.add(new JLabel(uiManager.getText("dialog.style.border")));
        fields.add(border);
        fields.add(name);
        fields.add(button("add", uiManager.getText("dialog.style.add")));
        fields.add(new JLabel());
        fields.add(button("delete", uiManager.getText("dialog.style.delete")));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("ok", uiManager.getText("button.ok")));
        buttons.add(button("cancel", uiManager.getText("11")));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        items.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!loading) {
                    store();
                    showItem((String) items.getSelectedItem());
                }
            }
        });
        descriptors.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!loading) {
                    showFormats((StyleDescriptor) StylePool.get((String) descriptors.getSelectedItem()));
                }
            }
        });
        showItem((String) items.getSelectedItem());
        pack();
        setLocationRelativeTo(owner);
    }

    private JButton button(String id, String text) {
        JButton b = new JButton(text);
        b.setName(id);
        b.setActionCommand(id);
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                act(e.getActionCommand());
            }
        });
        return b;
    }

    private void act(String id) {
        // the formats chosen for Add are the new item's, not the shown item's
        if (!id.equals("add")) {
            store();
        }
        if (id.equals("add")) {
            String n = name.getText().trim();
            if (n.length() > 0 && StyleItemPool.get(n) == null) {
                StyleItem item = new StyleItem(n, (String) descriptors.getSelectedItem(), null);
                StyleItemPool.pool(item);
                modified.put(item, FormatStyle.ADDED);
                // showing the new item leaves the shown one as it was
                shown = null;
                name.setText("");
                items.addItem(n);
                items.setSelectedItem(n);
            }
        } else if (id.equals("delete") && shown != null && !shown.equals("Default")) {
            StyleItem item = current(shown);
            if (FormatStyle.ADDED.equals(modified.remove(item))) {
                StyleItemPool.remove(shown);
            } else {
                modified.put(item, FormatStyle.DELETED);
            }
            shown = null;
            items.removeItem(item.getName());
        } else if (id.equals("ok") || id.equals("cancel")) {
            cancelled = id.equals("cancel");
            if (!cancelled) {
                for (Iterator it = newDescriptors.values().iterator(); it.hasNext();) {
                    StylePool.pool((StyleDescriptor) it.next());
                }
            }
            dispose();
        }
    }

    /** The item of that name as edited so far (a reported copy, else the pooled one). */
    private StyleItem current(String itemName) {
        for (Iterator it = modified.keySet().iterator(); it.hasNext();) {
            StyleItem item = (StyleItem) it.next();
            if (item.getName().equals(itemName)) {
                return item;
            }
        }
        return StyleItemPool.get(itemName);
    }

    private void showItem(String itemName) {
        shown = itemName;
        if (itemName == null) {
            return;
        }
        StyleItem item = current(itemName);
        loading = true;
        descriptors.setSelectedItem(item.getDescriptorName());
        loading = false;
        showFormats(descriptor(item.getDescriptorName()));
    }

    private StyleDescriptor descriptor(String descriptorName) {
        StyleDescriptor d = (StyleDescriptor) newDescriptors.get(descriptorName);
        return d != null ? d : (StyleDescriptor) StylePool.get(descriptorName);
    }

    private void showFormats(StyleDescriptor d) {
        fill.setText(d == null ? "" : fillText(d.getFill()));
        border.setText(d == null ? "" : XmlResource.colorText(d.getStroke().getColor().getRGB()));
    }

    private static String fillText(PaintFormat f) {
        return f.getType() == PaintFormat.NONE ? "none" : XmlResource.colorText(f.getColor().getRGB());
    }

    /** Records the edits of the shown item: another descriptor, or changed colours (a new descriptor). */
    private void store() {
        if (shown == null) {
            return;
        }
        StyleItem item = current(shown);
        String descriptorName = (String) descriptors.getSelectedItem();
        StyleDescriptor d = descriptor(descriptorName);
        boolean changed = !descriptorName.equals(item.getDescriptorName());
        if (d != null && (!fill.getText().equals(fillText(d.getFill()))
                || !border.getText().equals(XmlResource.colorText(d.getStroke().getColor().getRGB())))) {
            try {
                d = edited(d, shown + "Descriptor");
            } catch (RuntimeException e) {
                showFormats(d);
                return;
            }
            newDescriptors.put(d.getName(), d);
            descriptorName = d.getName();
            changed = true;
        }
        if (!changed) {
            return;
        }
        Object state = modified.remove(item);
        StyleItem copy = new StyleItem(shown, descriptorName, item.getGeometryName());
        if (FormatStyle.ADDED.equals(state)) {
            StyleItemPool.pool(copy);
        }
        modified.put(copy, state != null ? state : FormatStyle.MODIFIED);
    }

    /** A descriptor like d with the colours of the fields; throws on a colour that cannot be read. */
    private StyleDescriptor edited(StyleDescriptor d, String descriptorName) {
        String f = fill.getText().trim();
        PaintFormat paint = f.equals("none") ? new PaintFormat(PaintFormat.NONE, 0, 0, null)
            : f.equals(fillText(d.getFill())) ? d.getFill() : new PaintFormat(PaintFormat.SOLID, color(f), color(f), null);
        String[] stroke = d.getStroke().getDescription().substring(7).split(",");
        return new StyleDescriptor(descriptorName, paint, new StrokeFormat(Integer.parseInt(stroke[0]),
            Integer.parseInt(stroke[1]), color(border.getText().trim())), d.getTextColorValue(),
            d.getFontFamily(), d.getFontSize(), d.getFontStyle());
    }

    private static int color(String text) {
        long value = Long.parseLong(text.substring(1), 16);
        return text.length() <= 7 ? (int) (0xFF000000L | value) : (int) value;
    }

    /**
     * @return each touched StyleItem mapped to FormatStyle.ADDED, MODIFIED or DELETED.
     */
    public Map getModifiedStyleItems() {
        return modified;
    }

    /**
     * @return whether the dialog was closed without OK.
     */
    public boolean wasCancelled() {
        return cancelled;
    }
}

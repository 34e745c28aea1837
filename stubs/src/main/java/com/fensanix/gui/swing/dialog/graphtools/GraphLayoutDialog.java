/* Stand-in for the framework class com.fensanix.gui.swing.dialog.graphtools.GraphLayoutDialog: a plain non-modal
 * JDialog to choose one of the controller's layouts, edit its parameters and run it on the controller's view
 * (undoable, observed by the given LayoutObserver). */
package com.fensanix.gui.swing.dialog.graphtools;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.graph.LayoutObserver;

/**
 * Layout combo box (component name "layoutCombo": node layouts, then edge layouts), parameter table
 * ("parameterTable": name, value; values editable) and the buttons "apply" (stores the parameters and
 * runs the layout) and "close".
 */
public class GraphLayoutDialog extends JDialog {

    private final GraphLayoutController controller;
    private final LayoutObserver observer;
    private final UIManager ui;
    private Object translator;

    private final JComboBox layoutCombo = new JComboBox();
    private final DefaultTableModel parameterModel = new DefaultTableModel(0, 2) {
        public boolean isCellEditable(int row, int column) {
            return column == 1;
        }
    };
    private final JTable parameterTable = new JTable(parameterModel);

    /**
     * @param application the application (its UIManager gives the texts)
     * @param owner the owner frame
     * @param layoutController the controller whose layouts are offered and run
     * @param layoutObserver observes the runs, may be <code>null</code>
     * @param unused not used
     */
    public GraphLayoutDialog(GraphApplication application, Frame owner, GraphLayoutController layoutController,
                             LayoutObserver layoutObserver, Object unused) {
        super(owner, false);
        controller = layoutController;
        observer = layoutObserver;
        ui = application == null ? null : application.getUIManager();
        setTitle(text("23028.4", "Layout"));

        for (Iterator it = controller.getNodeLayoutNames().iterator(); it.hasNext();) {
            layoutCombo.addItem(it.next());
        }
        for (Iterator it = controller.getEdgeLayoutNames().iterator(); it.hasNext();) {
            layoutCombo.addItem(it.next());
        }
        layoutCombo.setSelectedItem(controller.getNodeLayoutContext());
        layoutCombo.setName("layoutCombo");
        layoutCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showParameters();
            }
        });
        parameterTable.setName("parameterTable");

        JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
        north.add(new JLabel(text("graphlayout.dialog.layout", "Layout")));
        north.add(layoutCombo);

        JButton apply = new JButton(text("graphlayout.dialog.apply", "Apply"));
        apply.setName("apply");
        apply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runLayout();
            }
        });
        JButton close = new JButton(text("23004", "Close"));
        close.setName("close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        south.add(apply);
        south.add(close);

        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(parameterTable), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(380, 260);
        showParameters();
    }

    /**
     * @param attributeEditorTranslator translates parameter names (a UIManager), or <code>null</code>
     */
    public void setAttributeEditorTranslator(Object attributeEditorTranslator) {
        translator = attributeEditorTranslator;
        showParameters();
    }

    private String text(String key, String fallback) {
        return ui != null && ui.containsKey(key) ? ui.getText(key) : fallback;
    }

    private String selectedLayout() {
        return (String) layoutCombo.getSelectedItem();
    }

    /** Fills the table from the selected layout's parameter set (column 0 translated, the name kept as row key). */
    private void showParameters() {
        parameterModel.setRowCount(0);
        parameterModel.setColumnIdentifiers(new Object[] {"", ""});
        AttributeSet attributes = controller.getLayoutAttributeSet(selectedLayout());
        if (attributes == null) {
            return;
        }
        for (Iterator it = attributes.iterator(); it.hasNext();) {
            Attribute a = (Attribute) it.next();
            String label = a.getName();
            if (translator instanceof UIManager && ((UIManager) translator).containsKey(label)) {
                label = ((UIManager) translator).getText(label);
            }
            parameterModel.addRow(new Object[] {new ParameterName(a.getName(), label), String.valueOf(a.getValue())});
        }
    }

    /**
     * Stores the edited parameters, then runs the selected layout between journalPreAction and
     * journalPostAction of the view, with the observer attached; a failure is shown in a message box.
     */
    private void runLayout() {
        if (parameterTable.isEditing()) {
            parameterTable.getCellEditor().stopCellEditing();
        }
        String name = selectedLayout();
        AttributeSet attributes = controller.getLayoutAttributeSet(name);
        try {
            for (int row = 0; row < parameterModel.getRowCount(); row++) {
                String key = ((ParameterName) parameterModel.getValueAt(row, 0)).name;
                Object old = attributes.getValue(key);
                attributes.put(key, AttributeFactory.parseValue((String) parameterModel.getValueAt(row, 1), old.getClass()));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        VisualGraphView view = controller.getVisualGraphView();
        if (view != null) {
            view.journalPreAction();
        }
        if (observer != null) {
            controller.addObserver(observer);
        }
        if (controller.getEdgeLayoutNames().contains(name)) {
            controller.setEdgeLayoutContext(name);
            controller.applyEdgeLayout();
        } else {
            controller.apply(name);
        }
        if (observer != null) {
            controller.deleteObserver(observer);
        }
        if (view != null) {
            view.updateView(false);
            view.journalPostAction();
        }
        if (controller.error()) {
            JOptionPane.showMessageDialog(this, controller.getErrorMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** A parameter's name with its shown label. */
    private static class ParameterName {
        final String name;
        final String label;

        ParameterName(String name, String label) {
            this.name = name;
            this.label = label;
        }

        public String toString() {
            return label;
        }
    }
}

/*
 * Stand-in for the framework class com.fensanix.gui.swing.dock.core.WindowListDialog: a modal dialog
 * listing the views of the dock area (tool windows and documents); the chosen one is shown (a closed
 * tool window comes back) or closed. "Show all" also lists the closed tool windows.
 */
package com.fensanix.gui.swing.dock.core;

import com.fensanix.gui.swing.document.UnnamedDockMDIComponent_getView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class WindowListDialog extends JDialog {
	private final UnnamedDockMDIComponent_getView view;
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);
	private final JCheckBox showAll = new JCheckBox("Show all windows");
	private final JButton show = new JButton("Show");
	private final JButton close = new JButton("Close window");

	/**
	 * A modal dialog over the frame listing the views of the dock area.
	 * @param frame the owner (may be null)
	 * @param view the dock area
	 * @param showAllWindows whether the closed tool windows are listed too
	 */
	public WindowListDialog(Frame frame, UnnamedDockMDIComponent_getView view, boolean showAllWindows) {
		super(frame, "Windows", true);
		this.view = view;
		list.setName("windowList");
		showAll.setName("showAll");
		show.setName("show");
		close.setName("close");
		showAll.setSelected(showAllWindows);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
				TabEntry entry = (TabEntry) value;
				super.getListCellRendererComponent(l, entry.isShown() ? entry.getName() : entry.getName() + " (closed)",
						index, selected, focus);
				setIcon(entry.getIcon());
				return this;
			}
		});
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateButtons();
			}
		});
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
					showSelected();
				}
			}
		});
		showAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fill();
			}
		});
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSelected();
			}
		});
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WindowListDialog.this.view.closeEntry((TabEntry) list.getSelectedValue());
				fill();
			}
		});
		JButton ok = new JButton("OK");
		ok.setName("ok");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(show);
		buttons.add(close);
		buttons.add(ok);
		JPanel content = new JPanel(new BorderLayout(0, 6));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(showAll, BorderLayout.NORTH);
		content.add(new JScrollPane(list), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		fill();
		setSize(360, 320);
		setLocationRelativeTo(frame);
	}

	/** Lists the shown views (all views with "show all"). */
	private void fill() {
		model.clear();
		for (Iterator it = view.getTabEntries().iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (entry.isShown() || showAll.isSelected()) {
				model.addElement(entry);
			}
		}
		updateButtons();
	}

	private void updateButtons() {
		show.setEnabled(list.getSelectedValue() != null);
		close.setEnabled(list.getSelectedValue() != null && ((TabEntry) list.getSelectedValue()).isShown());
	}

	/** Shows (and selects) the chosen view and closes the dialog. */
	private void showSelected() {
		view.showEntry((TabEntry) list.getSelectedValue());
		dispose();
	}

	/**
	 * Whether the closed tool windows were listed when the dialog was left.
	 */
	public boolean isShowAll() {
		return showAll.isSelected();
	}
}

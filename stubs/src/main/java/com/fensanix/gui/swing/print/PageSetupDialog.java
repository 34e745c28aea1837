/*
 * Stand-in for the framework class com.fensanix.gui.swing.print.PageSetupDialog: a plain dialog
 * to choose paper (A4, A3, A5, Letter, Legal), orientation, margins (cm), print scale (%) and
 * whether subgraph backgrounds are printed.
 */
package com.fensanix.gui.swing.print;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintUtil;

public class PageSetupDialog extends JDialog {
	/** Paper names and sizes in points (portrait). */
	static final String[] PAPER_NAMES = {"A4", "A3", "A5", "Letter", "Legal"};
	static final double[][] PAPER_SIZES = {{595.28, 841.89}, {841.89, 1190.55}, {419.53, 595.28}, {612, 792}, {612, 1008}};

	private final JComboBox paper = new JComboBox(PAPER_NAMES);
	private final JComboBox orientation;
	private final JSpinner[] margins = new JSpinner[4];
	private final JSpinner scale;
	private final JCheckBox background;
	private boolean cancelled = true;
	private BasePageFormat result;

	/**
	 * @param uiManager the texts
	 * @param frame the owner
	 * @param pageFormat the format shown first
	 * @param view the view to be printed
	 */
	public PageSetupDialog(UIManager uiManager, java.awt.Frame frame, BasePageFormat pageFormat, VisualGraphView view) {
		super(frame, text(uiManager, "23007", "Page Setup"), true);
		result = pageFormat;
		orientation = new JComboBox(new String[] {text(uiManager, "pagesetup.portrait", "Portrait"),
			text(uiManager, "pagesetup.landscape", "Landscape")});
		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 4));
		fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		fields.add(new JLabel(text(uiManager, "pagesetup.paper", "Paper")));
		fields.add(paper);
		fields.add(new JLabel(text(uiManager, "pagesetup.orientation", "Orientation")));
		fields.add(orientation);
		String[] marginNames = {"left", "top", "right", "bottom"};
		double[] m = pageFormat.getMargins();
		for (int i = 0; i < 4; i++) {
			margins[i] = new JSpinner(new SpinnerNumberModel(round(m[i] / PrintUtil.CM), 0.0, 20.0, 0.1));
			fields.add(new JLabel(text(uiManager, "pagesetup.margin." + marginNames[i], "Margin " + marginNames[i] + " (cm)")));
			fields.add(margins[i]);
		}
		scale = new JSpinner(new SpinnerNumberModel((int)Math.round(pageFormat.getScale() * 100), 1, 1000, 5));
		fields.add(new JLabel(text(uiManager, "pagesetup.scale", "Scale (%)")));
		fields.add(scale);
		background = new JCheckBox(text(uiManager, "pagesetup.subgraphBackground", "Print group backgrounds"),
			pageFormat.printSubgraphBackground());
		fields.add(background);
		for (int i = 0; i < PAPER_SIZES.length; i++) {
			if (Math.abs(PAPER_SIZES[i][0] - pageFormat.getPaperWidth()) < 1
					&& Math.abs(PAPER_SIZES[i][1] - pageFormat.getPaperHeight()) < 1) {
				paper.setSelectedIndex(i);
			}
		}
		orientation.setSelectedIndex(pageFormat.getOrientation() == PageFormat.LANDSCAPE ? 1 : 0);

		JButton ok = new JButton(text(uiManager, "dialog.ok", "OK"));
		JButton cancel = new JButton(text(uiManager, "dialog.cancel", "Cancel"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result = readFields();
				cancelled = false;
				dispose();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getRootPane().setDefaultButton(ok);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}

	private static double round(double value) {
		return Math.round(value * 10) / 10.0;
	}

	/** @return the text of the key, or the fallback when the bundle lacks it */
	static String text(UIManager uiManager, String key, String fallback) {
		return uiManager != null && uiManager.containsKey(key) ? uiManager.getText(key) : fallback;
	}

	private BasePageFormat readFields() {
		double[] size = PAPER_SIZES[paper.getSelectedIndex()];
		double[] m = new double[4];
		for (int i = 0; i < 4; i++) {
			m[i] = ((Number)margins[i].getValue()).doubleValue() * PrintUtil.CM;
		}
		return new BasePageFormat(size[0], size[1],
			orientation.getSelectedIndex() == 1 ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT, m,
			((Number)scale.getValue()).intValue() / 100.0, background.isSelected());
	}

	/** @return the chosen format after OK, else the format given */
	public BasePageFormat getPageFormat() {
		return result;
	}

	/** @return true unless the dialog was closed with OK */
	public boolean wasCancelled() {
		return cancelled;
	}
}

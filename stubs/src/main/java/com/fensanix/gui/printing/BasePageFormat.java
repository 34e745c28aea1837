/*
 * Stand-in for the framework class com.fensanix.gui.printing.BasePageFormat: paper size,
 * orientation and margins (in points, 1/72 inch), the print scale (model units to points), whether
 * subgraph backgrounds are printed, and the view paint kept while printing.
 */
package com.fensanix.gui.printing;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Arrays;

import com.fensanix.graph.view.UnnamedVisualGraphView_getPaint;

public class BasePageFormat {
	private final double paperWidth;
	private final double paperHeight;
	private final int orientation;
	private final double[] margins;
	private final double scale;
	private final boolean subgraphBackground;
	private UnnamedVisualGraphView_getPaint viewPaint;

	/**
	 * @param paperWidth paper width in points (portrait)
	 * @param paperHeight paper height in points (portrait)
	 * @param orientation PageFormat.PORTRAIT or PageFormat.LANDSCAPE
	 * @param margins left, top, right, bottom margin in points (of the oriented page)
	 * @param scale points per model unit
	 * @param subgraphBackground true to print the backgrounds of subgraphs
	 */
	public BasePageFormat(double paperWidth, double paperHeight, int orientation, double[] margins, double scale,
			boolean subgraphBackground) {
		this.paperWidth = paperWidth;
		this.paperHeight = paperHeight;
		this.orientation = orientation;
		this.margins = (double[])margins.clone();
		this.scale = scale;
		this.subgraphBackground = subgraphBackground;
	}

	/** @return paper width in points (portrait) */
	public double getPaperWidth() {
		return paperWidth;
	}

	/** @return paper height in points (portrait) */
	public double getPaperHeight() {
		return paperHeight;
	}

	/** @return PageFormat.PORTRAIT or PageFormat.LANDSCAPE */
	public int getOrientation() {
		return orientation;
	}

	/** @return a copy of the margins left, top, right, bottom in points */
	public double[] getMargins() {
		return (double[])margins.clone();
	}

	/** @return points per model unit */
	public double getScale() {
		return scale;
	}

	/** @return true when subgraph backgrounds are printed */
	public boolean printSubgraphBackground() {
		return subgraphBackground;
	}

	/** @return the view paint kept with the format */
	public Object getViewPaint() {
		return viewPaint;
	}

	/** Keeps the view paint (restored on the view after printing). */
	public void setViewPaint(UnnamedVisualGraphView_getPaint viewPaint) {
		this.viewPaint = viewPaint;
	}

	/** @return true when paper, orientation, margins, scale and the background flag are the same */
	public boolean compare(BasePageFormat other) {
		return other != null && other.paperWidth == paperWidth && other.paperHeight == paperHeight
			&& other.orientation == orientation && Arrays.equals(other.margins, margins)
			&& other.scale == scale && other.subgraphBackground == subgraphBackground;
	}

	/** @return the java.awt.print form of the format */
	public PageFormat toPageFormat() {
		PageFormat pf = new PageFormat();
		pf.setOrientation(orientation);
		Paper paper = new Paper();
		paper.setSize(paperWidth, paperHeight);
		// the paper's imageable area is given unrotated: map the oriented margins back
		double left = margins[0], top = margins[1], right = margins[2], bottom = margins[3];
		if (orientation == PageFormat.LANDSCAPE) {
			paper.setImageableArea(bottom, left, paperWidth - bottom - top, paperHeight - left - right);
		} else {
			paper.setImageableArea(left, top, paperWidth - left - right, paperHeight - top - bottom);
		}
		pf.setPaper(paper);
		return pf;
	}

	/**
	 * @return a format of the java.awt.print one, with the given scale and background flag
	 */
	public static BasePageFormat fromPageFormat(PageFormat pf, double scale, boolean subgraphBackground) {
		return new BasePageFormat(pf.getPaper().getWidth(), pf.getPaper().getHeight(), pf.getOrientation(),
			new double[] {pf.getImageableX(), pf.getImageableY(), pf.getWidth() - pf.getImageableX() - pf.getImageableWidth(),
				pf.getHeight() - pf.getImageableY() - pf.getImageableHeight()}, scale, subgraphBackground);
	}
}

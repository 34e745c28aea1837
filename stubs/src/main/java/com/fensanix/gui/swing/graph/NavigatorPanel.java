/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.NavigatorPanel: shows the whole
 * graph of its provider view small, with a frame around the visible part; pressing or dragging
 * moves the visible part there. Tells zoom listeners the view's scale when it changes.
 */
package com.fensanix.gui.swing.graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import com.fensanix.composite.CompositeNavigator;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.Observable;
import com.fensanix.graph.view.VisualGraphPainter;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.swing.control.ZoomComboBox;

public class NavigatorPanel extends JPanel {
	/** Name of the renderer flag for antialiased painting. */
	static final String ANTIALIASING = "antialiasing";

	private static AttributeSet rendererConfiguration;

	private final List zoomListeners = new ArrayList();
	private VisualGraphView provider;
	private boolean updateDuringActing = true;
	private double lastScale = -1;
	/** the model rectangle shown, and the factor model -> panel, of the last painting */
	private Rectangle2D shown;
	private double factor;

	private final CompositeNavigator navigator = new CompositeNavigator() {
		public VisualGraphView getProvider() {
			return provider;
		}

		public void setProvider(VisualGraphView view) {
			provider = view;
			update(null, view);
		}
	};

	/** Creates an empty navigator. */
	public NavigatorPanel() {
		setBackground(Color.white);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				moveViewport(e.getX(), e.getY());
			}

			public void mouseDragged(MouseEvent e) {
				moveViewport(e.getX(), e.getY());
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/** @return a new renderer configuration: the Boolean flag "antialiasing", on for the navigator */
	static AttributeSet createRendererConfiguration(boolean antialiasing) {
		AttributeSet set = AttributeFactory.newInstance().newAttributeSet();
		set.put(ANTIALIASING, antialiasing ? Boolean.TRUE : Boolean.FALSE);
		// set by the layout commands while they run (low detail)
		set.put("suppress_details_all_items", Boolean.FALSE);
		return set;
	}

	/** @return the renderer flags of the navigators (shared) */
	public static AttributeSet getRendererConfiguration() {
		if (rendererConfiguration == null) {
			rendererConfiguration = createRendererConfiguration(true);
		}
		return rendererConfiguration;
	}

	/** Adds a listener told the view's scale when it changes. */
	public void addZoomValueListener(CompositeNavigator.ZoomValueListener listener) {
		zoomListeners.add(listener);
	}

	/** Adds a zoom combo box, told the view's scale when it changes. */
	public void addZoomValueListener(final ZoomComboBox comboBox) {
		addZoomValueListener(new CompositeNavigator.ZoomValueListener() {
			public void zoomValueChanged(double zoom) {
				comboBox.zoomValueChanged(zoom);
			}
		});
	}

	/** @return the navigator whose provider is the shown view */
	public CompositeNavigator getCompositeNavigator() {
		return navigator;
	}

	/** With false the navigator does not repaint while the view is acting (a layout runs). */
	public void setUpdateDuringActing(boolean update) {
		updateDuringActing = update;
	}

	/**
	 * Called when the view changed: repaints, and tells the zoom listeners a new scale.
	 */
	public void update(Observable observable, Object argument) {
		if (provider != null && provider.getScaleX() != lastScale) {
			lastScale = provider.getScaleX();
			for (Iterator it = new ArrayList(zoomListeners).iterator(); it.hasNext();) {
				((CompositeNavigator.ZoomValueListener)it.next()).zoomValueChanged(lastScale);
			}
		}
		if (provider == null || updateDuringActing || !provider.isActing()) {
			repaint();
		}
	}

	/** @return the visible part of the view (model), null if unknown */
	private Rectangle2D viewport() {
		double[] v = provider.getViewportValues();
		if (v == null || v.length < 4) {
			return null;
		}
		return new Rectangle2D.Double(v[0], v[1], v[2], v[3]);
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		shown = null;
		if (provider == null || getWidth() < 4 || getHeight() < 4) {
			return;
		}
		Boundary box = provider.getBoundingBox();
		Rectangle2D area = box != null ? new Rectangle2D.Double(box.left, box.top, box.getWidth(), box.getHeight()) : null;
		Rectangle2D viewport = viewport();
		if (viewport != null) {
			area = area == null ? viewport : area.createUnion(viewport);
		}
		if (area == null) {
			return;
		}
		double margin = Math.max(area.getWidth(), area.getHeight()) * 0.05 + 1;
		shown = new Rectangle2D.Double(area.getX() - margin, area.getY() - margin,
			area.getWidth() + 2 * margin, area.getHeight() + 2 * margin);
		factor = Math.min(getWidth() / shown.getWidth(), getHeight() / shown.getHeight());
		Graphics2D g = (Graphics2D)graphics.create();
		if (Boolean.TRUE.equals(getRendererConfiguration().getValue(ANTIALIASING))) {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		g.scale(factor, factor);
		g.translate(-shown.getX(), -shown.getY());
		VisualGraphPainter.paintView(provider, g, false);
		if (viewport != null) {
			g.setColor(Color.red);
			g.setStroke(new BasicStroke((float)(2 / factor)));
			g.draw(viewport);
		}
		g.dispose();
	}

	/** Centres the visible part of the view on the model point under the panel point. */
	private void moveViewport(int x, int y) {
		if (provider == null || shown == null) {
			return;
		}
		double[] v = provider.getViewportValues();
		double[] values = provider.getViewValues();
		if (v == null || v.length < 4) {
			return;
		}
		double mx = shown.getX() + x / factor;
		double my = shown.getY() + y / factor;
		provider.setViewportAndViewValues(new double[] {mx - v[2] / 2, my - v[3] / 2, v[2], v[3]}, values);
		provider.updateView();
		repaint();
	}
}

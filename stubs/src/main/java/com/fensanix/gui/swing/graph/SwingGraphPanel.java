/*
 * Stand-in for the framework class com.fensanix.gui.swing.graph.SwingGraphPanel: the Swing
 * component of a graph document. It shows its VisualGraphView at the view's scale in a scroll
 * pane (painting through VisualGraphView.paint), with rulers when the view's ruler is visible;
 * selects by click (shift adds) and rubber band, moves the selection by drag as one undo step,
 * draws edges in connect mode (view mode 1024), zooms in zoom-rectangle mode (2048), shows the
 * popup of its popup menu source, takes repository elements and files dropped onto it, and keeps
 * the document's modified flag.
 */
package com.fensanix.gui.swing.graph;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.coordinate.CoordinateSystem;
import com.fensanix.composite.defaultimpl.table.TableUtilities;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.attribute.AttributableOnSetCollection;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.GenericAttributableOnSet;
import com.fensanix.graph.controller.GraphController;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.graph.view.TableComposite;
import com.fensanix.graph.view.VisualEdge;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graphics.Boundary;
import com.fensanix.graphics.Coordinate;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.JPopupMenuSourceWithUpdateUI;
import com.fensanix.gui.swing.dnd.DocumentDropHandler;
import com.fensanix.gui.swing.dnd.DragContext;

public class SwingGraphPanel extends JPanel implements GraphPanel {
	/** Debug switch of the repaint manager (toggled by a debug command; only kept). */
	public boolean DEBUG_REPAINTMANAGER;

	/** Mode flag of the view: connect mode. */
	private static final int MODE_CONNECT = 1024;
	/** Mode flag of the view: zoom rectangle mode. */
	private static final int MODE_ZOOM_RECTANGLE = 2048;
	/** Width of a ruler in pixels. */
	private static final int RULER = 20;
	/** The transfer flavor of a repository element (a VisualGraphObject in this JVM). */
	private static final DataFlavor ELEMENT_FLAVOR = elementFlavor();

	/** Name of the panel attribute switching antialiased painting. */
	private static final String ANTIALIASING = "antialiasing";

	private static AttributeSet rendererConfigurationLowDetail;

	private final VisualGraphView view;
	private final GraphController controller;
	private final DragContext dragContext;
	private final Canvas canvas = new Canvas();
	private final JScrollPane scrollPane = new JScrollPane(canvas);
	private final Ruler horizontalRuler = new Ruler(true);
	private final Ruler verticalRuler = new Ruler(false);
	private final SwingGraphPanelAttributableOnSetDelegate attributableOnSetDelegate;
	/** the panel's own settings, shown by the attribute editor when nothing is selected */
	private final AttributeSet panelSettings = AttributeFactory.newInstance().newAttributeSet();
	private final AttributableOnSet panelAttributable = new GenericAttributableOnSet(panelSettings);
	private JPopupMenuSourceWithUpdateUI popupMenuSource;
	private Coordinate recentPopupCoordinate;
	private boolean modified;
	/** content signature after the last change, to tell edits from selection or scale changes */
	private String contentSignature;
	/** scale the canvas was last laid out for */
	private double laidOutScale = -1;
	/** true while the panel itself changes the view's viewport */
	private boolean syncingViewport;

	/** interaction state */
	private Point pressPoint;
	private Point dragPoint;
	private Coordinate lastModelPoint;
	private VisualNode connectSource;
	private boolean moving;
	private boolean movedSomething;
	private boolean rubberBand;
	private boolean rubberBandAdds;
	/** the object grabbed for a move; its corner snaps to the grid */
	private VisualGraphObject grabbed;

	/**
	 * @param view the view to show
	 * @param controller the controller of the view's graph
	 * @param dragContext the application's drag context, may be null
	 */
	public SwingGraphPanel(VisualGraphView view, GraphController controller, DragContext dragContext) {
		super(new BorderLayout());
		this.view = view;
		this.controller = controller;
		this.dragContext = dragContext;
		attributableOnSetDelegate = new ViewAttributableOnSetDelegate();
		panelSettings.put(ANTIALIASING, view.isAntialias() ? Boolean.TRUE : Boolean.FALSE);
		add(scrollPane, BorderLayout.CENTER);
		scrollPane.setColumnHeaderView(horizontalRuler);
		scrollPane.setRowHeaderView(verticalRuler);
		scrollPane.getVerticalScrollBar().setUnitIncrement(16);
		scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
		scrollPane.getViewport().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				storeViewport();
			}
		});
		contentSignature = computeContentSignature();
		view.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				viewChanged();
			}
		});
		MouseHandler mouseHandler = new MouseHandler();
		canvas.addMouseListener(mouseHandler);
		canvas.addMouseMotionListener(mouseHandler.motion);
		new DropTarget(canvas, DnDConstants.ACTION_COPY, new DropHandler());
		updateRulers();
	}

	/** The inner component painting the view. */
	private class Canvas extends JComponent {
		Canvas() {
			setOpaque(true);
			setBackground(Color.white);
			setFocusable(true);
		}

		public Dimension getPreferredSize() {
			CoordinateSystem cs = view.getCoordinateSystem();
			return new Dimension(
				(int)Math.ceil((cs.getScaleMaximum(0) - cs.getScaleMinimum(0)) * view.getScaleX()),
				(int)Math.ceil((cs.getScaleMaximum(1) - cs.getScaleMinimum(1)) * view.getScaleY()));
		}

		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D)graphics.create();
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
			paintView(g, view.isActing()
				? Boolean.TRUE.equals(getRendererConfigurationLowDetail().getValue(NavigatorPanel.ANTIALIASING))
				: antialiasing());
			paintInteraction(g);
			g.dispose();
		}
	}

	/** A ruler above or left of the canvas, marking model units every 100 (labelled) and 10. */
	private class Ruler extends JComponent {
		private final boolean horizontal;

		Ruler(boolean horizontal) {
			this.horizontal = horizontal;
		}

		public Dimension getPreferredSize() {
			Dimension d = canvas.getPreferredSize();
			return horizontal ? new Dimension(d.width, RULER) : new Dimension(RULER, d.height);
		}

		protected void paintComponent(Graphics graphics) {
			Graphics2D g = (Graphics2D)graphics;
			g.setColor(new Color(235, 235, 235));
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.darkGray);
			CoordinateSystem cs = view.getCoordinateSystem();
			int axis = horizontal ? 0 : 1;
			double scale = horizontal ? view.getScaleX() : view.getScaleY();
			double min = cs.getScaleMinimum(axis);
			int step = scale * 10 >= 4 ? 10 : 100;
			for (int unit = (int)Math.ceil(min / step) * step; unit <= cs.getScaleMaximum(axis); unit += step) {
				int pos = (int)Math.round((unit - min) * scale);
				int length = unit % 100 == 0 ? RULER : RULER / 3;
				if (horizontal) {
					g.drawLine(pos, RULER - length, pos, RULER);
				} else {
					g.drawLine(RULER - length, pos, RULER, pos);
				}
				if (unit % 100 == 0 && scale * 100 >= 30) {
					if (horizontal) {
						g.drawString(String.valueOf(unit), pos + 2, 10);
					} else {
						g.drawString(String.valueOf(unit), 1, pos + 11);
					}
				}
			}
		}
	}

	/**
	 * Paints the view at its scale, the drawing area's origin at (0, 0).
	 * @param g the graphics, in canvas pixels
	 * @param antialias true for antialiased painting
	 */
	private void paintView(Graphics2D g, boolean antialias) {
		CoordinateSystem cs = view.getCoordinateSystem();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
			antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		Graphics2D mg = (Graphics2D)g.create();
		mg.scale(view.getScaleX(), view.getScaleY());
		mg.translate(-cs.getScaleMinimum(0), -cs.getScaleMinimum(1));
		view.paint(mg);
		mg.dispose();
	}

	/** Paints the rubber band, zoom rectangle or the edge being drawn. */
	private void paintInteraction(Graphics2D g) {
		if (pressPoint == null || dragPoint == null) {
			return;
		}
		g.setColor(Color.blue);
		g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {4f, 4f}, 0f));
		if (connectSource != null) {
			g.drawLine(pressPoint.x, pressPoint.y, dragPoint.x, dragPoint.y);
		} else if (rubberBand) {
			Rectangle r = pixelRectangle();
			g.drawRect(r.x, r.y, r.width, r.height);
		}
	}

	private Rectangle pixelRectangle() {
		return new Rectangle(Math.min(pressPoint.x, dragPoint.x), Math.min(pressPoint.y, dragPoint.y),
			Math.abs(dragPoint.x - pressPoint.x), Math.abs(dragPoint.y - pressPoint.y));
	}

	/** @return the model point of a canvas pixel */
	private Coordinate toModel(Point p) {
		CoordinateSystem cs = view.getCoordinateSystem();
		return new Coordinate((int)Math.round(p.x / view.getScaleX() + cs.getScaleMinimum(0)),
			(int)Math.round(p.y / view.getScaleY() + cs.getScaleMinimum(1)));
	}

	/** @return the canvas pixel of a model point */
	private Point toPixel(double x, double y) {
		CoordinateSystem cs = view.getCoordinateSystem();
		return new Point((int)Math.round((x - cs.getScaleMinimum(0)) * view.getScaleX()),
			(int)Math.round((y - cs.getScaleMinimum(1)) * view.getScaleY()));
	}

	/** @return the antialiasing setting of the panel's attributes, handed on to the view */
	private boolean antialiasing() {
		boolean on = Boolean.TRUE.equals(panelSettings.getValue(ANTIALIASING));
		if (view.isAntialias() != on) {
			view.setAntialias(on);
		}
		return on;
	}

	/** Mouse interaction on the canvas. */
	private class MouseHandler extends MouseAdapter {
		final MouseMotionAdapter motion = new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				dragged(e);
			}
		};

		public void mousePressed(MouseEvent e) {
			canvas.requestFocusInWindow();
			if (e.isPopupTrigger()) {
				showPopup(e);
				return;
			}
			if (e.getButton() != MouseEvent.BUTTON1) {
				return;
			}
			pressPoint = e.getPoint();
			dragPoint = null;
			lastModelPoint = toModel(e.getPoint());
			if (view.isModeEnabled(MODE_ZOOM_RECTANGLE)) {
				rubberBand = true;
				return;
			}
			VisualGraphObject hit = view.getVisualGraphObjectAt(lastModelPoint.components[0], lastModelPoint.components[1]);
			if (view.isModeEnabled(MODE_CONNECT)) {
				connectSource = hit instanceof VisualNode ? (VisualNode)hit : null;
				if (connectSource == null) {
					pressPoint = null;
				}
				return;
			}
			if (hit != null && view.isAllowedByRules("selectable")) {
				BaseComposite composite = hit.getBaseComposite();
				if (e.isShiftDown()) {
					composite.setSelected(!composite.isSelected());
				} else if (!composite.isSelected()) {
					view.unselectAll();
					composite.setSelected(true);
				}
				moving = composite.isSelected() && view.isAllowedByRules("movable");
				grabbed = hit;
				movedSomething = false;
				if (composite instanceof TableComposite) {
					// a click into a table also selects the cell under it (shift adds one)
					TableComposite table = (TableComposite)composite;
					int[] cell = TableUtilities.getGridCoordinates(table, lastModelPoint.components[0] - table.getLocation().components[0],
						lastModelPoint.components[1] - table.getLocation().components[1]);
					if (!e.isShiftDown()) {
						table.selectCell(-1, -1);
					}
					table.selectCell(cell[0], cell[1]);
				}
				postSelect();
			} else {
				if (!e.isShiftDown()) {
					view.unselectAll();
					postSelect();
				}
				rubberBand = view.isAllowedByRules("selectable");
				rubberBandAdds = e.isShiftDown();
			}
		}

		void dragged(MouseEvent e) {
			if (pressPoint == null) {
				return;
			}
			dragPoint = e.getPoint();
			if (moving) {
				Coordinate now = toModel(e.getPoint());
				int dx = now.components[0] - lastModelPoint.components[0];
				int dy = now.components[1] - lastModelPoint.components[1];
				if (dx != 0 || dy != 0) {
					if (!movedSomething) {
						view.journalPreAction();
						view.setActing(true);
						movedSomething = true;
					}
					VisualOperations.translate(view.getSelection(), new Coordinate(dx, dy));
					lastModelPoint = now;
					view.updateView();
				}
			}
			canvas.scrollRectToVisible(new Rectangle(e.getX(), e.getY(), 1, 1));
			canvas.repaint();
		}

		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				showPopup(e);
				return;
			}
			if (pressPoint == null) {
				return;
			}
			try {
				if (moving) {
					if (movedSomething) {
						snapToGrid();
						view.setActing(false);
						view.journalPostAction();
						view.updateView();
						setModified();
					}
				} else if (connectSource != null) {
					Coordinate end = toModel(e.getPoint());
					VisualGraphObject target = view.getVisualGraphObjectAt(end.components[0], end.components[1]);
					if (target instanceof VisualNode && dragPoint != null && view.acceptsEdge(connectSource, (VisualNode)target)) {
						view.journalPreAction();
						VisualEdge edge = view.connect(connectSource, (VisualNode)target);
						view.journalPostAction();
						if (edge != null) {
							setModified();
						}
					}
				} else if (rubberBand && dragPoint != null) {
					Coordinate a = toModel(pressPoint);
					Coordinate b = toModel(dragPoint);
					Boundary box = new Boundary(Math.min(a.components[0], b.components[0]),
						Math.min(a.components[1], b.components[1]), Math.max(a.components[0], b.components[0]),
						Math.max(a.components[1], b.components[1]));
					if (view.isModeEnabled(MODE_ZOOM_RECTANGLE)) {
						zoomToRectangle(box);
					} else {
						if (!rubberBandAdds) {
							view.unselectAll();
						}
						for (Iterator it = view.getVisualGraphObjectsIn(box).iterator(); it.hasNext();) {
							((VisualGraphObject)it.next()).getBaseComposite().setSelected(true);
						}
						postSelect();
					}
				}
			} finally {
				pressPoint = null;
				dragPoint = null;
				connectSource = null;
				moving = false;
				rubberBand = false;
				canvas.repaint();
			}
		}
	}

	/** Scales the view so that the model box fills the visible area and scrolls to it. */
	private void zoomToRectangle(Boundary box) {
		if (box.getWidth() < 2 || box.getHeight() < 2) {
			return;
		}
		Dimension visible = scrollPane.getViewport().getExtentSize();
		double scale = VisualOperations.validateZoom(Math.min(visible.getWidth() / box.getWidth(),
			visible.getHeight() / box.getHeight()));
		setZoom(scale, scale);
		Point corner = toPixel(box.left, box.top);
		scrollPane.getViewport().setViewPosition(clampViewPosition(corner));
	}

	/** Moves the selection so that the grabbed object's corner lies on the grid when the grid snaps (within its strength). */
	private void snapToGrid() {
		CoordinateSystem cs = view.getCoordinateSystem();
		Coordinate at = grabbed.getBaseComposite().getLocation();
		int x = at.components[0] - (int)cs.getScaleMinimum(0);
		int y = at.components[1] - (int)cs.getScaleMinimum(1);
		VisualOperations.translate(view.getSelection(), new Coordinate(view.getGrid().snap(x) - x, view.getGrid().snap(y) - y));
	}

	private Point clampViewPosition(Point p) {
		Dimension size = canvas.getPreferredSize();
		Dimension extent = scrollPane.getViewport().getExtentSize();
		return new Point(Math.max(0, Math.min(p.x, size.width - extent.width)),
			Math.max(0, Math.min(p.y, size.height - extent.height)));
	}

	/** Shows the popup of the popup menu source at the mouse and keeps the model point. */
	private void showPopup(MouseEvent e) {
		recentPopupCoordinate = toModel(e.getPoint());
		Object menu = popupMenu();
		if (menu instanceof JPopupMenu) {
			((JPopupMenu)menu).show(canvas, e.getX(), e.getY());
		}
	}

	/** @return the popup menu of the source for this panel, or null */
	private Object popupMenu() {
		return popupMenuSource == null ? null : popupMenuSource.getPopupMenu(this);
	}

	/** Takes repository elements (deep copy at the drop point) and files (opened as documents). */
	private class DropHandler extends DropTargetAdapter {
		public void dragEnter(DropTargetDragEvent e) {
			if (draggedElement() == null && !e.isDataFlavorSupported(ELEMENT_FLAVOR)
					&& !e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.rejectDrag();
			} else {
				e.acceptDrag(DnDConstants.ACTION_COPY);
			}
		}

		public void drop(DropTargetDropEvent e) {
			e.acceptDrop(DnDConstants.ACTION_COPY);
			if (DocumentDropHandler.dropFiles(SwingGraphPanel.this, e.getTransferable())) {
				e.dropComplete(true);
				return;
			}
			VisualGraphObject element = null;
			try {
				element = draggedElement();
				if (element == null && e.isDataFlavorSupported(ELEMENT_FLAVOR)) {
					element = (VisualGraphObject)e.getTransferable().getTransferData(ELEMENT_FLAVOR);
				}
			} catch (Exception ex) {
				element = null;
			}
			if (element != null) {
				dropElement(element, toModel(e.getLocation()));
			}
			e.dropComplete(element != null);
		}
	}

	/** @return the element the drag context carries, null if none */
	private VisualGraphObject draggedElement() {
		return dragContext != null ? dragContext.getDraggedObject() : null;
	}

	/**
	 * Adds a copy of a repository element: a node with its top-left corner at the point; an edge
	 * between the node at the point and the nearest other node (nothing without two nodes).
	 */
	private void dropElement(VisualGraphObject element, Coordinate at) {
		VisualGraphObject copy = (VisualGraphObject)element.deepCopy();
		if (copy instanceof VisualEdge) {
			VisualGraphObject hit = view.getVisualGraphObjectAt(at.components[0], at.components[1]);
			VisualNode from = hit instanceof VisualNode ? (VisualNode)hit : nearestNode(at, null);
			VisualNode to = nearestNode(at, from);
			if (from == null || to == null || !view.acceptsEdge(from, to)) {
				return;
			}
			VisualEdge edge = (VisualEdge)copy;
			edge.setSource(from);
			edge.setTarget(to);
		} else {
			copy.getBaseComposite().setLocation(at);
		}
		view.journalPreAction();
		view.addVisualGraphObject(copy);
		view.unselectAll();
		copy.getBaseComposite().setSelected(true);
		view.journalPostAction();
		view.updateView();
		setModified();
		postSelect();
	}

	/** @return the top-level node whose centre is nearest to the point, other than the excluded one */
	private VisualNode nearestNode(Coordinate at, VisualNode excluded) {
		VisualNode best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Iterator it = view.getVisualGraphObjects(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof VisualNode && o != excluded) {
				Boundary b = ((VisualNode)o).getBaseComposite().getBoundingBox();
				double d = Math.pow(b.getCenterX() - at.components[0], 2) + Math.pow(b.getCenterY() - at.components[1], 2);
				if (d < bestDistance) {
					bestDistance = d;
					best = (VisualNode)o;
				}
			}
		}
		return best;
	}

	private static DataFlavor elementFlavor() {
		try {
			return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + VisualGraphObject.class.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	/** Follows a change of the view: new scale, viewport, rulers; marks content changes modified. */
	private void viewChanged() {
		if (laidOutScale != view.getScaleX()) {
			laidOutScale = view.getScaleX();
			canvas.revalidate();
			horizontalRuler.revalidate();
			verticalRuler.revalidate();
			scrollPane.validate();
		}
		updateRulers();
		followViewport();
		String signature = computeContentSignature();
		if (!signature.equals(contentSignature)) {
			contentSignature = signature;
			modified = true;
		}
		repaint();
	}

	/** Shows the rulers when the view's ruler is visible. */
	private void updateRulers() {
		boolean visible = view.getRuler() != null && view.getRuler().isVisible();
		// the headers' viewports, so that hidden rulers take no room
		scrollPane.getColumnHeader().setVisible(visible);
		scrollPane.getRowHeader().setVisible(visible);
		scrollPane.revalidate();
	}

	/** Scrolls to the view's viewport when somebody else (navigator, zoom to fit) changed it. */
	private void followViewport() {
		double[] viewport = view.getViewportValues();
		if (syncingViewport || viewport == null || viewport.length < 2) {
			return;
		}
		Point wanted = clampViewPosition(toPixel(viewport[0], viewport[1]));
		if (!wanted.equals(scrollPane.getViewport().getViewPosition())) {
			scrollPane.getViewport().setViewPosition(wanted);
		}
	}

	/** Hands the visible part (model) and the visible size (pixels) to the view. */
	private void storeViewport() {
		JViewport viewport = scrollPane.getViewport();
		Point p = viewport.getViewPosition();
		Dimension d = viewport.getExtentSize();
		Coordinate corner = toModel(p);
		syncingViewport = true;
		try {
			view.setViewportAndViewValues(
				new double[] {corner.components[0], corner.components[1], d.width / view.getScaleX(), d.height / view.getScaleY()},
				new double[] {d.width, d.height});
		} finally {
			syncingViewport = false;
		}
	}

	/** @return text of everything a file keeps of the graph (VisualGraphView.getContentKey) */
	private String computeContentSignature() {
		return view.getContentKey();
	}

	/**
	 * Binds Delete (delete selection) and the arrow keys (move selection, shift: by 10) on the canvas,
	 * performs the view's keyboard commands (VisualGraphView.getKeyboardCommand) for keys pressed in
	 * it, and tells the view which keys are held.
	 */
	public void enableKeyboardSupport(final SwingGraphPanel panel) {
		panel.canvas.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				view.setKeyPressed(e.getKeyCode(), true);
				Command command = view.getKeyboardCommand(KeyStroke.getKeyStrokeForEvent(e));
				if (command != null) {
					command.perform(panel);
					e.consume();
				}
			}

			public void keyReleased(KeyEvent e) {
				view.setKeyPressed(e.getKeyCode(), false);
			}
		});
		// in full screen the panel itself keeps the focus (ToggleFullscreenCommand): the same keys there
		panel.addKeyListener(panel.canvas.getKeyListeners()[0]);
		bindKey(panel, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "delete", 0, 0);
		int[] keys = {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN};
		int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
		for (int i = 0; i < keys.length; i++) {
			bindKey(panel, KeyStroke.getKeyStroke(keys[i], 0), "move" + i, steps[i][0], steps[i][1]);
			bindKey(panel, KeyStroke.getKeyStroke(keys[i], KeyEvent.SHIFT_DOWN_MASK), "moveFar" + i,
				10 * steps[i][0], 10 * steps[i][1]);
		}
	}

	private void bindKey(final SwingGraphPanel panel, KeyStroke key, String name, final int dx, final int dy) {
		// on the focused canvas, so that they come before the scroll pane's bindings of the same keys
		panel.canvas.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
		panel.canvas.getActionMap().put(name, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (dx == 0 && dy == 0) {
					panel.deleteSelection();
				} else if (!view.getSelection().isEmpty() && view.isAllowedByRules("movable")) {
					view.journalPreAction();
					VisualOperations.translate(view.getSelection(), new Coordinate(dx, dy));
					view.journalPostAction();
					view.updateView();
					panel.setModified();
				}
			}
		});
	}

	/** @return the model point of the last popup, null before the first */
	public Object getRecentPopupMenuMouseCoordinate() {
		return recentPopupCoordinate;
	}

	/**
	 * @return the renderer flags for low-detail painting (Boolean attributes), one set shared by
	 * all panels
	 */
	public static AttributeSet getRendererConfigurationLowDetail() {
		if (rendererConfigurationLowDetail == null) {
			rendererConfigurationLowDetail = NavigatorPanel.createRendererConfiguration(false);
		}
		return rendererConfigurationLowDetail;
	}

	/** @return true when the view paints antialiased */
	public boolean isAntialiasing() {
		return antialiasing();
	}

	/** Switches antialiased painting on or off. */
	public void setAntialiasing(boolean antialiasing) {
		panelSettings.put(ANTIALIASING, antialiasing ? Boolean.TRUE : Boolean.FALSE);
		view.setAntialias(antialiasing);
		repaint();
	}

	/** Whether the panel scales with its size: ignored, the stand-in always shows the set scale. */
	public void setAutoScale(boolean autoScale) {
	}

	/** Sets the source whose getPopupMenu(Object) gives the popup of the panel. */
	public void setJPopupMenuSource(JPopupMenuSourceWithUpdateUI source) {
		popupMenuSource = source;
	}

	/** Copies the selection (unless the rules make it not copyable). */
	public void copy() throws ClipboardOperationException {
		if (!view.isAllowedByRules("copyable")) {
			throw new ClipboardOperationException("not copyable");
		}
		view.copy();
	}

	/** Cuts the selection (one undo step; not while the rules make it not cutable). */
	public void cut() throws ClipboardOperationException {
		if (!view.isAllowedByRules("cutable")) {
			throw new ClipboardOperationException("not cutable");
		}
		view.journalPreAction();
		try {
			view.cut();
		} finally {
			view.journalPostAction();
		}
		setModified();
		repaint();
	}

	/** Pastes the clipboard at its places (one undo step). */
	public void paste() throws ClipboardOperationException {
		paste(null);
	}

	/**
	 * Pastes the clipboard (one undo step).
	 * @param coordinate the model point for the pasted elements (a Coordinate), null for their places
	 */
	public void paste(Object coordinate) {
		view.journalPreAction();
		try {
			view.paste((Coordinate)coordinate);
		} catch (ClipboardOperationException e) {
			return;
		} finally {
			view.journalPostAction();
		}
		setModified();
		postSelect();
	}

	/** Deletes the selection (one undo step; not while the rules make it not deletable). */
	public void deleteSelection() {
		if (view.getSelection().isEmpty() || !view.isAllowedByRules("deletable")) {
			return;
		}
		view.journalPreAction();
		view.deleteSelection();
		view.journalPostAction();
		view.updateView();
		setModified();
		postSelect();
	}

	/** @return the delegate naming the selection (or the view) as what the attribute editor shows */
	public SwingGraphPanelAttributableOnSetDelegate getAttributableOnSetDelegate() {
		return attributableOnSetDelegate;
	}

	/** @return the controller of the shown graph */
	public GraphController getGraphController() {
		return controller;
	}

	/** @return the shown view */
	public VisualGraphView getVisualGraph() {
		return view;
	}

	/** @return true when the view changed since the last setUnmodified */
	public boolean isModified() {
		return modified || !computeContentSignature().equals(contentSignature);
	}

	/** Marks the panel (and its document) modified. */
	public void setModified() {
		modified = true;
	}

	/** Marks the panel (and its document) unmodified. */
	public void setUnmodified() {
		contentSignature = computeContentSignature();
		modified = false;
	}

	/** Tells listeners of the view that the selection changed and repaints. */
	public void postSelect() {
		firePropertyChange("selection", null, Collections.unmodifiableList(new ArrayList(view.getSelection())));
		view.updateView();
		repaint();
	}

	/** Redoes one step. */
	public void redo() {
		if (view.redoPossible()) {
			view.redo();
			setModified();
			postSelect();
		}
	}

	/** Undoes one step. */
	public void undo() {
		if (view.undoPossible()) {
			view.undo();
			setModified();
			postSelect();
		}
	}

	/** Sets the scale, keeping the centre of the visible part in place. */
	public void setZoom(double scaleX, double scaleY) {
		JViewport viewport = scrollPane.getViewport();
		Dimension extent = viewport.getExtentSize();
		Point p = viewport.getViewPosition();
		Coordinate center = toModel(new Point(p.x + extent.width / 2, p.y + extent.height / 2));
		view.setScaleX(scaleX);
		view.setScaleY(scaleY);
		laidOutScale = scaleX;
		canvas.revalidate();
		horizontalRuler.revalidate();
		verticalRuler.revalidate();
		validate();
		Point c = toPixel(center.components[0], center.components[1]);
		viewport.setViewPosition(clampViewPosition(new Point(c.x - extent.width / 2, c.y - extent.height / 2)));
		storeViewport();
		repaint();
	}

	/**
	 * Names what the attribute editor shows: the selected objects, or the panel's own settings
	 * (attribute "antialiasing") when nothing is selected.
	 */
	private class ViewAttributableOnSetDelegate implements SwingGraphPanelAttributableOnSetDelegate {
		public void determineAttributableOnSet(AttributeEditor editor, VisualGraphView graphView) {
			List selection = graphView.getSelection();
			AttributableOnSet shown;
			if (selection.isEmpty()) {
				shown = panelAttributable;
			} else {
				AttributableOnSetCollection collection = selection.size() == 1
					? labelled((VisualGraphObject)selection.get(0)) : new AttributableOnSetCollection();
				for (Iterator it = selection.iterator(); it.hasNext();) {
					collection.addAttributableOnSet(it.next());
				}
				shown = collection;
			}
			if (editor != null) {
				editor.setAttributableOnSet(shown);
			}
		}

		public Object getAttributable() {
			return panelAttributable;
		}

		/** @return a collection whose attribute tree is the object's label (attribute "Label"), then its attributes */
		private AttributableOnSetCollection labelled(final VisualGraphObject o) {
			return new AttributableOnSetCollection() {
				public AttributeSet getAttributesTree() {
					AttributeSet set = new AttributeSet();
					set.add(new LabelAttribute(o, view));
					for (Iterator it = super.getAttributesTree().iterator(); it.hasNext();) {
						set.add((Attribute)it.next());
					}
					return set;
				}
			};
		}
	}
}

/*
 * Stand-in for the framework type returned by DockMDIComponent.getView(): the dock area. A fixed
 * split-pane layout of tab panes (tags side0 left top, side1 left bottom, side2 right top, side4 right
 * bottom, side3 below the editors, "editor" in the middle) holding the dockable views (TabEntry): tool
 * windows in the side panes, documents in the editor pane. Empty panes are hidden; a tab's popup
 * maximizes/restores its pane (also a double click), moves a tool window to another pane or closes it;
 * files dropped on the area go to the FileOpenHandler.
 */
package com.fensanix.gui.swing.document;

import com.fensanix.gui.swing.dock.core.FileOpenHandler;
import com.fensanix.gui.swing.dock.core.TabEntry;
import com.fensanix.gui.swing.dock.core.TabUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class UnnamedDockMDIComponent_getView extends JPanel {
	/** The tags of the tool window panes. */
	static final String[] SIDE_TAGS = {"side0", "side1", "side2", "side3", "side4"};
	/** Display names of the side panes (same order), for the "Move to" menu. */
	private static final String[] SIDE_NAMES = {"Left top", "Left bottom", "Right top", "Bottom", "Right bottom"};
	/** The tag of the documents' pane. */
	static final String EDITOR_PANE = "editor";

	private final DockMDIComponent dock;
	private final Map panes = new LinkedHashMap();
	private final List entries = new ArrayList();
	private final JSplitPane leftColumn;
	private final JSplitPane rightColumn;
	private final JSplitPane middle;
	private final JSplitPane leftSplit;
	private final JSplitPane rightSplit;
	private final JPanel leftPanel = new JPanel(new BorderLayout());
	private final JPanel rightPanel = new JPanel(new BorderLayout());
	private final int dividerSize;
	private final JSplitPane[] spare = new JSplitPane[7];
	private JTabbedPane maximizedPane;
	private JSplitPane maximizedParent;
	private boolean maximizedOnTop;
	private FileOpenHandler fileOpenHandler;
	private int[] pendingDividers;
	/** true while tabs are moved by the code, so tab selections are not taken as document activation */
	private boolean changing;

	UnnamedDockMDIComponent_getView(DockMDIComponent dock) {
		super(new BorderLayout());
		this.dock = dock;
		for (int i = 0; i < SIDE_TAGS.length; i++) {
			panes.put(SIDE_TAGS[i], createPane(SIDE_TAGS[i]));
		}
		final JTabbedPane editor = createPane(EDITOR_PANE);
		panes.put(EDITOR_PANE, editor);
		editor.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				TabEntry entry = entryOf(editor.getSelectedComponent());
				if (!changing && entry != null) {
					UnnamedDockMDIComponent_getView.this.dock.editorSelected(entry);
				}
			}
		});
		leftColumn = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getTabPane("side0"), getTabPane("side1"));
		rightColumn = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getTabPane("side2"), getTabPane("side4"));
		middle = new JSplitPane(JSplitPane.VERTICAL_SPLIT, editor, getTabPane("side3"));
		leftPanel.add(leftColumn, BorderLayout.CENTER);
		rightPanel.add(rightColumn, BorderLayout.CENTER);
		rightSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, middle, rightPanel);
		leftSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightSplit);
		leftColumn.setResizeWeight(0.5);
		rightColumn.setResizeWeight(0.5);
		middle.setResizeWeight(1.0);
		rightSplit.setResizeWeight(1.0);
		leftSplit.setResizeWeight(0.0);
		dividerSize = leftSplit.getDividerSize();
		add(leftSplit, BorderLayout.CENTER);
		new DropTarget(this, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
			public void drop(DropTargetDropEvent e) {
				if (fileOpenHandler == null || !e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					e.rejectDrop();
					return;
				}
				e.acceptDrop(DnDConstants.ACTION_COPY);
				try {
					fileOpenHandler.openFiles((List) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
					e.dropComplete(true);
				} catch (Exception ex) {
					e.dropComplete(false);
				}
			}
		});
		updatePanes();
	}

	private JTabbedPane createPane(final String tag) {
		final JTabbedPane pane = new JTabbedPane();
		pane.setName(tag);
		pane.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(pane, e);
			}
			public void mouseReleased(MouseEvent e) {
				popup(pane, e);
			}
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && pane.indexAtLocation(e.getX(), e.getY()) >= 0) {
					if (isMaximized()) {
						minimize();
					} else {
						maximize(pane);
					}
				}
			}
		});
		return pane;
	}

	/** The tab popup: maximize/restore, move to (tool windows), close. */
	private void popup(final JTabbedPane pane, MouseEvent e) {
		int index = pane.indexAtLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || index < 0) {
			return;
		}
		pane.setSelectedIndex(index);
		final TabEntry entry = entryOf(pane.getComponentAt(index));
		JPopupMenu menu = new JPopupMenu();
		JMenuItem max = new JMenuItem(isMaximized() ? "Restore" : "Maximize");
		max.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (isMaximized()) {
					minimize();
				} else {
					maximize(pane);
				}
			}
		});
		menu.add(max);
		if (!DockMDIComponent.EDITOR_TAG.equals(entry.getTag())) {
			JMenu move = new JMenu("Move to");
			for (int i = 0; i < SIDE_TAGS.length; i++) {
				final String target = SIDE_TAGS[i];
				JMenuItem item = new JMenuItem(SIDE_NAMES[i]);
				item.setEnabled(getTabPane(target) != pane);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						minimize();
						removeFromPane(entry);
						place(entry, target, true);
						updatePanes();
					}
				});
				move.add(item);
			}
			menu.add(move);
		}
		JMenuItem close = new JMenuItem(dock.getCloseText(entry));
		close.setEnabled(dock.canClose(entry));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				closeEntry(entry);
			}
		});
		menu.add(close);
		menu.show(pane, e.getX(), e.getY());
	}

	/**
	 * All entries: the registered tool windows (shown or closed) and the open documents' editors.
	 */
	public List getTabEntries() {
		return new ArrayList(entries);
	}

	/**
	 * The entries whose tag equals the given one (e.g. DockMDIComponent.EDITOR_TAG: the documents' editors).
	 */
	public TabEntry[] getAllTabEntriesEqualTo(Object tag) {
		ArrayList found = new ArrayList();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (entry.getTag().equals(tag)) {
				found.add(entry);
			}
		}
		return (TabEntry[]) found.toArray(new TabEntry[found.size()]);
	}

	/**
	 * Shows the entry (a closed tool window goes back to the pane it was last in) and selects its tab.
	 */
	public void showEntry(TabEntry entry) {
		if (!entry.isShown()) {
			String tag = entry.getLastPaneTag();
			if (tag == null) {
				tag = entry.getDefaultPaneTags().length > 0 ? entry.getDefaultPaneTags()[0] : "side0";
			}
			place(entry, tag, false);
		}
		if (maximizedPane != null && maximizedPane != entry.getTabPane()) {
			minimize();
		}
		entry.getTabPane().setSelectedComponent(entry.getComponent());
		updatePanes();
	}

	/**
	 * Closes the entry: a tool window is hidden (its menu item shows it again), a document is closed
	 * through the close command.
	 */
	public void closeEntry(TabEntry entry) {
		if (DockMDIComponent.EDITOR_TAG.equals(entry.getTag())) {
			dock.closeDocument(entry);
			return;
		}
		if (maximizedPane != null && maximizedPane == entry.getTabPane() && maximizedPane.getTabCount() == 1) {
			minimize();
		}
		removeFromPane(entry);
		updatePanes();
	}

	/**
	 * True while one pane fills the dock area.
	 */
	public boolean isMaximized() {
		return maximizedPane != null;
	}

	/**
	 * Lets the pane fill the dock area (another maximized pane is restored first).
	 */
	void maximize(JTabbedPane pane) {
		minimize();
		maximizedParent = (JSplitPane) pane.getParent();
		maximizedOnTop = maximizedParent.getTopComponent() == pane;
		int location = maximizedParent.getDividerLocation();
		maximizedParent.remove(pane);
		maximizedParent.setDividerLocation(location);
		remove(leftSplit);
		add(pane, BorderLayout.CENTER);
		maximizedPane = pane;
		revalidate();
		repaint();
	}

	/**
	 * Puts a maximized pane back into the layout (nothing happens when none is maximized).
	 */
	public void minimize() {
		if (maximizedPane == null) {
			return;
		}
		int location = maximizedParent.getDividerLocation();
		remove(maximizedPane);
		if (maximizedOnTop) {
			maximizedParent.setTopComponent(maximizedPane);
		} else {
			maximizedParent.setBottomComponent(maximizedPane);
		}
		maximizedParent.setDividerLocation(location);
		add(leftSplit, BorderLayout.CENTER);
		maximizedPane = null;
		maximizedParent = null;
		updatePanes();
	}

	/**
	 * Hides the empty panes, refreshes every title and lays the area out again.
	 */
	public void postInit() {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (entry.isShown()) {
				TabUtil.refreshTitleString(this, entry);
			}
		}
		updatePanes();
	}

	/**
	 * Sets what opens the files dropped on the dock area.
	 */
	public void setFileOpenHandler(FileOpenHandler handler) {
		this.fileOpenHandler = handler;
	}

	/** The tab pane of the tag (null for an unknown tag). */
	JTabbedPane getTabPane(String tag) {
		return (JTabbedPane) panes.get(tag);
	}

	/** The tag of a tab pane. */
	static String tagOf(JTabbedPane pane) {
		return pane.getName();
	}

	/** The entry whose component is the given one (null if none). */
	TabEntry entryOf(Object component) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (entry.getComponent() == component) {
				return entry;
			}
		}
		return null;
	}

	/** The entry showing the given tool container or document (null if none). */
	TabEntry entryOfOwner(Object owner) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (entry.getOwner() == owner) {
				return entry;
			}
		}
		return null;
	}

	/** The first entry with the tag (null if none). */
	TabEntry entryOfTag(String tag) {
		TabEntry[] found = getAllTabEntriesEqualTo(tag);
		return found.length > 0 ? found[0] : null;
	}

	/** Registers an entry (not shown yet); an entry of the same tool tag is replaced. */
	void addEntry(TabEntry entry) {
		if (!DockMDIComponent.EDITOR_TAG.equals(entry.getTag())) {
			TabEntry old = entryOfTag(entry.getTag());
			if (old != null) {
				removeEntry(old);
			}
		}
		entries.add(entry);
	}

	/** Takes the entry out of its pane and forgets it. */
	void removeEntry(TabEntry entry) {
		removeFromPane(entry);
		entries.remove(entry);
		updatePanes();
	}

	/** Adds the entry as the last tab of the pane (unknown tag: side0); selects it if asked. */
	void place(TabEntry entry, String paneTag, boolean select) {
		JTabbedPane pane = getTabPane(paneTag);
		if (pane == null) {
			pane = getTabPane("side0");
		}
		if (entry.getTabPane() == pane) {
			return;
		}
		removeFromPane(entry);
		changing = true;
		try {
			pane.addTab(entry.getName(), entry.getIcon(), entry.getComponent(), entry.getName());
			entry.setTabPane(pane, tagOf(pane));
			if (select) {
				pane.setSelectedComponent(entry.getComponent());
			}
		} finally {
			changing = false;
		}
	}

	/** Selects the entry's tab without telling the dock. */
	void selectQuietly(TabEntry entry) {
		if (entry.getTabPane() == null) {
			return;
		}
		changing = true;
		try {
			entry.getTabPane().setSelectedComponent(entry.getComponent());
		} finally {
			changing = false;
		}
	}

	/** Removes the entry's tab (the entry stays registered, closed). */
	void removeFromPane(TabEntry entry) {
		JTabbedPane pane = entry.getTabPane();
		if (pane == null) {
			return;
		}
		changing = true;
		try {
			pane.remove(entry.getComponent());
		} finally {
			changing = false;
		}
		entry.setTabPane(null, null);
	}

	/** The component of the editor pane's selected tab (null when none). */
	Component getSelectedEditor() {
		return getTabPane(EDITOR_PANE).getSelectedComponent();
	}

	/**
	 * Hides empty side panes (and the dividers and columns around them) and shows the others.
	 */
	void updatePanes() {
		for (int i = 0; i < SIDE_TAGS.length; i++) {
			JTabbedPane pane = getTabPane(SIDE_TAGS[i]);
			pane.setVisible(pane.getTabCount() > 0);
		}
		boolean left = showSplit(leftColumn);
		boolean right = showSplit(rightColumn);
		showSplit(middle);
		leftPanel.setVisible(left);
		rightPanel.setVisible(right);
		showSplit(rightSplit);
		showSplit(leftSplit);
		revalidate();
		repaint();
	}

	/**
	 * Shows the divider only when both sides are visible (a side shown again takes its preferred
	 * size); true if any side is.
	 */
	private boolean showSplit(JSplitPane split) {
		Component top = split.getTopComponent();
		Component bottom = split.getBottomComponent();
		boolean topVisible = top != null && top.isVisible();
		boolean bottomVisible = bottom != null && bottom.isVisible();
		if (topVisible && bottomVisible && split.getDividerSize() == 0) {
			split.resetToPreferredSizes();
		}
		split.setDividerSize(topVisible && bottomVisible ? dividerSize : 0);
		return topVisible || bottomVisible;
	}

	/**
	 * The split panes: left column, middle (editors over side3), right column, right split, left split.
	 */
	JSplitPane[] getSplitpanes() {
		return new JSplitPane[] {leftColumn, middle, rightColumn, rightSplit, leftSplit};
	}

	/**
	 * Seven split panes outside the layout (JPanel sides) for the frame layout controller, which indexes
	 * up to 7 panes by its own roles: the dock area arranges its panes itself, so the controller's
	 * divider and column changes must not reach them.
	 */
	JSplitPane[] getSplitpanesForLayoutController() {
		for (int i = 0; i < spare.length && spare[i] == null; i++) {
			spare[i] = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel());
		}
		return spare;
	}

	/**
	 * Puts every tool window into its default pane of screen layout index (closed ones too) and
	 * lets the dividers follow the preferred sizes.
	 */
	void resetLayout(int index) {
		minimize();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			if (!DockMDIComponent.EDITOR_TAG.equals(entry.getTag())) {
				removeFromPane(entry);
			}
		}
		for (Iterator it = entries.iterator(); it.hasNext();) {
			TabEntry entry = (TabEntry) it.next();
			String[] tags = entry.getDefaultPaneTags();
			if (!DockMDIComponent.EDITOR_TAG.equals(entry.getTag()) && tags.length > 0) {
				place(entry, tags[Math.min(index, tags.length - 1)], false);
			}
		}
		for (int i = 0; i < SIDE_TAGS.length; i++) {
			JTabbedPane pane = getTabPane(SIDE_TAGS[i]);
			if (pane.getTabCount() > 0) {
				pane.setSelectedIndex(0);
			}
		}
		pendingDividers = null;
		updatePanes();
		JSplitPane[] splits = getSplitpanes();
		for (int i = 0; i < splits.length; i++) {
			splits[i].resetToPreferredSizes();
		}
	}

	/** The divider locations of getSplitpanes(). */
	int[] getDividerLocations() {
		JSplitPane[] splits = getSplitpanes();
		int[] locations = new int[splits.length];
		for (int i = 0; i < splits.length; i++) {
			locations[i] = splits[i].getDividerLocation();
		}
		return locations;
	}

	/**
	 * Sets the divider locations now if the area is on screen, and keeps them for
	 * applyPendingDividers (after the frame is shown).
	 */
	void setDividerLocations(int[] locations) {
		pendingDividers = locations;
		if (isShowing()) {
			applyDividers();
		}
	}

	/** Applies the kept divider locations once the current events are done. */
	void applyPendingDividers() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				applyDividers();
			}
		});
	}

	private void applyDividers() {
		if (pendingDividers == null) {
			return;
		}
		// outer panes first, each laid out at once, so the inner ones have their final size
		JSplitPane[] splits = getSplitpanes();
		for (int i = Math.min(splits.length, pendingDividers.length) - 1; i >= 0; i--) {
			if (pendingDividers[i] > 0) {
				splits[i].setDividerLocation(pendingDividers[i]);
				splits[i].validate();
			}
		}
		revalidate();
	}
}

/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.MDIToolkit: lays out the tabbed
 * MDI component with the frame's toolbars (north) and tool containers in split panes around it
 * (left column NW/W/SW, right column NE/E/SE, south), and adds their items to the menu tool.
 */
package com.fensanix.gui.swing.document;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.Container;

public class MDIToolkit {
	/** Layout constraints (as the frame's getLayoutConstraint gives them) of the left column, top to bottom. */
	private static final int[] LEFT = {7, 6, 5};
	/** Layout constraints of the right column, top to bottom. */
	private static final int[] RIGHT = {1, 2, 3};
	private static final int SOUTH = 4;

	/**
	 * Fills the container: toolbars north, and in the centre the MDI component inside the split
	 * panes holding the frame's tool containers. The split panes are handed to the MDI component
	 * in the order topLeft, bottomLeft, topRight, bottomRight, middle, right, left (the ones that
	 * exist); without a left column the middle one comes first, as the frame layout controller
	 * reads them.
	 * @param frame the application frame giving toolbars, containers and their layout constraints
	 * @param container the container to fill
	 * @param menuTool gets one item per toolbar and per tool container
	 * @param mdiComponent the MDI component, a Swing component
	 */
	public static void initTabbedMDIComponent(ApplicationFrame frame, java.awt.Container container, MenuTool menuTool,
			SwingMDIComponent mdiComponent) {
		container.setLayout(new BorderLayout());
		ToolBar[] toolBars = frame.getToolBars();
		if (toolBars != null && toolBars.length > 0) {
			JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			for (int i = 0; i < toolBars.length; i++) {
				north.add((Component)toolBars[i]);
				menuTool.add(toolBars[i]);
			}
			container.add(toolBars.length == 1 ? (Component)toolBars[0] : north, BorderLayout.NORTH);
		}

		List tools = new ArrayList();
		addIfContainer(tools, frame.getLayoutToolsContainer());
		addIfContainer(tools, frame.getRepositoryContainer());
		addIfContainer(tools, frame.getNavigatorContainer());
		addIfContainer(tools, frame.getAttributeEditorContainer());
		addIfContainer(tools, frame.getOutlinerContainer());
		Container[] custom = frame.getCustomContainers();
		for (int i = 0; custom != null && i < custom.length; i++) {
			addIfContainer(tools, custom[i]);
		}

		List columnPanes = new ArrayList();
		Component left = buildColumn(frame, tools, LEFT, menuTool, columnPanes);
		Component right = buildColumn(frame, tools, RIGHT, menuTool, columnPanes);
		List outerPanes = new ArrayList();
		Component center = mdiComponent.getJComponent();
		Component south = find(frame, tools, SOUTH);
		if (south != null) {
			menuTool.addContainer((Container)south);
			JSplitPane middle = split(JSplitPane.VERTICAL_SPLIT, center, south, 1.0);
			outerPanes.add(middle);
			center = middle;
		}
		if (right != null) {
			JSplitPane rightPane = split(JSplitPane.HORIZONTAL_SPLIT, center, right, 1.0);
			outerPanes.add(rightPane);
			center = rightPane;
		}
		if (left != null) {
			JSplitPane leftPane = split(JSplitPane.HORIZONTAL_SPLIT, left, center, 0.0);
			outerPanes.add(leftPane);
			center = leftPane;
		}
		container.add(center, BorderLayout.CENTER);
		if (left == null && south != null) {
			columnPanes.add(0, outerPanes.remove(0));
		}
		columnPanes.addAll(outerPanes);
		if (mdiComponent instanceof TabbedMDIComponent) {
			((TabbedMDIComponent)mdiComponent).setSplitpanes(
				(JSplitPane[])columnPanes.toArray(new JSplitPane[columnPanes.size()]));
		}
	}

	private static void addIfContainer(List tools, Object container) {
		if (container instanceof Container && container instanceof Component) {
			tools.add(container);
		}
	}

	/**
	 * Builds one column (a JPanel) of the containers with the given constraints: three are nested as
	 * top pane (first, bottom pane) and bottom pane (second, third); two share one (bottom) pane.
	 * The panes are added to the list, top pane first.
	 * @return the column, null when no container belongs to it
	 */
	private static Component buildColumn(ApplicationFrame frame, List tools, int[] constraints, MenuTool menuTool,
			List panes) {
		List parts = new ArrayList();
		for (int i = 0; i < constraints.length; i++) {
			Component c = find(frame, tools, constraints[i]);
			if (c != null) {
				parts.add(c);
				menuTool.addContainer((Container)c);
			}
		}
		if (parts.isEmpty()) {
			return null;
		}
		Component content = (Component)parts.get(parts.size() - 1);
		if (parts.size() > 1) {
			JSplitPane bottom = split(JSplitPane.VERTICAL_SPLIT, (Component)parts.get(parts.size() - 2), content, 0.5);
			content = bottom;
			if (parts.size() > 2) {
				JSplitPane top = split(JSplitPane.VERTICAL_SPLIT, (Component)parts.get(0), bottom, 0.3);
				content = top;
				panes.add(top);
			}
			panes.add(bottom);
		}
		JPanel column = new JPanel(new BorderLayout());
		column.add(content, BorderLayout.CENTER);
		return column;
	}

	private static JSplitPane split(int orientation, Component first, Component second, double weight) {
		JSplitPane pane = new JSplitPane(orientation, true, first, second);
		pane.setResizeWeight(weight);
		pane.setBorder(null);
		return pane;
	}

	/** @return the first container of the list whose layout constraint is the given one, null if none */
	private static Component find(ApplicationFrame frame, List tools, int constraint) {
		for (int i = 0; i < tools.size(); i++) {
			if (frame.getLayoutConstraint((Container)tools.get(i)) == constraint) {
				return (Component)tools.get(i);
			}
		}
		return null;
	}
}

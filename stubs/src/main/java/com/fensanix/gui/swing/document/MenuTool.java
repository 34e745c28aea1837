/*
 * Stand-in for the framework class com.fensanix.gui.swing.document.MenuTool: keeps the Window
 * menu (one radio item per open document, rebuilt each time it opens), the tools menu with one
 * check item per tool container, and the toolbars menu with one check item per toolbar.
 */
package com.fensanix.gui.swing.document;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import com.fensanix.gui.component.ToolBar;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.document.MDIComponent;
import com.fensanix.gui.swing.control.SwingMenu;

public abstract class MenuTool {
	private SwingMenu documentMenu;
	private SwingMenu toolsMenu;
	private SwingMenu toolBarsMenu;
	private MDIComponent mdiComponent;
	/** container or toolbar -> its check item */
	private HashMap menuMap = new HashMap();

	private final MenuListener documentMenuListener = new MenuListener() {
		public void menuSelected(MenuEvent e) {
			rebuildDocumentMenu();
		}
		public void menuDeselected(MenuEvent e) {
		}
		public void menuCanceled(MenuEvent e) {
		}
	};

	/** Creates a menu tool without menus. */
	public MenuTool() {
	}

	/**
	 * Adds a check item for the toolbar to the toolbars menu; choosing it shows or hides the
	 * toolbar.
	 * @return the item
	 */
	public JMenuItem add(ToolBar toolBar) {
		final Component bar = (Component)toolBar;
		final JCheckBoxMenuItem item = new JCheckBoxMenuItem(toolBar.getName(), bar.isVisible());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				bar.setVisible(item.isSelected());
				if (bar.getParent() != null) {
					bar.getParent().validate();
				}
			}
		});
		if (toolBarsMenu != null) {
			toolBarsMenu.add(item);
		}
		menuMap.put(toolBar, item);
		return item;
	}

	/**
	 * Adds a check item for a tool container to the tools menu, performing the container's action.
	 * @return the item
	 */
	JMenuItem addContainer(Container container) {
		final ContainerAction action = getContainerAction(container);
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(container.getName(),
			!(container instanceof Component) || ((Component)container).isVisible());
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				action.actionPerformed(e);
			}
		});
		if (toolsMenu != null) {
			toolsMenu.add(item);
		}
		menuMap.put(container, item);
		return item;
	}

	/** @return a new action showing or hiding the container */
	public ContainerAction getContainerAction(Container container) {
		return new ContainerAction(container) {
		};
	}

	/** @return the Window menu listing the open documents */
	public SwingMenu getDocumentMenu() {
		return documentMenu;
	}

	/** Sets the Window menu; it is filled with the open documents each time it opens. */
	public void setDocumentMenu(SwingMenu menu) {
		if (documentMenu != null) {
			documentMenu.removeMenuListener(documentMenuListener);
		}
		documentMenu = menu;
		if (menu != null) {
			menu.addMenuListener(documentMenuListener);
		}
	}

	/** @return the toolbars menu */
	public SwingMenu getToolBarsMenu() {
		return toolBarsMenu;
	}

	/** Sets the toolbars menu. */
	public void setToolBarsMenu(SwingMenu menu) {
		toolBarsMenu = menu;
	}

	/** @return the tools menu */
	public SwingMenu getToolsMenu() {
		return toolsMenu;
	}

	/** Sets the tools menu. */
	public void setToolsMenu(SwingMenu menu) {
		toolsMenu = menu;
	}

	/** Sets the MDI component whose documents the Window menu lists. */
	public void setMDIComponent(MDIComponent mdiComponent) {
		this.mdiComponent = mdiComponent;
		rebuildDocumentMenu();
	}

	/** Sets the map from containers and toolbars to their menu items. */
	public void setMenuMap(HashMap menuMap) {
		this.menuMap = menuMap;
	}

	/** Gives the container and toolbar items the current names of their containers and toolbars. */
	public void updateContainerNames() {
		for (Iterator it = menuMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			JMenuItem item = (JMenuItem)entry.getValue();
			if (entry.getKey() instanceof Container) {
				item.setText(((Container)entry.getKey()).getName());
			} else if (entry.getKey() instanceof ToolBar) {
				item.setText(((ToolBar)entry.getKey()).getName());
			}
		}
	}

	/** Checks each container and toolbar item when its component is visible. */
	public void updateTools() {
		for (Iterator it = menuMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			if (entry.getKey() instanceof Component) {
				((JMenuItem)entry.getValue()).setSelected(((Component)entry.getKey()).isVisible());
			}
		}
	}

	/** Fills the Window menu with one radio item per open document, the active one selected. */
	private void rebuildDocumentMenu() {
		if (documentMenu == null) {
			return;
		}
		documentMenu.removeAll();
		if (mdiComponent == null) {
			return;
		}
		ButtonGroup group = new ButtonGroup();
		List documents = mdiComponent.getDocuments();
		for (int i = 0; i < documents.size(); i++) {
			final Document document = (Document)documents.get(i);
			JRadioButtonMenuItem item = new JRadioButtonMenuItem((i + 1) + " " + document.getName(),
				document == mdiComponent.getActiveDocument());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					mdiComponent.setActiveDocument(document);
				}
			});
			group.add(item);
			documentMenu.add(item);
		}
		documentMenu.setEnabled(true);
	}
}

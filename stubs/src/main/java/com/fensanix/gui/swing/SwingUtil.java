/*
 * Stand-in for the framework class com.fensanix.gui.swing.SwingUtil: Swing helpers of the framework,
 * i.e. command menu items and toolbar buttons (through CommandAction), dialogs through JOptionPane,
 * image savers through ImageIO, resource images, busy cursor, grid-bag and component-tree helpers.
 */
package com.fensanix.gui.swing;

import com.fensanix.generic.command.BaseCommand;
import com.fensanix.generic.command.Command;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.container.Container;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.control.SwingMenu;
import com.fensanix.gui.swing.control.SwingToolBar;
import com.fensanix.gui.swing.document.DockMDIComponent;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.gui.swing.icon.Icon;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

public class SwingUtil {

	/** Mnemonic indicator used in menu texts of the bundle ("&amp;File"). */
	private static final char MNEMONIC_INDICATOR = '&';

	/**
	 * Adds a component to a panel with a GridBagLayout: fill, grid x/y, grid width/height and weights.
	 */
	public static void addToGridBagLayout(JPanel panel, JComponent comp, int fill, int gridx, int gridy,
			int gridwidth, int gridheight, double weightx, double weighty) {
		addToGridBagLayout(panel, comp, fill, gridx, gridy, gridwidth, gridheight, weightx, weighty, new Insets(0, 0, 0, 0));
	}

	/**
	 * Adds a component to a panel with a GridBagLayout: fill, grid x/y, grid width/height, weights and insets.
	 */
	public static void addToGridBagLayout(JPanel panel, JComponent comp, int fill, int gridx, int gridy,
			int gridwidth, int gridheight, double weightx, double weighty, Insets insets) {
		GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
				GridBagConstraints.WEST, fill, insets, 0, 0);
		if (!(panel.getLayout() instanceof GridBagLayout)) {
			panel.setLayout(new GridBagLayout());
		}
		panel.add(comp, c);
	}

	/**
	 * Adds a menu item for the command (none when the command is null), titled by the command id.
	 */
	public static void addToMenu(SwingMenu menu, HashMap uiMap, String id, BaseCommand command, UIManager uiManager) {
		addToMenu(menu, uiMap, id, command, null, null, null, uiManager);
	}

	/**
	 * Adds a menu item for the command with a key stroke.
	 */
	public static void addToMenu(SwingMenu menu, HashMap uiMap, String id, BaseCommand command, KeyStroke keyStroke,
			UIManager uiManager) {
		addToMenu(menu, uiMap, id, command, keyStroke, null, null, uiManager);
	}

	/**
	 * Adds a menu item for the command with an icon (resource path relative to the class).
	 */
	public static void addToMenu(SwingMenu menu, HashMap uiMap, String id, BaseCommand command, String icon,
			Class iconClass, UIManager uiManager) {
		addToMenu(menu, uiMap, id, command, null, icon, iconClass, uiManager);
	}

	/**
	 * Adds a {@link CommandMenuItem} for the command to the menu (for a toggle command a check box item,
	 * checked while the command is active): its action is titled by the text of <code>id</code>, carries
	 * the key stroke and the icon found at <code>icon</code> relative to <code>iconClass</code>; the item
	 * is put in the ui map under the id. Returns null (nothing added) when the command is null.
	 */
	public static JMenuItem addToMenu(SwingMenu menu, HashMap uiMap, String id, BaseCommand command,
			KeyStroke keyStroke, String icon, Class iconClass, UIManager uiManager) {
		JMenuItem item = createMenuItem(uiMap, id, command, keyStroke, icon, iconClass, uiManager);
		if (item != null) {
			menu.add(item);
		}
		return item;
	}

	/**
	 * Same as the SwingMenu form, for a popup menu.
	 */
	static JMenuItem addToMenu(PopupMenu menu, HashMap uiMap, String id, BaseCommand command,
			KeyStroke keyStroke, String icon, Class iconClass, UIManager uiManager) {
		JMenuItem item = createMenuItem(uiMap, id, command, keyStroke, icon, iconClass, uiManager);
		if (item != null) {
			menu.add(item);
		}
		return item;
	}

	private static JMenuItem createMenuItem(HashMap uiMap, String id, BaseCommand command, KeyStroke keyStroke,
			String icon, Class iconClass, UIManager uiManager) {
		if (command == null) {
			return null;
		}
		CommandAction action = new CommandAction(command, id, uiManager);
		if (keyStroke != null) {
			action.putValue(Action.ACCELERATOR_KEY, keyStroke);
		}
		setIcon(action, icon, iconClass);
		JMenuItem item = command instanceof com.fensanix.generic.command.ToggleCommand
			? (JMenuItem) new ToggleCommandMenuItem(action) : new CommandMenuItem(action);
		if (uiMap != null) {
			uiMap.put(item, id);
		}
		return item;
	}

	/**
	 * Adds a tool bar button for the command (nothing when the command is null); the tool tip is the
	 * command title, the icon the resource <code>icon</code> relative to <code>iconClass</code>.
	 */
	public static void addToToolBar(UIManager uiManager, SwingToolBar toolBar, BaseCommand command, String icon,
			Class iconClass) {
		addToToolBar(uiManager, toolBar, command, icon, -1, iconClass);
	}

	/**
	 * Adds a tool bar button for the command at the index (-1 appends); returns null when the
	 * command is null.
	 */
	static JButton addToToolBar(UIManager uiManager, SwingToolBar toolBar, BaseCommand command, String icon,
			int index, Class iconClass) {
		if (command == null) {
			return null;
		}
		CommandAction action = new CommandAction(command, command.getId(), uiManager);
		setIcon(action, icon, iconClass);
		JButton button = new JButton(action);
		prepareToolBarButton(button, action);
		toolBar.add(button, index);
		return button;
	}

	/**
	 * Adds a toggle button for the command (nothing when the command is null).
	 */
	public static void addToToolBarToggleButton(UIManager uiManager, SwingToolBar toolBar, BaseCommand command,
			String icon, Class iconClass) {
		addToToolBarToggleButton(uiManager, toolBar, command, icon, null, -1, iconClass);
	}

	/**
	 * Adds a toggle button for the command with a second icon for the selected state; returns null
	 * when the command is null. The button is selected while a toggle command is active.
	 */
	public static JToggleButton addToToolBarToggleButton(UIManager uiManager, SwingToolBar toolBar,
			BaseCommand command, String icon, String selectedIcon, Class iconClass) {
		return addToToolBarToggleButton(uiManager, toolBar, command, icon, selectedIcon, -1, iconClass);
	}

	static JToggleButton addToToolBarToggleButton(UIManager uiManager, SwingToolBar toolBar, BaseCommand command,
			String icon, String selectedIcon, int index, Class iconClass) {
		if (command == null) {
			return null;
		}
		CommandAction action = new CommandAction(command, command.getId(), uiManager);
		setIcon(action, icon, iconClass);
		JToggleButton button = new JToggleButton(action);
		if (selectedIcon != null && iconClass != null) {
			Image image = getResourceImage(selectedIcon, iconClass);
			if (image != null) {
				button.setSelectedIcon(new Icon(image));
			}
		}
		prepareToolBarButton(button, action);
		toolBar.add(button, index);
		return button;
	}

	private static void prepareToolBarButton(AbstractButton button, CommandAction action) {
		button.setFocusable(false);
		if (action.getValue(Action.SMALL_ICON) != null) {
			button.setHideActionText(true);
		}
		button.setToolTipText((String) action.getValue(Action.NAME));
	}

	private static void setIcon(Action action, String icon, Class iconClass) {
		if (icon != null && iconClass != null) {
			Image image = getResourceImage(icon, iconClass);
			if (image != null) {
				action.putValue(Action.SMALL_ICON, new Icon(image));
			}
		}
	}

	/**
	 * Gives every item of the menu without an icon an empty icon of the width of the widest icon, so
	 * the texts line up.
	 */
	public static void alignMenuItems(SwingMenu menu) {
		int width = 0;
		int height = 0;
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item != null && item.getIcon() != null && !(item.getIcon() instanceof EmptyIcon)) {
				width = Math.max(width, item.getIcon().getIconWidth());
				height = Math.max(height, item.getIcon().getIconHeight());
			}
		}
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item != null && (item.getIcon() == null || item.getIcon() instanceof EmptyIcon)) {
				item.setIcon(width > 0 ? new EmptyIcon(width, height) : null);
			}
		}
	}

	/**
	 * Shows the wait cursor on the component (and its glass pane, which catches the mouse).
	 */
	public static void busyStart(Component comp) {
		if (comp == null) {
			return;
		}
		comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		JRootPane root = SwingUtilities.getRootPane(comp);
		if (root != null) {
			root.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			root.getGlassPane().setVisible(true);
		}
	}

	/**
	 * Ends {@link #busyStart(Component)}.
	 */
	public static void busyEnd(Component comp) {
		if (comp == null) {
			return;
		}
		comp.setCursor(Cursor.getDefaultCursor());
		JRootPane root = SwingUtilities.getRootPane(comp);
		if (root != null) {
			root.getGlassPane().setCursor(Cursor.getDefaultCursor());
			root.getGlassPane().setVisible(false);
		}
	}

	/**
	 * Tells whether ImageIO has a writer for the format name ("png", "jpg", "gif", "bmp").
	 */
	public static boolean canWriteFormat(String format) {
		return ImageIO.getImageWritersByFormatName(format).hasNext();
	}

	/**
	 * A Swing action for the command: titled by the text of its id, enabled as the command, performing
	 * the command with the action event.
	 */
	public static Action commandToAction(BaseCommand command, UIManager uiManager) {
		return new CommandAction(command, command.getId(), uiManager);
	}

	/**
	 * Prints the component tree of the frame to System.err, one line per component, indented.
	 */
	public static void dumpComponentTree(java.awt.Frame frame) {
		dumpComponent(frame, "");
	}

	private static void dumpComponent(Component comp, String indent) {
		System.err.println(indent + comp.getClass().getName() + " [" + comp.getName() + "] " + comp.getBounds()
				+ (comp.isVisible() ? "" : " (hidden)"));
		if (comp instanceof java.awt.Container) {
			Component[] children = ((java.awt.Container) comp).getComponents();
			for (int i = 0; i < children.length; i++) {
				dumpComponent(children[i], indent + "  ");
			}
		}
	}

	/**
	 * The first component below the container (breadth first, the container itself excluded) that is an
	 * instance of the class, or null.
	 */
	public static Object findChild(java.awt.Container container, Class cls) {
		java.util.LinkedList queue = new java.util.LinkedList();
		queue.add(container);
		while (!queue.isEmpty()) {
			java.awt.Container c = (java.awt.Container) queue.removeFirst();
			Component[] children = c.getComponents();
			for (int i = 0; i < children.length; i++) {
				if (cls.isInstance(children[i])) {
					return children[i];
				}
				if (children[i] instanceof java.awt.Container) {
					queue.add(children[i]);
				}
			}
		}
		return null;
	}

	/**
	 * The image resource as an icon, or null when there is none. With <code>mask</code> the colour of the
	 * top-left pixel becomes transparent. The frame is not needed for loading.
	 */
	public static Icon getResourceIcon(String path, Class cls, java.awt.Frame frame, boolean mask) {
		Image image = getResourceImage(path, cls);
		if (image == null) {
			return null;
		}
		if (mask && image instanceof BufferedImage) {
			BufferedImage src = (BufferedImage) image;
			BufferedImage dst = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
			int key = src.getRGB(0, 0);
			for (int y = 0; y < src.getHeight(); y++) {
				for (int x = 0; x < src.getWidth(); x++) {
					int rgb = src.getRGB(x, y);
					dst.setRGB(x, y, rgb == key ? 0 : rgb);
				}
			}
			image = dst;
		}
		return new Icon(image);
	}

	/**
	 * Reads the image resource at the path relative to the class, or null when it is missing or unreadable.
	 */
	public static Image getResourceImage(String path, Class cls) {
		if (path == null || cls == null) {
			return null;
		}
		URL url = cls.getResource(path);
		if (url == null) {
			return null;
		}
		try {
			return ImageIO.read(url);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Same as {@link #getResourceImage(String, Class)}; the button and the flag play no part here.
	 */
	public static Image getResourceImage(String path, Class cls, AbstractButton button, boolean flag) {
		return getResourceImage(path, cls);
	}

	/**
	 * The colour of the current look and feel for the key (e.g. "control").
	 */
	public static Object getUIColor(String key) {
		return javax.swing.UIManager.getColor(key);
	}

	/**
	 * The text without its mnemonic indicator "&amp;" ("&amp;&amp;" stands for a literal "&amp;").
	 */
	public static Object removeMnemonicIndicator(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == MNEMONIC_INDICATOR) {
				if (i + 1 < text.length() && text.charAt(i + 1) == MNEMONIC_INDICATOR) {
					sb.append(c);
					i++;
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Gives the keyboard focus to the panel once pending events are done.
	 */
	public static void requestFocus(final SwingGraphPanel panel) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.requestFocusInWindow();
			}
		});
	}

	/**
	 * True when the Java version is 1.4.
	 */
	public static boolean runningJDK1_4() {
		return System.getProperty("java.version", "").startsWith("1.4");
	}

	/**
	 * Writes the image as BMP; false if that failed.
	 */
	public static boolean saveImageAsBMP(BufferedImage image, File file) {
		return write(toRGB(image), "bmp", file);
	}

	/**
	 * Writes the image as GIF; false if that failed.
	 */
	public static boolean saveImageAsGIF(BufferedImage image, File file) {
		return write(image, "gif", file);
	}

	/**
	 * Writes the image as JPEG with the quality (0..1); <code>progressive</code> asks for a progressive
	 * file. False if that failed.
	 */
	public static boolean saveImageAsJPEG(BufferedImage image, File file, float quality, boolean progressive) {
		Iterator writers = ImageIO.getImageWritersByFormatName("jpeg");
		if (!writers.hasNext()) {
			return false;
		}
		ImageWriter writer = (ImageWriter) writers.next();
		ImageOutputStream out = null;
		try {
			file.delete();
			out = ImageIO.createImageOutputStream(file);
			writer.setOutput(out);
			ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(quality);
			param.setProgressiveMode(progressive ? ImageWriteParam.MODE_DEFAULT : ImageWriteParam.MODE_DISABLED);
			writer.write(null, new IIOImage(toRGB(image), null, null), param);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			writer.dispose();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Writes the image as PNG; false if that failed.
	 */
	public static boolean saveImageAsPNG(BufferedImage image, File file) {
		return write(image, "png", file);
	}

	private static boolean write(BufferedImage image, String format, File file) {
		try {
			return ImageIO.write(image, format, file);
		} catch (IOException e) {
			return false;
		}
	}

	/** BMP and JPEG writers take no alpha channel: draw the image on white. */
	private static BufferedImage toRGB(BufferedImage image) {
		if (image.getType() == BufferedImage.TYPE_INT_RGB) {
			return image;
		}
		BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = rgb.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return rgb;
	}

	/**
	 * Sets the JavaHelp id of the container (a Swing component): javax.help.CSH.setHelpIDString.
	 */
	public static void setHelpId(Container container, String helpId) {
		if (container instanceof Component) {
			javax.help.CSH.setHelpIDString((Component) container, helpId);
		}
	}

	/**
	 * Gives the frame a default size (three quarters of the screen) and centres it on the screen.
	 */
	public static void setTopLevelFrameSize(java.awt.Frame frame) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setSize(screen.width * 3 / 4, screen.height * 3 / 4);
		frame.setLocation((screen.width - frame.getWidth()) / 2, (screen.height - frame.getHeight()) / 2);
	}

	/**
	 * An OK/Cancel question over the component; true when OK was chosen.
	 */
	public static boolean showConfirmDialog(DockMDIComponent parent, String message, String title, UIManager uiManager) {
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION;
	}

	/**
	 * A Yes/No/Cancel question; returns the JOptionPane answer (0 yes, 1 no, 2 cancel, -1 closed).
	 */
	public static int showConfirmDialogWithCancel(Component parent, String message, String title, UIManager uiManager) {
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE);
	}

	/**
	 * Shows the dialog centred on its owner.
	 */
	public static void showDialog(JDialog dialog) {
		showDialog(dialog, 2, 2, false);
	}

	/**
	 * Shows the dialog placed on its owner (or the screen): horizontal and vertical position 1 = left/top,
	 * 2 = centre, 3 = right/bottom.
	 */
	public static void showDialog(JDialog dialog, int horizontal, int vertical) {
		showDialog(dialog, horizontal, vertical, false);
	}

	/**
	 * As {@link #showDialog(JDialog, int, int)}; with <code>pack</code> the dialog is packed first (as is
	 * a dialog that has no size yet).
	 */
	public static void showDialog(JDialog dialog, int horizontal, int vertical, boolean pack) {
		if (pack || dialog.getWidth() == 0 || dialog.getHeight() == 0) {
			dialog.pack();
		}
		Rectangle area;
		Window owner = dialog.getOwner();
		if (owner != null && owner.isShowing()) {
			area = owner.getBounds();
		} else {
			area = new Rectangle(new Point(0, 0), Toolkit.getDefaultToolkit().getScreenSize());
		}
		dialog.setLocation(place(area.x, area.width, dialog.getWidth(), horizontal),
				place(area.y, area.height, dialog.getHeight(), vertical));
		dialog.setVisible(true);
	}

	private static int place(int start, int length, int size, int position) {
		if (position == 1) {
			return start;
		}
		if (position == 3) {
			return start + length - size;
		}
		return start + (length - size) / 2;
	}

	/**
	 * An error message box with the default title.
	 */
	public static void showError(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, null, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * An error message box.
	 */
	public static void showError(Component parent, String message, String title) {
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * A Yes/No question of the JOptionPane message type; returns the answer (0 yes, 1 no, -1 closed).
	 */
	public static int showYesNo(java.awt.Frame parent, String message, String title, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION, messageType);
	}

	/**
	 * A Yes/No/Cancel question with the default title; returns the answer (0 yes, 1 no, 2 cancel, -1 closed).
	 */
	public static int showYesNoCancel(Component parent, String message) {
		return JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.YES_NO_CANCEL_OPTION);
	}

	/**
	 * Removes the menu (a PopupMenu or a JMenu), its items and submenus at any depth from the ui map
	 * and empties the menu.
	 */
	public static void unregisterMenu(MenuElement menu, HashMap uiMap) {
		MenuElement[] elements = menu.getSubElements();
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] instanceof JMenu || elements[i] instanceof JPopupMenu) {
				unregisterMenu(elements[i], uiMap);
			} else {
				uiMap.remove(elements[i]);
			}
		}
		uiMap.remove(menu);
		if (menu instanceof JMenu) {
			((JMenu) menu).removeAll();
		} else if (menu instanceof JPopupMenu) {
			((JPopupMenu) menu).removeAll();
		}
	}

	/**
	 * Applies the current look and feel to the root pane and everything below it, and to the dialogs
	 * registered with SwingLookAndFeelManager.
	 */
	public static void updateComponentTreeUI(JRootPane rootPane) {
		SwingUtilities.updateComponentTreeUI(rootPane);
		SwingLookAndFeelManager.updateComponents();
	}

	/**
	 * A UI item that performs a command.
	 */
	public static interface CommandItem {
	}

	/**
	 * A menu item driven by a command action.
	 */
	public static class CommandMenuItem extends JMenuItem implements CommandItem {
		/**
		 * A menu item for the action; the command is the action's command.
		 */
		public CommandMenuItem(CommandAction action) {
			super(action);
		}

		/**
		 * The command this item performs.
		 */
		public Command getCommand() {
			return ((CommandAction) getAction()).getCommand();
		}
	}

	/**
	 * A check box menu item for a toggle command: checked while the command is active.
	 */
	private static class ToggleCommandMenuItem extends javax.swing.JCheckBoxMenuItem implements CommandItem {
		ToggleCommandMenuItem(CommandAction action) {
			super(action);
		}
	}

	/**
	 * A Swing action wrapping a command: the name is the text of the id from the UIManager (the id
	 * itself when the text is missing), enabled follows {@link BaseCommand#isEnabled()} on
	 * {@link #refresh()}, and actionPerformed calls {@link Command#perform(Object)} with the event.
	 * Toggle commands also set the selected state of their buttons.
	 */
	public static class CommandAction extends javax.swing.AbstractAction {
		private final BaseCommand command;
		private final String id;
		private final UIManager uiManager;

		/**
		 * An action for the command, titled by the text of the id.
		 */
		public CommandAction(BaseCommand command, String id, UIManager uiManager) {
			this.command = command;
			this.id = id;
			this.uiManager = uiManager;
			updateText();
			refresh();
		}

		/**
		 * The wrapped command.
		 */
		public BaseCommand getCommand() {
			return command;
		}

		/**
		 * Reads the title again from the UIManager.
		 */
		public void updateText() {
			String text = id;
			if (uiManager != null) {
				try {
					text = (String) removeMnemonicIndicator(uiManager.getText(id));
				} catch (java.util.MissingResourceException e) {
					text = id;
				}
			}
			putValue(Action.NAME, text);
			putValue(Action.SHORT_DESCRIPTION, text);
		}

		/**
		 * Takes over the enabled state (and the active state of a toggle command) of the command.
		 */
		public void refresh() {
			setEnabled(command.isEnabled());
			if (command instanceof com.fensanix.generic.command.ToggleCommand) {
				putValue(Action.SELECTED_KEY, Boolean.valueOf(((com.fensanix.generic.command.ToggleCommand) command).isActive()));
			}
		}

		/**
		 * Performs the command with the event as its argument.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			command.perform(e);
			refresh();
		}
	}

	/**
	 * An empty icon reserving space in a menu.
	 */
	private static class EmptyIcon implements javax.swing.Icon {
		private final int width;
		private final int height;

		EmptyIcon(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getIconWidth() {
			return width;
		}

		public int getIconHeight() {
			return height;
		}

		public void paintIcon(Component c, java.awt.Graphics g, int x, int y) {
		}
	}
}

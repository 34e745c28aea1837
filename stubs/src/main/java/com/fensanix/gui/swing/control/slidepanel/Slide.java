/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.slidepanel.Slide: one slide of a
 * SlidePanel, a title bar (click folds and unfolds, an optional close button, a popup menu) above its
 * component in a scroll pane.
 */
package com.fensanix.gui.swing.control.slidepanel;

import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.swing.JPopupMenuSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class Slide extends JPanel {
	private final String id;
	private final JComponent component;
	private final SlideTitle slideTitle;
	private final SlideScrollPane scrollPane;

	Slide(String id, String title, JComponent component, final Object action, final Object popupSource,
			boolean expanded, int verticalPolicy, int horizontalPolicy) {
		super(new BorderLayout());
		this.id = id;
		this.component = component;
		slideTitle = new SlideTitle(title, action, popupSource);
		scrollPane = new SlideScrollPane(component, verticalPolicy, horizontalPolicy);
		add(slideTitle, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		slideTitle.selected = expanded;
		scrollPane.setVisible(expanded);
	}

	/**
	 * The text id of the title.
	 */
	String getId() {
		return id;
	}

	/**
	 * The component shown in this slide.
	 */
	public JComponent getSlideComponent() {
		return component;
	}

	/**
	 * The title bar.
	 */
	public UnnamedSlide_getSlideTitle getSlideTitle() {
		return slideTitle;
	}

	/**
	 * The title text shown.
	 */
	public String getTitle() {
		return slideTitle.label.getText();
	}

	/**
	 * Shows another title text.
	 */
	public void setTitle(String title) {
		slideTitle.label.setText(title);
	}

	/**
	 * Sets what the slide's scroll pane answers to isValidateRoot() (false lets a change inside the slide
	 * lay out the panels around it too).
	 */
	public void setInternatSlideIsValidateRootReturnedValue(boolean value) {
		scrollPane.validateRoot = value;
	}

	/**
	 * Folds an unfolded slide, unfolds a folded one.
	 */
	public void toggleFoldState() {
		slideTitle.selected = !slideTitle.selected;
		scrollPane.setVisible(slideTitle.selected);
		slideTitle.updateArrow();
		revalidate();
		if (getParent() instanceof JComponent) {
			((JComponent) getParent()).revalidate();
		}
		repaint();
	}

	/**
	 * A folded slide is only as high as its title; an unfolded one takes what it is given.
	 */
	public Dimension getMaximumSize() {
		if (!slideTitle.selected) {
			return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
		}
		return super.getMaximumSize();
	}

	/** Scroll pane whose isValidateRoot() answer can be set. */
	private static class SlideScrollPane extends JScrollPane {
		boolean validateRoot = true;

		SlideScrollPane(JComponent view, int verticalPolicy, int horizontalPolicy) {
			super(view, verticalPolicy, horizontalPolicy);
			setBorder(BorderFactory.createEmptyBorder());
		}

		public boolean isValidateRoot() {
			return validateRoot;
		}
	}

	/** The title bar: arrow and text (click folds), close button, popup menu. */
	private class SlideTitle extends JPanel implements UnnamedSlide_getSlideTitle {
		final JLabel label;
		boolean selected;

		SlideTitle(String title, final Object action, final Object popupSource) {
			super(new BorderLayout());
			setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
					BorderFactory.createEmptyBorder(2, 4, 2, 2)));
			label = new JLabel(title);
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			add(label, BorderLayout.CENTER);
			if (action != null) {
				JButton close = new JButton("x");
				close.setMargin(new java.awt.Insets(0, 3, 0, 3));
				close.setFocusable(false);
				close.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (action instanceof ActionListener) {
							((ActionListener) action).actionPerformed(e);
						} else if (action instanceof ContainerAction) {
							((ContainerAction) action).actionPerformed(e);
						}
					}
				});
				add(close, BorderLayout.EAST);
			}
			addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					if (e.isPopupTrigger()) {
						showPopup(e);
					}
				}

				public void mouseReleased(MouseEvent e) {
					if (e.isPopupTrigger()) {
						showPopup(e);
					}
				}

				public void mouseClicked(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						toggleFoldState();
					}
				}

				private void showPopup(MouseEvent e) {
					if (popupSource instanceof JPopupMenuSource) {
						Object menu = ((JPopupMenuSource) popupSource).getPopupMenu(component);
						if (menu instanceof JPopupMenu) {
							((JPopupMenu) menu).show(SlideTitle.this, e.getX(), e.getY());
						}
					}
				}
			});
			setActivated(false);
		}

		void updateArrow() {
			label.setIcon(UIManager.getIcon(selected ? "Tree.expandedIcon" : "Tree.collapsedIcon"));
		}

		public boolean isSelected() {
			return selected;
		}

		public void setActivated(boolean activated) {
			Color c = UIManager.getColor(activated ? "List.selectionBackground" : "Panel.background");
			setBackground(c != null ? c.darker() : null);
			updateArrow();
			repaint();
		}
	}
}

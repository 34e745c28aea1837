/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.slidepanel.SlidePanel: a vertical panel
 * of titled slides, each foldable and (with an action) closable; the titles come from the UIManager
 * by their ids and are read again by applyEvList.
 */
package com.fensanix.gui.swing.control.slidepanel;

import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SlidePanel extends JPanel implements Evaluable {
	private final UIManager uiManager;
	private final SlidePanel parentPanel;
	private final ArrayList slides = new ArrayList();
	private ArrayList evList = new ArrayList();

	/**
	 * An empty top-level slide panel.
	 */
	public SlidePanel(UIManager uiManager) {
		this(uiManager, null);
	}

	/**
	 * An empty slide panel nested in a slide of the parent panel.
	 */
	public SlidePanel(UIManager uiManager, SlidePanel parent) {
		this.uiManager = uiManager;
		this.parentPanel = parent;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/**
	 * Adds an unfolded slide for the component, without close action or popup menu and without scroll bars.
	 */
	public void addSlideComponent(String id, JComponent component) {
		addSlideComponent(id, component, null, null, true, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER, -1);
	}

	/**
	 * Appends a slide; returns its index.
	 *
	 * @see #addSlideComponent(String, JComponent, Object, Object, boolean, int, int, int)
	 */
	public int addSlideComponent(String id, JComponent component, Object action, Object popupSource,
			boolean expanded, int verticalPolicy, int horizontalPolicy) {
		return addSlideComponent(id, component, action, popupSource, expanded, verticalPolicy, horizontalPolicy, -1);
	}

	/**
	 * Adds a slide at the index (-1 appends); returns its index.
	 *
	 * @param id text id of the title
	 * @param component the component shown in the slide
	 * @param action performed by the title's close button (an Action/ActionListener or a ContainerAction);
	 *        null: no close button
	 * @param popupSource a JPopupMenuSource for the title's popup menu, or anything else for none
	 * @param expanded unfolded at first
	 * @param verticalPolicy JScrollPane policy of the vertical scroll bar
	 * @param horizontalPolicy JScrollPane policy of the horizontal scroll bar
	 */
	public int addSlideComponent(String id, JComponent component, Object action, Object popupSource,
			boolean expanded, int verticalPolicy, int horizontalPolicy, int index) {
		Slide slide = new Slide(id, textOf(id), component, action, popupSource, expanded, verticalPolicy,
				horizontalPolicy);
		if (index < 0 || index > slides.size()) {
			index = slides.size();
		}
		slides.add(index, slide);
		add(slide, index);
		relayout();
		return index;
	}

	/**
	 * The slide at the index.
	 */
	public Slide getSlide(int index) {
		return (Slide) slides.get(index);
	}

	/**
	 * The slides, top to bottom (a copy).
	 */
	public ArrayList getSlides() {
		return new ArrayList(slides);
	}

	/**
	 * Removes the slide at the index.
	 */
	public void removeSlideComponent(int index) {
		Slide slide = (Slide) slides.remove(index);
		remove(slide);
		evList.remove(slide);
		relayout();
	}

	/**
	 * Reads the titles of the slides recorded by installEvList again from the UIManager.
	 */
	public void applyEvList() {
		for (Iterator it = evList.iterator(); it.hasNext();) {
			Slide slide = (Slide) it.next();
			slide.setTitle(textOf(slide.getId()));
		}
	}

	/**
	 * Records the present slides for applyEvList.
	 */
	public void installEvList() {
		evList = new ArrayList(slides);
	}

	private String textOf(String id) {
		try {
			return uiManager.getText(id);
		} catch (MissingResourceException e) {
			return id;
		}
	}

	private void relayout() {
		revalidate();
		if (parentPanel != null) {
			parentPanel.revalidate();
		}
		repaint();
	}
}

/*
 * Stand-in for the framework class com.fensanix.gui.swing.repository.RepositoryItemPanel: a panel
 * laying out repository items as equal cells in rows (fixed or width-dependent column count) over
 * an optional vertical gradient background.
 */
package com.fensanix.gui.swing.repository;

import com.fensanix.gui.Evaluable;
import com.fensanix.gui.UIManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * Panel of one repository slide. Items are laid out left to right in cells of item width x item
 * height (wide enough for the title of an action item without icon), separated by the horizontal
 * and vertical spacing.
 */
public class RepositoryItemPanel extends JPanel implements Evaluable {

    private int columns;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int itemWidth = 32;
    private int itemHeight = 32;
    private Color gradientStartColor;
    private Color gradientEndColor;
    private float gradientStartPosition = 0f;
    private float gradientEndPosition = 1f;
    private UIManager uiManager;
    /** The action items added, whose tool tips follow the UIManager. */
    private final List actionItems = new ArrayList();
    /** The items whose texts applyEvList renews, gathered by installEvList. */
    private final List evList = new ArrayList();

    /**
     * Creates a panel whose column count follows its width.
     *
     * @param horizontalSpacing gap between two items in a row
     * @param verticalSpacing gap between two rows
     */
    public RepositoryItemPanel(int horizontalSpacing, int verticalSpacing) {
        this(0, horizontalSpacing, verticalSpacing, 32, 32);
    }

    /**
     * Creates a panel with a fixed column count (0: follows the width).
     *
     * @param columns number of items in a row
     * @param horizontalSpacing gap between two items in a row
     * @param verticalSpacing gap between two rows
     * @param itemWidth width of an item cell
     * @param itemHeight height of an item cell
     */
    public RepositoryItemPanel(int columns, int horizontalSpacing, int verticalSpacing, int itemWidth, int itemHeight) {
        this.columns = columns;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        setLayout(new CellLayout());
    }

    /**
     * Adds a graph element item.
     */
    public void addJComponent(VisualGraphObjectRepositoryItem item) {
        add(item);
    }

    /**
     * Adds an item: a graph element item as it is, an action item as its button.
     */
    public void addRepositoryItem(AbstractRepositoryItem item) {
        if (item instanceof ActionRepositoryItem) {
            ActionRepositoryItem actionItem = (ActionRepositoryItem) item;
            if (uiManager != null) {
                actionItem.setUIManager(uiManager);
            }
            actionItems.add(actionItem);
            add(actionItem.getButton());
        } else {
            add((Component) item);
        }
    }

    /** Sets the colour at the gradient's start position. */
    public void setGradientStartColor(Color color) {
        gradientStartColor = color;
        repaint();
    }

    /** Sets the colour at the gradient's end position. */
    public void setGradientEndColor(Color color) {
        gradientEndColor = color;
        repaint();
    }

    /** Sets where the gradient starts, as a fraction (0..1) of the panel height. */
    public void setGradientStartPosition(float position) {
        gradientStartPosition = position;
        repaint();
    }

    /** Sets where the gradient ends, as a fraction (0..1) of the panel height. */
    public void setGradientEndPosition(float position) {
        gradientEndPosition = position;
        repaint();
    }

    /** Sets the gap between two items in a row. */
    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        revalidate();
    }

    /** Sets the gap between two rows. */
    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        revalidate();
    }

    /** Sets the width of an item cell. */
    public void setItemWidth(int width) {
        itemWidth = width;
        revalidate();
    }

    /** Sets the height of an item cell. */
    public void setItemHeight(int height) {
        itemHeight = height;
        revalidate();
    }

    /**
     * Sets the UIManager the action items read their tool tips from.
     */
    public void setUIManager(UIManager uiManager) {
        this.uiManager = uiManager;
        for (Iterator it = actionItems.iterator(); it.hasNext();) {
            ((ActionRepositoryItem) it.next()).setUIManager(uiManager);
        }
    }

    /**
     * Gathers the items whose texts {@link #applyEvList()} renews: the items present now.
     */
    public void installEvList() {
        evList.clear();
        evList.addAll(actionItems);
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof VisualGraphObjectRepositoryItem) {
                evList.add(children[i]);
            }
        }
    }

    /**
     * Renews the tool tip texts of the gathered items from their UIManager (after a language
     * switch).
     */
    public void applyEvList() {
        for (Iterator it = evList.iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof ActionRepositoryItem) {
                ((ActionRepositoryItem) item).applyText();
            } else {
                ((VisualGraphObjectRepositoryItem) item).applyText();
            }
        }
    }

    /**
     * Paints the gradient (when a colour is set) behind the items.
     */
    protected void paintComponent(Graphics g) {
        if (gradientStartColor == null && gradientEndColor == null) {
            super.paintComponent(g);
            return;
        }
        Color start = gradientStartColor != null ? gradientStartColor : gradientEndColor;
        Color end = gradientEndColor != null ? gradientEndColor : gradientStartColor;
        Graphics2D g2 = (Graphics2D) g.create();
        float h = getHeight();
        g2.setPaint(new GradientPaint(0f, h * gradientStartPosition, start, 0f, h * gradientEndPosition, end));
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }

    /** Number of columns for the given panel width. */
    private int columnsFor(int width, int count) {
        if (columns > 0) {
            return columns;
        }
        Insets in = getInsets();
        int available = width - in.left - in.right;
        if (available <= 0) {
            return Math.max(1, Math.min(count, 4 * itemWidth / cellWidth()));
        }
        return Math.max(1, (available + horizontalSpacing) / (cellWidth() + horizontalSpacing));
    }

    /** The item width, or the width of the widest action item title shown instead of an icon. */
    private int cellWidth() {
        int width = itemWidth;
        for (Iterator it = actionItems.iterator(); it.hasNext();) {
            AbstractButton button = ((ActionRepositoryItem) it.next()).getButton();
            if (button.getIcon() == null) {
                width = Math.max(width, button.getPreferredSize().width);
            }
        }
        return width;
    }

    /** Lays the children out in equal cells, row by row. */
    private class CellLayout implements LayoutManager {
        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public Dimension preferredLayoutSize(Container parent) {
            int count = parent.getComponentCount();
            int cols = columnsFor(parent.getWidth(), count);
            int rows = (count + cols - 1) / cols;
            Insets in = parent.getInsets();
            int w = cols * cellWidth() + (cols - 1) * horizontalSpacing;
            int h = rows == 0 ? 0 : rows * itemHeight + (rows - 1) * verticalSpacing;
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }

        public Dimension minimumLayoutSize(Container parent) {
            Insets in = parent.getInsets();
            return new Dimension(cellWidth() + in.left + in.right, itemHeight + in.top + in.bottom);
        }

        public void layoutContainer(Container parent) {
            int count = parent.getComponentCount();
            int cols = columnsFor(parent.getWidth(), count);
            Insets in = parent.getInsets();
            int cell = cellWidth();
            for (int i = 0; i < count; i++) {
                int x = in.left + (i % cols) * (cell + horizontalSpacing);
                int y = in.top + (i / cols) * (itemHeight + verticalSpacing);
                parent.getComponent(i).setBounds(x, y, cell, itemHeight);
            }
        }
    }
}

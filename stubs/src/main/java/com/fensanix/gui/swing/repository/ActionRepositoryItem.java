/*
 * Stand-in for the framework class com.fensanix.gui.swing.repository.ActionRepositoryItem: an item
 * that shows as a button with icon (or the action's name) and tool tip and runs its action on a click.
 */
package com.fensanix.gui.swing.repository;

import com.fensanix.gui.UIManager;
import com.fensanix.gui.swing.icon.Icon;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Repository item that runs an action when its button is clicked. The action to run is asked from
 * the {@link ClickActionProvider}, if one is set.
 */
public abstract class ActionRepositoryItem implements AbstractRepositoryItem {

    /**
     * Decides which action a click on an item runs. This one runs the item's own action.
     */
    public static class ClickActionProvider {
        /**
         * Creates a provider that runs the item's own action.
         */
        public ClickActionProvider() {
        }

        /**
         * Returns the action a click on the given item runs.
         *
         * @param item the clicked item
         * @return the item's action
         */
        protected Action getClickAction(ActionRepositoryItem item) {
            return item.action;
        }
    }

    private final Action action;
    private javax.swing.Icon icon;
    private String tooltipID;
    private UIManager uiManager;
    private ClickActionProvider clickActionProvider;
    private JButton button;

    /**
     * Creates an item without icon; its button shows the action's name.
     */
    public ActionRepositoryItem(Action action) {
        this((javax.swing.Icon) null, action, null);
    }

    /**
     * Creates an item showing the given icon.
     */
    public ActionRepositoryItem(Icon icon, Action action) {
        this(icon, action, null);
    }

    /**
     * Creates an item showing the given icon, with a tool tip text id.
     */
    public ActionRepositoryItem(Icon icon, Action action, String tooltipID) {
        this((javax.swing.Icon) icon, action, tooltipID);
    }

    /**
     * Creates an item whose icon is the resource <code>iconPath</code> next to
     * <code>refClass</code> (or absolute, when refClass is null); no icon when the path is null.
     */
    public ActionRepositoryItem(String iconPath, Class refClass, Action action) {
        this(iconPath, refClass, action, null);
    }

    /**
     * Creates an item whose icon is a resource, with a tool tip text id.
     */
    public ActionRepositoryItem(String iconPath, Class refClass, Action action, String tooltipID) {
        this(loadIcon(iconPath, refClass), action, tooltipID);
    }

    private ActionRepositoryItem(javax.swing.Icon icon, Action action, String tooltipID) {
        this.icon = icon;
        this.action = action;
        this.tooltipID = tooltipID;
    }

    /** The icon resource at path next to refClass (absolute when refClass is null), or null. */
    static javax.swing.Icon loadIcon(String path, Class refClass) {
        if (path == null) {
            return null;
        }
        URL url = (refClass != null ? refClass : ActionRepositoryItem.class).getResource(path);
        return url != null ? new ImageIcon(url) : null;
    }

    /**
     * Sets who decides the action run by a click (null: the item's own action).
     */
    public void setClickActionProvider(ClickActionProvider provider) {
        this.clickActionProvider = provider;
    }

    /**
     * Sets the text id of the tool tip; the text comes from the UIManager.
     */
    public void setTooltipID(String tooltipID) {
        this.tooltipID = tooltipID;
        applyText();
    }

    /**
     * Sets the UIManager the tool tip text is read from.
     */
    public void setUIManager(UIManager uiManager) {
        this.uiManager = uiManager;
        applyText();
    }

    /**
     * The button that shows this item in a RepositoryItemPanel (created on first use).
     */
    AbstractButton getButton() {
        if (button == null) {
            // the bound action keeps the enabled state and name; a click goes through the provider
            button = new JButton(action) {
                protected void fireActionPerformed(ActionEvent e) {
                    Action clickAction = clickActionProvider != null
                        ? clickActionProvider.getClickAction(ActionRepositoryItem.this) : action;
                    if (clickAction != null) {
                        clickAction.actionPerformed(e);
                    }
                }
            };
            if (icon != null) {
                button.setIcon(icon);
                button.setHideActionText(true);
            }
            applyText();
        }
        return button;
    }

    /**
     * Sets the button's tool tip from the UIManager (again after a language switch).
     */
    void applyText() {
        if (button != null && uiManager != null && tooltipID != null && uiManager.containsKey(tooltipID)) {
            button.setToolTipText(uiManager.getText(tooltipID));
        }
    }
}

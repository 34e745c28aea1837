/*
 * Stand-in for the framework interface com.fensanix.gui.swing.repository.AbstractRepositoryItem:
 * marks the items a RepositoryItemPanel shows (graph elements to drag, actions to click).
 */
package com.fensanix.gui.swing.repository;

/**
 * An item of a repository slide: either a {@link VisualGraphObjectRepositoryItem} (a component
 * that drags a graph element) or an {@link ActionRepositoryItem} (a button that runs an action).
 */
public interface AbstractRepositoryItem {
}

/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.ElementDefinitionWrapper: what an
 * element or layout definition file brings (geometries, styles, rules, elements, layouts), the names
 * that conflict with what the application has, how each kind of conflict is resolved (Integer 0 keep
 * the existing, 1 replace by the loaded, 2 load under a new name) and the new names.
 */
package com.fensanix.gui.graphdocument;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;

public class ElementDefinitionWrapper {
	/** The application's rules before loading. */
	public RuleRegistry defaultRuleRegistry;
	/** The loaded element definitions. */
	public AttributeList elements;
	/** How element conflicts are resolved. */
	public int elementsConflictResolving;
	/** Geometry names used by the loaded elements -> new names (same as geomsRenameMap). */
	public Object geomItemsRenameMap;
	/** The loaded geometries (one AttributeSet per geometry, named by it). */
	public AttributeList geometries;
	/** How geometry conflicts are resolved (Integer 0, 1, 2). */
	public Object geometryConflictResolving;
	/** Names of loaded geometries the GeometryPool already has (a Collection). */
	public Object geometryConflicts;
	/** Conflicting geometry name -> new name (a Map). */
	public Object geomsRenameMap;
	/** True when layouts go into one document instead of the application. */
	public boolean isImportToDocument;
	/** Names of loaded layouts the layout controller already knows. */
	public Collection layoutConflicts;
	/** Conflicting layout name -> new name (a Map). */
	public Object layoutsRenameMap;
	/** How rule conflicts are resolved (Integer 0, 1, 2). */
	public Object ruleConflictResolving;
	/** Names of loaded rules that differ from the application's rules of the same name. */
	public Collection ruleConflicts;
	/** The loaded rules. */
	public RuleRegistry rules;
	/** Conflicting rule name -> new name (a Map). */
	public Object rulesRenameMap;
	/** How style conflicts are resolved (Integer 0, 1, 2). */
	public Object styleConflictResolving;
	/** Names of loaded styles the StyleItemPool already has (a Collection). */
	public Object styleConflicts;
	/** Style names used by the loaded elements -> new names (same as stylesRenameMap). */
	public Object styleItemsRenameMap;
	/** The loaded styles (one AttributeSet per style item, named by it). */
	public AttributeList styles;
	/** Conflicting style name -> new name (a Map). */
	public Object stylesRenameMap;

	private final AttributeSet layoutConfiguration;

	/**
	 * @param layoutConfiguration the loaded layout configuration (one AttributeSet per layout), or null
	 */
	public ElementDefinitionWrapper(AttributeSet layoutConfiguration) {
		this.layoutConfiguration = layoutConfiguration;
	}

	/**
	 * Gives every conflicting name a new free name: "name (2)", "name (3)", ...
	 * @param layoutController the controller whose layout names count as taken, may be null
	 */
	public void createDefaultRenameMaps(LayoutController layoutController) {
		geomsRenameMap = renameMap((Collection)geometryConflicts, 0, null);
		geomItemsRenameMap = geomsRenameMap;
		stylesRenameMap = renameMap((Collection)styleConflicts, 1, null);
		styleItemsRenameMap = stylesRenameMap;
		rulesRenameMap = renameMap(ruleConflicts, 2, null);
		layoutsRenameMap = renameMap(layoutConflicts, 3, layoutController);
	}

	private Map renameMap(Collection names, int kind, LayoutController layoutController) {
		Map map = new HashMap();
		if (names == null) {
			return map;
		}
		for (Iterator it = names.iterator(); it.hasNext();) {
			String name = (String)it.next();
			String newName;
			int i = 2;
			do {
				newName = name + " (" + i++ + ")";
			} while (taken(newName, kind, layoutController) || map.containsValue(newName));
			map.put(name, newName);
		}
		return map;
	}

	private boolean taken(String name, int kind, LayoutController layoutController) {
		switch (kind) {
		case 0:
			return GeometryPool.get(name) != null;
		case 1:
			return StyleItemPool.get(name) != null;
		case 2:
			return (defaultRuleRegistry != null && defaultRuleRegistry.getRule(name) != null)
				|| (rules != null && rules.getRule(name) != null);
		default:
			return (layoutController != null && layoutController.getBaseLayouter(name) != null)
				|| (layoutConfiguration != null && layoutConfiguration.get(name) != null);
		}
	}

	/** @return true when a loaded geometry conflicts */
	public boolean geometryConflict() {
		return geometryConflicts != null && !((Collection)geometryConflicts).isEmpty();
	}

	/** @return true when a loaded rule conflicts */
	public boolean ruleConflict() {
		return ruleConflicts != null && !ruleConflicts.isEmpty();
	}

	/** @return true when a loaded style conflicts */
	public boolean styleConflict() {
		return styleConflicts != null && !((Collection)styleConflicts).isEmpty();
	}
}

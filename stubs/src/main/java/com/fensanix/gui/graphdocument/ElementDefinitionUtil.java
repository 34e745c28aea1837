/*
 * Stand-in for the framework class com.fensanix.gui.graphdocument.ElementDefinitionUtil: finds the
 * conflicts of loaded definitions with the application's pools, rules and layouts, and merges the
 * definitions in as the resolving options say (Integer 0 keep the existing, 1 replace by the loaded,
 * 2 load under the new name of the rename map). Geometries and styles come as lists of AttributeSets
 * named by the definition: a geometry set holds "shape", "routing", "arrow", "width", "height"; a
 * style set holds "descriptor" and "geometry"; a layout set holds "layouter" (the base layout, e.g.
 * "Grid") and its parameters. The preferred options are kept as preferences.
 */
package com.fensanix.gui.graphdocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fensanix.composite.geometry.Geometry;
import com.fensanix.composite.geometry.GeometryPool;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.Rule;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.container.RepositoryContainer;

public class ElementDefinitionUtil {
	private static final Integer KEEP = new Integer(0);
	private static final Integer RENAME = new Integer(2);

	/** Pools the loaded geometries as resolved. */
	public static void applyGeometries(AttributeList geometries, Object conflicts, Object unused, AttributeList elements,
			Object resolving, Object renameMap, Object itemRenameMap) {
		for (Iterator it = definitions(geometries).iterator(); it.hasNext();) {
			Attribute a = (Attribute)it.next();
			String name = resolvedName(a.getName(), conflicts, resolving, renameMap);
			if (name != null) {
				AttributeSet s = (AttributeSet)a.getValue();
				GeometryPool.pool(new Geometry(name, string(s, "shape", "rectangle"), string(s, "routing", null),
					Boolean.TRUE.equals(s.getValue("arrow")), number(s, "width", 80), number(s, "height", 50)));
			}
		}
	}

	/** Pools the loaded style items as resolved and repaints the open views. */
	public static void applyStyles(AttributeList styles, Object conflicts, Object unused, AttributeList elements,
			Object resolving, RepositoryContainer repository, List views, Object renameMap, Object itemRenameMap) {
		for (Iterator it = definitions(styles).iterator(); it.hasNext();) {
			Attribute a = (Attribute)it.next();
			String name = resolvedName(a.getName(), conflicts, resolving, renameMap);
			if (name != null) {
				AttributeSet s = (AttributeSet)a.getValue();
				StyleItemPool.pool(new StyleItem(name, string(s, "descriptor", name), string(s, "geometry", null)));
			}
		}
		updateViews(views);
	}

	/** Merges the loaded rules into the registry as resolved, and the result back into the loaded set. */
	public static void applyRules(RuleRegistry loaded, RuleRegistry registry, Collection conflicts, Object unused,
			AttributeList elements, List views, Object resolving, Object renameMap, boolean unused2) {
		if (registry == null) {
			return;
		}
		for (Iterator it = loaded.getRuleNames().iterator(); it.hasNext();) {
			String ruleName = (String)it.next();
			String name = resolvedName(ruleName, conflicts, resolving, renameMap);
			if (name != null) {
				Rule rule = loaded.getRule(ruleName);
				Rule copy = new Rule(name);
				for (Iterator st = rule.getSettingNames().iterator(); st.hasNext();) {
					String key = (String)st.next();
					copy.setSetting(key, rule.getSetting(key));
				}
				registry.addRule(copy);
			}
		}
		// the caller then makes the loaded set the frame's registry: let it hold the merged rules
		loaded.addRules(registry);
		updateViews(views);
	}

	/**
	 * Adds the loaded layouts (into the view's controller when a view is given) as resolved, sets
	 * the controller's layout domain, and makes the open views lay out again.
	 */
	public static void applyLayoutConfiguration(AttributeSet configuration, AttributeList all, LayoutController controller,
			VisualGraphView view, int resolving, List views, Collection conflicts, boolean unused, Object renameMap,
			int domain, boolean unused2) {
		LayoutController target = view != null && view.getLayoutController() != null ? view.getLayoutController() : controller;
		for (Iterator it = definitions(configuration.iterator()).iterator(); it.hasNext();) {
			Attribute a = (Attribute)it.next();
			String name = resolvedName(a.getName(), conflicts, new Integer(resolving), renameMap);
			AttributeSet s = (AttributeSet)a.getValue();
			Object layouter = target.getBaseLayouter(string(s, "layouter", ""));
			if (name != null && layouter != null) {
				target.addLayoutContext(layouter, name);
				target.setLayoutAttributeSet(name, s);
			}
		}
		target.setLayoutDomain(domain);
		updateViews(views);
	}

	/** @return the names of loaded geometries the GeometryPool has already (a List) */
	public static Object checkForGeometryConflicts(AttributeList geometries) {
		List conflicts = new ArrayList();
		for (Iterator it = definitions(geometries).iterator(); it.hasNext();) {
			String name = ((Attribute)it.next()).getName();
			if (GeometryPool.get(name) != null) {
				conflicts.add(name);
			}
		}
		return conflicts;
	}

	/** @return the names of loaded style items the StyleItemPool has already (a List) */
	public static Object checkForStyleConflicts(AttributeList styles) {
		List conflicts = new ArrayList();
		for (Iterator it = definitions(styles).iterator(); it.hasNext();) {
			String name = ((Attribute)it.next()).getName();
			if (StyleItemPool.get(name) != null) {
				conflicts.add(name);
			}
		}
		return conflicts;
	}

	/** @return the names of loaded layouts the controller knows already */
	public static Collection checkForLayoutConflicts(AttributeSet configuration, LayoutController controller) {
		List conflicts = new ArrayList();
		for (Iterator it = definitions(configuration.iterator()).iterator(); it.hasNext();) {
			String name = ((Attribute)it.next()).getName();
			if (controller.getBaseLayouter(name) != null) {
				conflicts.add(name);
			}
		}
		return conflicts;
	}

	/** @return the names of loaded rules that differ from the registry's rules of the same name */
	public static Collection checkForRuleConflicts(RuleRegistry registry, RuleRegistry loaded) {
		List conflicts = new ArrayList();
		if (loaded == null) {
			return conflicts;
		}
		for (Iterator it = loaded.getRuleNames().iterator(); it.hasNext();) {
			String name = (String)it.next();
			Rule existing = registry.getRule(name);
			if (existing != null && !existing.equals(loaded.getRule(name))) {
				conflicts.add(name);
			}
		}
		return conflicts;
	}

	/** Renames the older attribute names "type" and "Layouter" of each layout set to "layouter". */
	public static void convertLayoutAttributeNames(AttributeSet configuration) {
		for (Iterator it = definitions(configuration.iterator()).iterator(); it.hasNext();) {
			AttributeSet s = (AttributeSet)((Attribute)it.next()).getValue();
			String[] old = {"type", "Layouter"};
			for (int i = 0; i < old.length; i++) {
				Attribute a = s.get(old[i]);
				if (a != null && s.get("layouter") == null) {
					s.remove(old[i]);
					s.put("layouter", a.getValue());
				}
			}
		}
	}

	/** @return the preferred geometry conflict option (Integer, default 0 keep) */
	public static Object getGeometriesOptionDefault(Preferences prefs) {
		return option(prefs, "prefs.open.geometryConflict.option");
	}

	/** @return the preferred layout conflict option (default 2 load under a new name) */
	public static int getLayoutContextOptionDefault(Preferences prefs) {
		return prefs == null ? 2 : prefs.getInt("prefs.open.layoutConflict.option", 2);
	}

	/** @return the preferred rule conflict option (Integer, default 0 keep) */
	public static Object getRulesOptionDefault(Preferences prefs) {
		return option(prefs, "prefs.open.rulesConflict.option");
	}

	/** @return the preferred style conflict option (Integer, default 0 keep) */
	public static Object getStylesOptionDefault(Preferences prefs) {
		return option(prefs, "prefs.open.stylesConflict.option");
	}

	/** @return the Boolean preference, false without preferences or value */
	public static boolean isTrueByDefault(Preferences prefs, String key) {
		return prefs != null && prefs.getBoolean(key, false);
	}

	/** Keeps the geometry conflict option (an Integer). */
	public static void setGeometriesOptionDefault(Preferences prefs, Object option) {
		prefs.putInt("prefs.open.geometryConflict.option", ((Integer)option).intValue());
	}

	/** Keeps the layout conflict option. */
	public static void setLayoutContextOptionDefault(Preferences prefs, int option) {
		prefs.putInt("prefs.open.layoutConflict.option", option);
	}

	/** Keeps the rule conflict option (an Integer). */
	public static void setRulesOptionDefault(Preferences prefs, Object option) {
		prefs.putInt("prefs.open.rulesConflict.option", ((Integer)option).intValue());
	}

	/** Keeps the style conflict option (an Integer). */
	public static void setStylesOptionDefault(Preferences prefs, Object option) {
		prefs.putInt("prefs.open.stylesConflict.option", ((Integer)option).intValue());
	}

	private static Object option(Preferences prefs, String key) {
		return new Integer(prefs == null ? 0 : prefs.getInt(key, 0));
	}

	/**
	 * @return the name to load a definition under: itself, its new name, or null to skip it
	 */
	private static String resolvedName(String name, Object conflicts, Object resolving, Object renameMap) {
		if (conflicts == null || !((Collection)conflicts).contains(name)) {
			return name;
		}
		if (KEEP.equals(resolving)) {
			return null;
		}
		if (RENAME.equals(resolving) && renameMap != null && ((Map)renameMap).get(name) != null) {
			return (String)((Map)renameMap).get(name);
		}
		return name;
	}

	/** @return the attributes of the list whose values are AttributeSets */
	private static List definitions(AttributeList list) {
		return list == null ? new ArrayList() : definitions(list.iterator());
	}

	private static List definitions(Iterator attributes) {
		List result = new ArrayList();
		while (attributes.hasNext()) {
			Attribute a = (Attribute)attributes.next();
			if (a.getValue() instanceof AttributeSet) {
				result.add(a);
			}
		}
		return result;
	}

	private static String string(AttributeSet s, String name, String def) {
		Object v = s.getValue(name);
		return v != null ? v.toString() : def;
	}

	private static int number(AttributeSet s, String name, int def) {
		Object v = s.getValue(name);
		return v instanceof Number ? ((Number)v).intValue() : def;
	}

	private static void updateViews(List views) {
		for (Iterator it = views.iterator(); it.hasNext();) {
			((VisualGraphView)it.next()).updateView();
		}
	}
}

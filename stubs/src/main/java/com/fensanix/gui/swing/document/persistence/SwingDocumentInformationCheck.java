/*
 * Stand-in for the framework class
 * com.fensanix.gui.swing.document.persistence.SwingDocumentInformationCheck: before a save, asks
 * the user whether to go on when the document holds layout settings, images or rules that its
 * save options leave out and its warning option (never / used / changed / usedOrChanged /
 * usingChanged) calls for a warning.
 */
package com.fensanix.gui.swing.document.persistence;

import java.util.Iterator;

import javax.swing.JOptionPane;

import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.graphdocument.GraphDocument;

public class SwingDocumentInformationCheck {
	private final UIManager uiManager;
	private final RuleRegistry defaultRules;
	private final LayoutController defaultLayouts;
	private final java.awt.Frame frame;

	/**
	 * @param preferences the preferences (not needed by this stand-in)
	 * @param uiManager the texts
	 * @param rules the application's rule registry, may be null
	 * @param defaultLayoutController the default layout controller, which the document's layouts are
	 * compared with; may be null
	 * @param frame the owner of the question
	 */
	public SwingDocumentInformationCheck(Preferences preferences, UIManager uiManager, RuleRegistry rules,
			LayoutController defaultLayoutController, java.awt.Frame frame) {
		this.uiManager = uiManager;
		this.defaultRules = rules;
		this.defaultLayouts = defaultLayoutController;
		this.frame = frame;
	}

	/**
	 * @return true when the document may be saved as its settings say (nothing is lost, or the
	 * user said yes to each warning)
	 */
	public boolean checkForLostInformation(GraphDocument document) {
		VisualGraphView view = document.getGraphPanel().getVisualGraph();
		LayoutController layout = view.getLayoutController();
		// the document holds layout settings when it lays out automatically or has layouts of its own
		// (imported into it), and has changed them when either differs from the default controller
		boolean ownLayouts = layout != null && defaultLayouts != null && !(defaultLayouts.getNodeLayoutNames().containsAll(
			layout.getNodeLayoutNames()) && defaultLayouts.getEdgeLayoutNames().containsAll(layout.getEdgeLayoutNames()));
		boolean layoutUsed = layout != null && (layout.isDynamicNodeLayoutEnabled() || ownLayouts);
		boolean layoutChanged = ownLayouts || layout != null
			&& layout.isDynamicNodeLayoutEnabled() != (defaultLayouts != null && defaultLayouts.isDynamicNodeLayoutEnabled());
		boolean imagesUsed = false;
		for (Iterator it = view.getAllVisualGraphObjects().iterator(); it.hasNext();) {
			if ("ImageNode".equals(((VisualGraphObject)it.next()).getElementName())) {
				imagesUsed = true;
			}
		}
		RuleRegistry rules = (RuleRegistry)view.getRuleRegistry();
		boolean rulesUsed = rules != null && !rules.getRuleNames().isEmpty();
		boolean rulesChanged = rules != null && !sameRules(rules, defaultRules);
		return check(document, "Layout", "DocSetting.SaveLayout", layoutUsed, layoutChanged)
			&& check(document, "Images", "DocSetting.SaveImages", imagesUsed, imagesUsed)
			&& check(document, "Rules", "DocSetting.SaveRules", rulesUsed, rulesChanged);
	}

	private boolean check(GraphDocument document, String what, String saveKey, boolean used, boolean changed) {
		if (Boolean.TRUE.equals(document.getDocumentSetting(saveKey))) {
			return true;
		}
		Object option = document.getDocumentSetting("DocSetting.WarnWhenLosingInfos." + what);
		boolean warn = ("used".equals(option) && used) || ("changed".equals(option) && changed)
			|| ("usedOrChanged".equals(option) && (used || changed)) || ("usingChanged".equals(option) && used && changed);
		if (!warn) {
			return true;
		}
		String key = "msg.losingInformation." + what;
		String message = uiManager.containsKey(key) ? uiManager.getText(key)
			: "The document holds " + what.toLowerCase() + " information that will not be saved. Save anyway?";
		String title = uiManager.containsKey("dialog.warning.title") ? uiManager.getText("dialog.warning.title") : what;
		return JOptionPane.showConfirmDialog(frame, message, title, JOptionPane.YES_NO_OPTION,
			JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}

	/** @return true when both registries hold the same rules */
	private static boolean sameRules(RuleRegistry a, RuleRegistry b) {
		if (b == null || !a.getRuleNames().equals(b.getRuleNames())) {
			return false;
		}
		for (Iterator it = a.getRuleNames().iterator(); it.hasNext();) {
			String name = (String)it.next();
			if (!a.getRule(name).equals(b.getRule(name))) {
				return false;
			}
		}
		return true;
	}
}

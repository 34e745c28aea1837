/*
 * Opens a rule editor dialog for the current graph document, optionally preloaded with a given
 * rule set. A static switch picks between two dialog classes. The newer one is built once and
 * re-initialised on later calls, while the older one is rebuilt from the document's visual graph
 * on every call. Whether the dialog field was still null at the start of the call decides how the
 * dialog is displayed.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.Evaluable;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingLookAndFeelManager;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialog;
import com.fensanix.gui.swing.dialog.ruleeditor.RuleEditorDialogOld;

import java.awt.Frame;
import java.util.Set;

import javax.swing.JDialog;

/**
 * Shows the rule editor to add, edit or delete rule.
 */
public class RuleEditorCommand extends GraphDocumentCommand {


  /** set to <code>true</code> to use new RuleEditorDialog */
  public static boolean USE_NEW_RULE_EDITOR_DIALOG = false;

  /**
   * Optional rules handed to the dialog; null when the two-argument constructor was used, which
   * makes the older dialog open without rules.
   */
  private Set rules;

  /**
   * Kept across calls; its being null marks the first use of this command instance.
   */
  private JDialog ruleEditorDialog;

  public RuleEditorCommand(ApplicationFrame frame, String id) {
    super(frame, id);
  }

  public RuleEditorCommand(ApplicationFrame frame, String id, Set rules) {
    super(frame, id);
    this.rules = rules;
  }

  public void perform(Object target) {
    // Taken before either branch assigns the field, so it reflects only the state left by earlier
    // calls.
    boolean firstTimeUsage = (ruleEditorDialog == null);
    if (USE_NEW_RULE_EDITOR_DIALOG) {
      if (ruleEditorDialog == null) {
        // first usage
        ruleEditorDialog =
          new RuleEditorDialog(getGraphDocument(),
                               getApplicationFrame().getUIManager(),
                               (Frame)getApplicationFrame().getFrame(),
                               "dialog.title.ruleeditor",
                               "dialog.descriptions.ruleeditor",
                               rules);
        SwingLookAndFeelManager.addComponent(ruleEditorDialog);
      } else {
        ((RuleEditorDialog)ruleEditorDialog).reInit(getGraphDocument(),
                                                    rules);
      }
    } else {
      // using old dialog
      GraphDocument graphDocument = getGraphDocument();
      VisualGraphView view = graphDocument.getGraphPanel().getVisualGraph();
      // if there are rules, open dialog with that rules
      if (rules == null) {
        ruleEditorDialog = new RuleEditorDialogOld(getApplicationFrame().getUIManager(),
                                                   (Frame)getApplicationFrame().getFrame(), view);
      } else {
        ruleEditorDialog = new RuleEditorDialogOld(getApplicationFrame().getUIManager(),
                                                   (Frame)getApplicationFrame().getFrame(), view, rules);
      }
    }
    // The first call goes through SwingUtil.showDialog; later calls first let an Evaluable dialog
    // apply its pending changes and then call show directly.
    if (firstTimeUsage) {
      SwingUtil.showDialog(ruleEditorDialog, 2,
          2,true);
    } else {
      // ask the ruleEditor if dialog contains any changes which needs to be applied
      if (ruleEditorDialog instanceof Evaluable) {
        ((Evaluable)ruleEditorDialog).applyEvList();
      }
      ruleEditorDialog.show();
    }
  }
}

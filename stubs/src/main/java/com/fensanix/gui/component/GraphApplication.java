/*
 * Stand-in for the framework interface com.fensanix.gui.component.GraphApplication: an
 * application of graph documents, with a default layout controller, a drag context and rules.
 */
package com.fensanix.gui.component;

import com.fensanix.application.Application;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.gui.swing.dnd.DragContext;

public interface GraphApplication extends Application {
  LayoutController getDefaultLayoutController();

  DragContext getDragContext();

  RuleRegistry getRuleRegistry();
}

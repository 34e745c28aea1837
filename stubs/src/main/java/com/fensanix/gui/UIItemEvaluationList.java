/*
 * Stand-in for the framework class com.fensanix.gui.UIItemEvaluationList: components with the
 * text keys they show, set again from the UIManager by apply().
 */
package com.fensanix.gui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class UIItemEvaluationList {
  private final UIManager uiManager;
  private final List keys = new ArrayList();
  private final List components = new ArrayList();

  public UIItemEvaluationList(UIManager uiManager) {
    this.uiManager = uiManager;
  }

  /** Registers the component as showing the text of the key. */
  public void add(String key, Component component) {
    keys.add(key);
    components.add(component);
  }

  /** Sets the text of every registered component from its key. */
  public void apply() {
    for (int i = 0; i < keys.size(); i++) {
      String key = (String) keys.get(i);
      Component component = (Component) components.get(i);
      if (!uiManager.containsKey(key)) {
        continue;
      }
      String text = uiManager.getText(key);
      if (component instanceof AbstractButton) {
        ((AbstractButton) component).setText(text);
      } else if (component instanceof JLabel) {
        ((JLabel) component).setText(text);
      } else if (component instanceof JToolBar) {
        ((JToolBar) component).setName(text);
      }
    }
  }

  /** The number of registered components. */
  public int getSize() {
    return keys.size();
  }
}

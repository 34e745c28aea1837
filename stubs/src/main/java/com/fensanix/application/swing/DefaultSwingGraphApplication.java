/*
 * Stand-in for the framework class com.fensanix.application.swing.DefaultSwingGraphApplication:
 * the program with its frames, commands, texts and preferences; graph services come from its
 * first frame.
 */
package com.fensanix.application.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.application.PreferenceHelp;
import com.fensanix.generic.command.CommandRegistry;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.util.prefs.PreferenceFactory;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.LayoutController;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Applet;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.swing.SwingCommandRegistry;
import com.fensanix.gui.swing.dnd.DragContext;

public abstract class DefaultSwingGraphApplication implements GraphApplication {
  /** the base name of the text bundle */
  private static final String TEXTS = "com.fensanix.skeleton.resource.text.skeleton";

  /** the frames of the program */
  public ApplicationFrame[] applicationFrames;

  private UIManager uiManager;
  private CommandRegistry commandRegistry;
  private PreferenceHelp preferenceHelp;

  /**
   * Sets up the locale and the graphics, then creates the frames.
   */
  public DefaultSwingGraphApplication(Applet applet) {
    initLocale();
    initGraphicsEnvironment();
    applicationFrames = createApplicationFrames();
  }

  protected abstract ApplicationFrame[] createApplicationFrames();

  protected abstract void initLocale();

  protected abstract void initGraphicsEnvironment();

  /** The user preferences file. */
  public abstract String getPreferencesFileName();

  /** The default preferences resource. */
  public abstract String getDefaultPreferencesFileName();

  /** The class the default preferences resource is found beside. */
  public abstract Class getDefaultPreferencesLoadClass();

  public CommandRegistry getCommandRegistry() {
    if (commandRegistry == null) {
      commandRegistry = new SwingCommandRegistry(getUIManager());
    }
    return commandRegistry;
  }

  public UIManager getUIManager() {
    if (uiManager == null) {
      uiManager = new UIManager(TEXTS);
    }
    return uiManager;
  }

  /**
   * The preferences of the files named by the application; null when none are named or they
   * cannot be read.
   */
  public Preferences getPreferences() {
    if (getDefaultPreferencesFileName() == null || getPreferencesFileName() == null) {
      return null;
    }
    try {
      return PreferenceFactory.createPreferences(getDefaultPreferencesFileName(),
          getDefaultPreferencesLoadClass(), getPreferencesFileName());
    } catch (ReadException e) {
      return null;
    }
  }

  public PreferenceHelp getPreferenceHelp() {
    return preferenceHelp;
  }

  public void setPreferenceHelp(PreferenceHelp preferenceHelp) {
    this.preferenceHelp = preferenceHelp;
  }

  /**
   * Has every frame store its state in the preferences and write them.
   */
  public void savePreferences() {
    for (int i = 0; i < applicationFrames.length; i++) {
      applicationFrames[i].savePreferences();
    }
  }

  public LayoutController getDefaultLayoutController() {
    return applicationFrames[0].getDefaultLayoutController();
  }

  public DragContext getDragContext() {
    return applicationFrames[0].getDragContext();
  }

  public RuleRegistry getRuleRegistry() {
    return applicationFrames[0].getRuleRegistry();
  }
}

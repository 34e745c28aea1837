/*
 * Installs the Swing look and feel whose class name this command holds and then lets the frame
 * apply it. The command stays disabled while that look and feel is already installed. On a Mac the
 * system look and feel is installed instead and the command disables itself. For the Windows look
 * and feel names, extra UIManager defaults flatten split-pane and scroll-pane borders, thin the
 * divider, colour the menus and set an internal frame icon. The title shown for the command is the
 * class name.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.util.Debug;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.icon.Icon;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.IconUIResource;

public final class LookAndFeelCommand extends CommonBaseCommand {

  // STATIC ===================================================================

  private static IconUIResource frameIcon;

  // INSTANCE =================================================================

  private String lookAndFeelClassName;

  public LookAndFeelCommand(final ApplicationFrame frame, final String title,
      final String lookAndFeelClassName) {
    super(frame, title);
    this.lookAndFeelClassName = lookAndFeelClassName;
  }

  /**
   * Enabled only while the installed look and feel has another class name than this command's and
   * the base command is enabled as well.
   */
  public boolean isEnabled() {
    final String clzName = UIManager.getLookAndFeel().getClass().getName();
    // Example: if the installed look and feel is javax.swing.plaf.metal.MetalLookAndFeel and this
    // command holds that same name, the result is false, so only the other looks can be selected.
    if (clzName == null || clzName.equals(lookAndFeelClassName)
        || !super.isEnabled()) {
      return false;
    }
    return true;
  }

  public void perform(final Object source) {
    super.perform(source);
    try {
      // The value is lowercased so that a name such as "Mac OS X" matches "mac".
      final String osName = System.getProperty("os.name").toLowerCase();
      final String systemLAF = UIManager.getSystemLookAndFeelClassName();
      // On a Mac the requested class is ignored. The return also skips the applyLookAndFeel call
      // at the end of the method.
      if (osName.indexOf("mac") != -1) {
        UIManager.setLookAndFeel(systemLAF);
        setEnabled(false);
        return;
      }
      // If this throws, for example because the class cannot be loaded, the catch logs the error
      // and the Windows tweaks are skipped. The frame still calls applyLookAndFeel afterwards.
      UIManager.setLookAndFeel(lookAndFeelClassName);
      // Named, not loaded: a JDK without the Windows look and feel lacks the class.
      final String windowsLAFName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
      // Matches either the exact Windows class name or any class name that contains
      // "JDK14WindowsLookAndFeel".
      if (lookAndFeelClassName.equals(windowsLAFName)
          || lookAndFeelClassName.indexOf("JDK14WindowsLookAndFeel") != -1) {
        // Values stored with UIManager.put take precedence over the look-and-feel defaults. They
        // also stay in effect after a later switch to another look.
        UIManager.put("InternalFrame.icon", getFrameIcon());
        UIManager.put("SplitPane.border", BorderFactory.createEmptyBorder());
        UIManager.put("SplitPaneDivider.border", BorderFactory
            .createEmptyBorder());
        UIManager.put("SplitPane.dividerSize", new Integer(3));
        UIManager.put("ScrollPane.border", BorderFactory.createEmptyBorder());
        UIManager.put("ScrollPane.viewportBorder", BorderFactory
            .createEmptyBorder());
        // Menu bars and menus take the system "control" colour obtained through SwingUtil.
        UIManager.put("MenuBar.background", SwingUtil.getUIColor("control"));
        UIManager.put("Menu.background", SwingUtil.getUIColor("control"));
      }
    }
    catch (Exception e) {
      Debug.printError("failed to set look and feel '" + lookAndFeelClassName
          + "': " + e);
    }
    ((SwingApplicationFrame) getApplicationFrame()).applyLookAndFeel();
  }

  // PRIVATES =================================================================

  private IconUIResource getFrameIcon() {
    // The icon is loaded from the resources next to GUIResource only once and then reused.
    if (frameIcon == null) {
      Frame owner = (Frame) getApplicationFrame().getFrame();
      final String icon = "icons/dialog/tensign16.gif";
      final boolean mask = false;
      final Icon resourceIcon = SwingUtil.getResourceIcon(icon, GUIResource.class, owner, mask);
      frameIcon = new IconUIResource(resourceIcon);
    }
    return frameIcon;
  }

  /**
   * {@inheritDoc}
   */
  public String getTitle() {
    // The title passed to the constructor is not returned here; the look-and-feel class name is
    // returned instead.
    return lookAndFeelClassName;
  }

}

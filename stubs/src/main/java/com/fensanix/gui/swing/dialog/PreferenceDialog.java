/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.PreferenceDialog.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.generic.util.prefs.PreferenceDialogProvider;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.document.DocumentSettingsProvider;

import java.util.*;
import java.io.*;
import java.awt.*;
import java.awt.image.*;
import java.awt.event.*;
import javax.swing.*;
import javax.swing.tree.*;
import javax.swing.table.*;
import java.awt.print.*;
import java.beans.*;

public class PreferenceDialog extends JDialog {
  public PreferenceDialog(UIManager p0, java.awt.Frame p1, PreferenceDialogProvider p2, String p3, boolean p4, Object p5) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public PreferenceDialog(UIManager p0, java.awt.Frame p1, DocumentSettingsProvider p2, String p3, boolean p4, String p5, String p6, Object p7) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void applyEvList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

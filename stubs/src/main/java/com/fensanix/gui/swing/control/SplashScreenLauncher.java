/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.SplashScreenLauncher.
 */
package com.fensanix.gui.swing.control;

import com.fensanix.generic.persistence.Color;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.launch.LaunchTask;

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

public class SplashScreenLauncher {
  public SplashScreenLauncher(boolean p0, String p1, java.awt.Color p2, java.awt.Color p3, java.awt.Color p4) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public SplashScreenLauncher(boolean p0, String p1, Image p2, java.awt.Color p3, java.awt.Color p4, java.awt.Color p5) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void enableGradientProgressBar(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean launch() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void registerLaunchTask(LaunchTask p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setUiManager(UIManager p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setWindowInsets(Insets p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void updateStatusText() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

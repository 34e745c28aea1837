/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.slidepanel.Slide.
 */
package com.fensanix.gui.swing.control.slidepanel;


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

public class Slide extends JPanel {
  public JComponent getSlideComponent() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public UnnamedSlide_getSlideTitle getSlideTitle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getTitle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setInternatSlideIsValidateRootReturnedValue(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setTitle(String p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void toggleFoldState() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

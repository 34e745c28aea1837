/*
 * Stand-in for the framework interface com.fensanix.gui.swing.control.slidepanel.UnnamedSlide_getSlideTitle.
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

public interface UnnamedSlide_getSlideTitle {
  boolean isSelected();
  void setActivated(boolean p0);
  void setVisible(boolean p0);
}

/*
 * Stand-in for the framework class com.fensanix.gui.container.ContainerAction.
 */
package com.fensanix.gui.container;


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

public abstract class ContainerAction {
  public ContainerAction(Container p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Container containerInstance;
  public void actionPerformed(ActionEvent p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

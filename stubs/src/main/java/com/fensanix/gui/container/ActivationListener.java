/*
 * Stand-in for the framework class com.fensanix.gui.container.ActivationListener.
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

public class ActivationListener {
  public static void addListenerTo(Component p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void removeListenerFrom(Component p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

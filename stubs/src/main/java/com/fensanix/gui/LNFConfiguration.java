/*
 * Stand-in for the framework class com.fensanix.gui.LNFConfiguration.
 */
package com.fensanix.gui;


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

public class LNFConfiguration {
  public static LNFConfiguration getInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public int getMDIStyle() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

/*
 * Stand-in for the framework class com.fensanix.gui.launch.LaunchTask.
 */
package com.fensanix.gui.launch;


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

public abstract class LaunchTask {
  public LaunchTask() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String lasterror;
  public String getStatusPrefix() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

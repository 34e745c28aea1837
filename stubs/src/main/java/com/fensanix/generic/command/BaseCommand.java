/*
 * Stand-in for the framework class com.fensanix.generic.command.BaseCommand.
 */
package com.fensanix.generic.command;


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

public abstract class BaseCommand implements Command {
  public BaseCommand(Object p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public boolean isEnabled() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void setEnabled(boolean p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String getId() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public void perform(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

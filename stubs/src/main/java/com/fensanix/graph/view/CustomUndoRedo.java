/*
 * Stand-in for the framework class com.fensanix.graph.view.CustomUndoRedo.
 */
package com.fensanix.graph.view;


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

public abstract class CustomUndoRedo {
  public CustomUndoRedo() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract void redo();
  public abstract void undo();
}

/*
 * Stand-in for the framework class com.fensanix.composite.event.CompositeViewAdapter.
 */
package com.fensanix.composite.event;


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

public abstract class CompositeViewAdapter {
  public CompositeViewAdapter() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

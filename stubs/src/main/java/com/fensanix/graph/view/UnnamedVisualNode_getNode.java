/*
 * Stand-in for the framework interface com.fensanix.graph.view.UnnamedVisualNode_getNode.
 */
package com.fensanix.graph.view;

import com.fensanix.generic.attribute.AttributeSet;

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
import java.util.List;

public interface UnnamedVisualNode_getNode {
  AttributeSet getAttributes();
  Collection getPorts();
  void setAttributes(AttributeSet p0);
  void setPorts(List p0);
}

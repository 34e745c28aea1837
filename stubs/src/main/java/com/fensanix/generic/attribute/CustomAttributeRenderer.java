/*
 * Stand-in for the framework class com.fensanix.generic.attribute.CustomAttributeRenderer.
 */
package com.fensanix.generic.attribute;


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

public abstract class CustomAttributeRenderer {
  public CustomAttributeRenderer() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract Object getComponent();
  public abstract void setValue(Object p0);
}

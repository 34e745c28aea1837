/*
 * Stand-in for the framework class com.fensanix.generic.attribute.meta.AttributeType.
 */
package com.fensanix.generic.attribute.meta;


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

public abstract class AttributeType {
  public AttributeType() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public abstract Class getTypeConstant();
  public abstract void setTypeConstant(Class p0);
}

/*
 * Stand-in for the framework class com.fensanix.generic.attribute.AttributeFactory.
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

public class AttributeFactory {
  public Attribute newAttribute(String p0, Object p1) throws IllegalNameException, IllegalValueException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeList newAttributeList() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public AttributeSet newAttributeSet() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static AttributeFactory newInstance() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

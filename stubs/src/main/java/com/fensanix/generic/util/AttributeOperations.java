/*
 * Stand-in for the framework class com.fensanix.generic.util.AttributeOperations.
 */
package com.fensanix.generic.util;

import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.CustomAttribute;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;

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

public class AttributeOperations {
  public static Object createAttributeSetPath(String p0, CustomAttribute p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Collection flattenStructure(AttributeSet p0, boolean p1, String p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getFirstValueInList(AttributeSet p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getFirstValueInList(AttributeList p0, String p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static Object getFirstValueInList(AttributeList p0, String p1, boolean p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static void updateAttributes(AttributeSet p0, Object p1, boolean p2) throws IllegalAttributeException, IllegalValueException, ConstraintViolationException, CloneNotSupportedException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

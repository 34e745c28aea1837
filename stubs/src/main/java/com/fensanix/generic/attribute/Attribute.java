/*
 * Stand-in for the framework interface com.fensanix.generic.attribute.Attribute.
 */
package com.fensanix.generic.attribute;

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

public interface Attribute {
  Object clone();
  String getName();
  Object getValue();
  void setMutable(boolean p0);
  void setValue(Boolean p0) throws IllegalValueException, ConstraintViolationException;
  void setValue(String p0) throws IllegalValueException, ConstraintViolationException;
}

/*
 * Stand-in for the framework interface com.fensanix.generic.attribute.AttributeList.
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

public interface AttributeList {
  void add(Attribute p0) throws IllegalAttributeException, ConstraintViolationException;
  Iterator get(String p0);
  Iterator iterator();
}

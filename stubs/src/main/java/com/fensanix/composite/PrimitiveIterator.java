/*
 * Stand-in for the framework interface com.fensanix.composite.PrimitiveIterator.
 */
package com.fensanix.composite;

import com.fensanix.graphics.Primitive;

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

public interface PrimitiveIterator {
  boolean hasNext();
  Primitive next();
}

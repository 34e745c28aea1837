/*
 * Stand-in for the framework class com.fensanix.generic.util.PropertiesFactory.
 */
package com.fensanix.generic.util;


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

public class PropertiesFactory {
  public static String internalGetApplicationName() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

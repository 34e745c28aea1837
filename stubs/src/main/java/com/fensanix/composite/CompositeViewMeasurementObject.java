/*
 * Stand-in for the framework interface com.fensanix.composite.CompositeViewMeasurementObject.
 */
package com.fensanix.composite;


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

public interface CompositeViewMeasurementObject {
  void setUnit(Object p0);
  void setVisible(boolean p0);
}

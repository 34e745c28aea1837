/*
 * Stand-in for the framework interface com.fensanix.composite.CompositeView.
 */
package com.fensanix.composite;

import com.fensanix.composite.event.CompositeViewAdapter;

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

public interface CompositeView {
  void addCompositeViewListener(CompositeViewAdapter p0);
  void removeCompositeViewListener(CompositeViewAdapter p0);
}

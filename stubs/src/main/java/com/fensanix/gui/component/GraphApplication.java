/*
 * Stand-in for the framework interface com.fensanix.gui.component.GraphApplication.
 */
package com.fensanix.gui.component;

import com.fensanix.application.Application;
import com.fensanix.graph.layout.controller.LayoutController;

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

public interface GraphApplication extends Application {
  LayoutController getDefaultLayoutController();
  Object getDragContext();
  Object getRuleRegistry();
}

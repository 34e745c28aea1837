/*
 * Stand-in for the framework class com.fensanix.gui.swing.control.tree.TreeOutliner.
 */
package com.fensanix.gui.swing.control.tree;

import com.fensanix.gui.document.event.DocumentListener;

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

public class TreeOutliner extends JTree implements DocumentListener {
}

/*
 * Stand-in for the framework interface com.fensanix.gui.container.OutlinerContainer.
 */
package com.fensanix.gui.container;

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

public interface OutlinerContainer extends Container {
  DocumentListener getDocumentListenerComponent();
}

/*
 * Stand-in for the framework interface com.fensanix.composite.event.view.ViewModeChangeEvent.
 */
package com.fensanix.composite.event.view;

import com.fensanix.composite.CompositeView;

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

public interface ViewModeChangeEvent {
  CompositeView getCompositeView();
}

/*
 * Stand-in for the framework class com.fensanix.graphics.awt.AWTTextOperations.
 */
package com.fensanix.graphics.awt;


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

public class AWTTextOperations {
  public AWTTextOperations() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

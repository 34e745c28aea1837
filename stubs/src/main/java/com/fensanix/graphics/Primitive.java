/*
 * Stand-in for the framework interface com.fensanix.graphics.Primitive.
 */
package com.fensanix.graphics;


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

public interface Primitive {
  void addInfoValue(String p0, Boolean p1);
  Object getInfoValue(String p0);
  void removeInfoValue(String p0);
}

/*
 * Stand-in for the framework interface com.fensanix.generic.command.CommandRegistry.
 */
package com.fensanix.generic.command;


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

public interface CommandRegistry {
  void clear();
  boolean contains(String p0);
  void dump();
  BaseCommand get(String p0);
}

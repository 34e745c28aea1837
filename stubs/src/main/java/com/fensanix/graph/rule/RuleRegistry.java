/*
 * Stand-in for the framework class com.fensanix.graph.rule.RuleRegistry.
 */
package com.fensanix.graph.rule;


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

public class RuleRegistry {
  public RuleRegistry() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static RuleRegistry addRulesFromResource(RuleRegistry p0, String p1, Object p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public Object deepCopy() {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public static RuleRegistry loadRulesFromResource(String p0, Class p1) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

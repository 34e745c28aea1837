/*
 * Stand-in for the framework class com.fensanix.generic.util.InvalidArgumentException.
 */
package com.fensanix.generic.util;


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

public class InvalidArgumentException extends RuntimeException {
  public InvalidArgumentException(String p0) {
    super(p0);
  }
}

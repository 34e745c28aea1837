/*
 * Stand-in for the framework class com.fensanix.composite.style.persistence.StyleItemSerializer.
 */
package com.fensanix.composite.style.persistence;

import com.fensanix.composite.style.StyleItem;
import com.fensanix.generic.persistence.SerializeException;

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

public class StyleItemSerializer {
  public StyleItemSerializer(StyleItem p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String serialize() throws SerializeException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

/*
 * Stand-in for the framework class com.fensanix.composite.style.persistence.StyleDescriptorSerializer.
 */
package com.fensanix.composite.style.persistence;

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

public class StyleDescriptorSerializer {
  public StyleDescriptorSerializer(Object p0) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
  public String serialize() throws SerializeException {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

/*
 * Stand-in for the framework class com.fensanix.graphics.interaction.InteractionInfo.
 */
package com.fensanix.graphics.interaction;

import com.fensanix.graphics.Coordinate;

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

public class InteractionInfo {
  public InteractionInfo(Object p0, Coordinate p1, Coordinate p2) {
    throw new UnsupportedOperationException("stand-in: not yet");
  }
}

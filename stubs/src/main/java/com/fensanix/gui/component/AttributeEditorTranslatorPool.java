/*
 * Stand-in for the framework interface com.fensanix.gui.component.AttributeEditorTranslatorPool.
 */
package com.fensanix.gui.component;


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

public interface AttributeEditorTranslatorPool {
  Object getTranslator(String p0, Object p1);
}

/*
 * Stand-in for the framework interface com.fensanix.graph.rule.RuleFeedback.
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

public interface RuleFeedback {
}

/*
 * Stand-in for the framework interface com.fensanix.application.PreferenceHelp: applies preferences to documents and keeps the current directory.
 */
package com.fensanix.application;

import java.io.File;

import com.fensanix.gui.graphdocument.GraphDocument;

public interface PreferenceHelp {
  void applyGridSettings(GraphDocument document);
  void applyRulerSettings(GraphDocument document);
  File getCurrentDirectory();
  void setCurrentDirectory(File directory);
}

/*
 * Stand-in for the framework interface com.fensanix.gui.container.AttributeEditorContainer: a tool container that edits the attributes of the selection.
 */
package com.fensanix.gui.container;

import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;

public interface AttributeEditorContainer extends Container {
  void cancelEditing();
  AttributeEditor getAttributeEditor();
  AttributeEditorProperties getEditorProperties();
  void rehash();
}

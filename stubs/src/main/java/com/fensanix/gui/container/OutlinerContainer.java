/*
 * Stand-in for the framework interface com.fensanix.gui.container.OutlinerContainer: the tool container of the outliner, told of document changes.
 */
package com.fensanix.gui.container;

import com.fensanix.gui.document.event.DocumentListener;

public interface OutlinerContainer extends Container {
  DocumentListener getDocumentListenerComponent();
}

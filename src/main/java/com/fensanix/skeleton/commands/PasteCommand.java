/*
 * Pastes the graph view's clipboard into the current document's graph panel. When the command
 * comes from a menu item inside a popup menu, the content is placed at the mouse position where
 * that popup was opened; otherwise the panel's default paste is used.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.ClipboardOperationException;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.PopupMenu;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

import java.awt.event.ActionEvent;

public class PasteCommand extends EditGraphDocumentCommand {

  public PasteCommand(final ApplicationFrame frame, final String id) {
    super(frame, id);
  }

  /**
   * Enabled only when the base conditions hold and the clipboard holds at least one element.
   */
  public boolean isEnabled() {
    if (!super.isEnabled())
      return false;
    final VisualGraphView vg = getVisualGraphView();
    if (vg.getClipboardSize() > 0)
      return true;
    return false;
  }

  public void perform(final Object parameter) {
    super.perform(parameter);
    final GraphDocument gd = getGraphDocument();
    try {
      // pasting from a popup menu inserts at the popup's mouse position
      if ((parameter instanceof ActionEvent)
          && (((ActionEvent) parameter).getSource() instanceof SwingUtil.CommandMenuItem)
          && (((SwingUtil.CommandMenuItem) ((ActionEvent) parameter).getSource()).getParent() instanceof PopupMenu))
        ((SwingGraphPanel) gd.getGraphPanel())
            .paste(((SwingGraphPanel) gd.getGraphPanel())
                .getRecentPopupMenuMouseCoordinate());
      else
        gd.getGraphPanel().paste();
    } catch (final ClipboardOperationException cex) {
      // paste failures are ignored
    } finally {
      // The status is refreshed in every case, also after a paste that failed and whose exception
      // was swallowed.
      getApplicationFrame().updateStatus(this, gd);
    }
  }

}

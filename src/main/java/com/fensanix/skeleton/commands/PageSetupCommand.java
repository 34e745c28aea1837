/*
 * Shows a modal page setup dialog for the current graph document and, unless it is cancelled,
 * stores the new page format and the view paint it carries. The document's modified flag is
 * recorded before the dialog and set again afterwards: it stays modified if it already was, and
 * becomes modified only when the new format differs from the old one.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.printing.BasePageFormat;
import com.fensanix.gui.printing.PrintConfiguration;
import com.fensanix.gui.printing.PrintContext;
import com.fensanix.gui.printing.PrintUtil;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.print.PageSetupDialog;

import java.awt.Frame;

/**
 * Command class for setting up page layout parameters for the graph document.
 */
public final class PageSetupCommand extends GraphDocumentCommand {

  /**
   * Creates a page setup command.
   * 
   * @param frame
   * @param id
   */
  public PageSetupCommand(final ApplicationFrame frame, final String id) {
    super(frame, id);
  }

  public void perform(final Object parameter) {
    super.perform(parameter);
    final VisualGraphView vgv = getVisualGraphView();
    final GraphDocument gd = getGraphDocument();
    // doMod keeps the state from before the dialog, so confirming an unchanged format does not
    // mark a clean document as modified.
    BasePageFormat pf    = gd.getPageFormat();
    boolean        doMod = gd.isModified();
    // A document without its own page format starts from the default format of the print context.
    if (pf == null) {
      final PrintContext ctx = PrintConfiguration.getPrintContext();
      pf = ctx.getPageFormat(PrintUtil.DEFAULT_PAGEFORMAT);
    }
    // The view's paint is copied into the format so the dialog can edit it; after confirming it is
    // copied back to the view.
    pf.setViewPaint(vgv.getPaint());
    final PageSetupDialog psd = new PageSetupDialog(getApplicationFrame().
        getUIManager(), (Frame)getApplicationFrame().getFrame(), pf, vgv);
    psd.setModal(true);
    SwingUtil.showDialog(psd, 2, 2);
    if (!psd.wasCancelled()) {
      vgv.setPaint(pf.getViewPaint());
      final BasePageFormat newPf = psd.getPageFormat();
      doMod = doMod || !newPf.compare(pf);
      // printing hints are only attended when subgraph backgrounds are not printed
      vgv.setAttendPrintingHints(!newPf.printSubgraphBackground());
      gd.setPageFormat(newPf);
    }
    // The flag is always set explicitly; for example a clean document whose dialog was cancelled
    // is marked unmodified again.
    if (doMod) gd.setModified();
    else gd.setUnmodified();
  }

  /**
   * In an applet the command is always disabled, whatever the base class says.
   */
  public boolean isEnabled() {
    final boolean enabled = super.isEnabled();
    if (getApplicationFrame().isApplet())
      return false;
    return enabled;
  }

}

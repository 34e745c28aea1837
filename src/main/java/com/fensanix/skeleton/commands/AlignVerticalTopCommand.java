/*
 * Moves each box so its top edge matches the first box's top and keeps its height. The horizontal
 * spacing comes from the caller's x-sorted pass.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graphics.Boundary;

public class AlignVerticalTopCommand extends AbstractAlignVerticalCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AlignVerticalTopCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * @see com.fensanix.skeleton.commands.AbstractAlignVerticalCommand#setBounds(com.fensanix.graphics.Boundary, com.fensanix.graphics.Boundary)
   */
  protected void setBounds(Boundary source, Boundary target) {
    // Bottom is computed before top is overwritten, so source top 50 with height 60 gives 50..110.
    target.bottom = source.top + target.getHeight();
    target.top = source.top;
  }

}

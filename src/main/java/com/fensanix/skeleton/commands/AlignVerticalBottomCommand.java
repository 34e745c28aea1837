/*
 * Moves each box so its bottom edge matches the first box's bottom and keeps its height. The
 * horizontal spacing comes from AbstractAlignVerticalCommand's x-sorted pass.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graphics.Boundary;

public class AlignVerticalBottomCommand extends AbstractAlignVerticalCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AlignVerticalBottomCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * @see com.fensanix.skeleton.commands.AbstractAlignVerticalCommand#setBounds(com.fensanix.graphics.Boundary, com.fensanix.graphics.Boundary)
   */
  protected void setBounds(Boundary source, Boundary target) {
    // Top is set while target's height still reads its old edges: source bottom 300, height 60
    // gives 240..300.
    target.top = source.bottom - target.getHeight();
    target.bottom = source.bottom;
  }
}

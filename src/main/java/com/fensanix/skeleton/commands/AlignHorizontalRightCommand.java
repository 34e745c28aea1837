/*
 * Moves each box so its right edge matches the first box's right edge and keeps its width. The
 * vertical placement comes from the caller's stacking.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graphics.Boundary;

public class AlignHorizontalRightCommand extends AbstractAlignHorizontalCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AlignHorizontalRightCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * @see com.fensanix.skeleton.commands.AbstractAlignHorizontalCommand#setBounds(com.fensanix.graphics.Boundary, com.fensanix.graphics.Boundary)
   */
  protected void setBounds(Boundary source, Boundary target) {
    int right = source.right;
    // Left is derived before right is replaced, so source right 500 with width 80 gives 420..500.
    target.left = right - target.getWidth();
    target.right = right;
  }
}

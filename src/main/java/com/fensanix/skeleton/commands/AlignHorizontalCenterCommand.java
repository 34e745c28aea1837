/*
 * Centres each box horizontally on the first box's centre and keeps its width. The vertical
 * stacking is done by AbstractAlignHorizontalCommand before this setBounds is called.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graphics.Boundary;

public class AlignHorizontalCenterCommand extends AbstractAlignHorizontalCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AlignHorizontalCenterCommand(ApplicationFrame applicationFrame,
      String title) {
    super(applicationFrame, title);
  }

  /**
   * @see com.fensanix.skeleton.commands.AbstractAlignHorizontalCommand#setBounds(com.fensanix.graphics.Boundary, com.fensanix.graphics.Boundary)
   */
  protected void setBounds(Boundary source, Boundary target) {
    int w = target.getWidth();
    int cX = source.getCenterX();
    // Integer halving: width 101 around centre 300 gives left 250 and right 350, a width of 100.
    target.right = cX + w / 2;
    target.left = cX - w / 2;
  }
}

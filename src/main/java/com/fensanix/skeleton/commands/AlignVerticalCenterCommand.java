/*
 * Centres each box vertically on the first box's centre and keeps its height. The horizontal
 * spacing is done by AbstractAlignVerticalCommand before this setBounds is called.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.graphics.Boundary;

public class AlignVerticalCenterCommand extends AbstractAlignVerticalCommand {

  /**
   * @param applicationFrame
   * @param title
   */
  public AlignVerticalCenterCommand(ApplicationFrame applicationFrame, String title) {
    super(applicationFrame, title);
  }
  
  /**
   * @see com.fensanix.skeleton.commands.AbstractAlignVerticalCommand#setBounds(com.fensanix.graphics.Boundary, com.fensanix.graphics.Boundary)
   */
  protected void setBounds(Boundary source, Boundary target) {
    int h = target.getHeight();
    int cY = source.getCenterY();
    // Integer halving: height 61 around centre 200 gives top 170 and bottom 230, a height of 60.
    target.top = cY - h / 2;
    target.bottom = cY + h / 2;
  }
}

/*
 * Supplies container actions that first offer the container to the frame's layout controller as a
 * slide panel and otherwise run the inherited ContainerAction behaviour. Either way, the action
 * then revalidates the frame's MDI component, updates the status and refreshes the frame's menu
 * tools.
 */
package com.fensanix.skeleton.swing;

import com.fensanix.gui.container.Container;
import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.swing.document.MenuTool;

import java.awt.event.ActionEvent;

/**
 * Class SkeletonSwingMenuTool.
 *
 */
public class SkeletonSwingMenuTool extends MenuTool
{
	SwingApplicationFrame applicationFrame;
	public SkeletonSwingMenuTool(SwingApplicationFrame applicationFrame) {
		this.applicationFrame=applicationFrame;
	}

	public ContainerAction getContainerAction(Container container)
	{
        return new ContainerAction(container)
        {
			public void actionPerformed(ActionEvent e)
            {
            	SwingFrameLayoutController layoutController=applicationFrame.getFrameLayoutController();
            	if (null!=layoutController)
            	{
            		// falls back to the default action if no slide panel is shown
            		if (!layoutController.showSlidePanel(containerInstance))
            			super.actionPerformed(e);
                }
            	else
            		super.actionPerformed(e);

            	// These refresh steps run whether or not a slide panel was shown, and also when
            	// the frame has no layout controller.
            	applicationFrame.getMDIComponent().postValidate();
            	applicationFrame.updateStatus(this, null);

            	applicationFrame.getMenuTool().updateTools();
            }
        };
	}
}

/*
 * Installs a Swing popup-menu source for the graph panel on the frame when run; unlike the other
 * menu tasks it builds no menu itself, so postCreate stays empty.
 */
package com.fensanix.skeleton.swing.launch;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.swing.SwingGraphPanelPopupMenuSource;

public class GraphPanelPopupMenuLaunchTask extends MenuLaunchTask
{
    public final static String LAUNCH_TASK_NAME = "Popup Menu"; //$NON-NLS-1$

    public GraphPanelPopupMenuLaunchTask(ApplicationFrame frame)
    {
        super(frame, "launchTask.name.graphPanelPopupMenu"); //$NON-NLS-1$
    }



	public void postCreate(Object menu)
	{

	}

    public int run() throws Exception
    {

        getApplicationFrame().setGraphPanelPopupMenuSource(new SwingGraphPanelPopupMenuSource(getApplicationFrame()));

        return 1;
    }



}

/*
 * Runs the inherited perform, then asks the application frame to exit.
 */
package com.fensanix.skeleton.commands.generic;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.skeleton.commands.CommonBaseCommand;

public final class QuitCommand extends CommonBaseCommand {
    /**
     * Create a new Quit-Command.
     * 
     * @param applicationFrame
     *            the application frame.
     * 
     */
    public QuitCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    /*
     * Quit.
     */
    public void perform(Object payload) {
        super.perform(payload);
        // Called after the base perform, so any work that step does comes before the exit.
        getApplicationFrame().exit();
    }
}

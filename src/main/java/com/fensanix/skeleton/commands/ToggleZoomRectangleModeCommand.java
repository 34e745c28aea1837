/*
 * Flips a view mode bit (0x800) on the current visual graph view and keeps a cancel hook in step
 * with it. isActive reads that bit, and isEnabled refuses while bit 0x400 is set. perform sets or
 * clears the bit, then calls updateCancelState. While the bit is on, updateCancelState registers
 * this command with the "Command.Cancel" command and adds a mode-change listener to the view. Once
 * the bit is off, it removes both. The listener calls updateCancelState again on any mode change,
 * so the registration follows the bit even when the mode is switched off elsewhere.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeView;
import com.fensanix.composite.event.CompositeViewAdapter;
import com.fensanix.composite.event.view.ViewModeChangeEvent;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.graph.view.VisualGraphView;

/**
 * Toggles zoom rectangle visual mode.
 */
public final class ToggleZoomRectangleModeCommand
    extends ZoomGraphDocumentCommand
    implements ToggleCommand
{
    /**
     * Creates a new toggle command.
     * 
     * @param frame the application frame.
     * @param id the command ID.
     */
    public ToggleZoomRectangleModeCommand(final ApplicationFrame frame,
                                          final String id) {
        super(frame, id);
    }

    public boolean isEnabled() {
        if(!super.isEnabled()) {
            return false;
        }
        // With no view, the answer rests on the superclass check alone.
        final VisualGraphView vgv = getVisualGraphView();
        if(vgv != null) {
            final int mode = vgv.getModemask();
            // disabled while mode bit 0x400 is set
            if((mode & 0x400) != 0) {
                return false;
            }
        }
        return true;
    }

    /* (non-Javadoc)
     * @see ToggleCommand#isActive()
     */
    public boolean isActive() {
        final VisualGraphView vgv = getVisualGraphView();
        if(vgv != null) {
            final int mode = vgv.getModemask();
            // 0x800 is the zoom rectangle mode bit
            if((mode & 0x800) != 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see Command#perform(Object)
     */
    public void perform(final Object payload) {
        if(!isEnabled()) {
            return;
        }
        super.perform(payload);
        final VisualGraphView vgv = getVisualGraphView();
        // isActive is read before the bit changes, so this branch decides the direction of the
        // flip.
        if(!isActive()) {
            // 2048 is 0x800, the same bit isActive tests.
            vgv.enableMode(2048);
        } else {
            vgv.disableMode(2048);
        }
        // This must run after the bit changes, because updateCancelState reads isActive again to
        // decide whether to add or remove.
        updateCancelState(vgv);
        getApplicationFrame().updateStatus(this, null);
    }

    /**
     * Does nothing when the registry holds no command under "Command.Cancel". Otherwise it adds or
     * removes this command and the listener, depending on the current mode bit.
     */
    private void updateCancelState(final CompositeView view) {
        final CancelCommand cancel = (CancelCommand)getApplicationFrame().getCommandRegistry().get("Command.Cancel");
        if(cancel != null) {
            if(isActive()) {
                cancel.addCancelable(this);
                view.addCompositeViewListener(this.modeChangeListener);
            } else {
                cancel.removeCancelable(this);
                view.removeCompositeViewListener(this.modeChangeListener);
            }
        }
    }

    private class ModeChangeListener extends CompositeViewAdapter {

        /* (non-Javadoc)
         * @see CompositeViewAdapter#viewModeChanged(ViewModeChangeEvent)
         */
        public void viewModeChanged(final ViewModeChangeEvent viewModeChangeEvent) {
            // Rechecks the bit after any view mode change, so clearing it elsewhere also
            // unregisters the cancelable and the listener.
            command.updateCancelState(viewModeChangeEvent.getCompositeView());
        }
        
        private final ToggleZoomRectangleModeCommand command;

        private ModeChangeListener() {
            this.command = ToggleZoomRectangleModeCommand.this;
        }
        
    }

    /**
     * A single listener instance per command, so each remove call targets the same object that was
     * added.
     */
    private ModeChangeListener modeChangeListener = new ModeChangeListener();
    
}

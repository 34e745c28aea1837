package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.command.ToggleCommand;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.container.AttributeEditorContainer;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.document.TabbedMDIComponent;
import com.fensanix.gui.swing.graph.SwingGraphPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Moves the active document's graph panel into a screen-sized window and back. A placeholder keeps
 * the panel's place in its parent meanwhile.
 */
public class ToggleFullscreenCommand extends GraphDocumentCommand
	implements ToggleCommand, WindowListener, FocusListener {

	/** Command's fullscreen state. */
	protected boolean fullscreen;
	
	/**
	 * Created on the first start and reused on later ones.
	 */
	private JWindow fullscreenWindow;
	
	private SwingGraphPanel graphPanel;
	private GraphDocument graphDocument;
	private Container parentContainer;
	/**
	 * Position of the panel in parentContainer, used to return it to the same place.
	 */
	private int componentIndex;
	
	//use a dummy panel as placeholder during "fullscreen".
	private JPanel placeholder = new JPanel();
	
	public ToggleFullscreenCommand(ApplicationFrame applicationFrame, String id) {
		super(applicationFrame, id);
	}

	/**
	 * The fullscreen flag picks the direction. It is set only at the end of fullscreenStart, so an
	 * early return there leaves the command inactive.
	 */
	public void perform(Object data) {
		super.perform(data);
		
		if(!fullscreen) {
			fullscreenStart();
		}
		else {
			fullscreenStop();
		}
		
		this.getApplicationFrame().updateStatus(this, null);		
	}
	
	public boolean isEnabled() {
		return super.isEnabled();
	}

	/**
	 * starting fullscreen mode.
	 */
	protected void fullscreenStart() {

		graphDocument = getGraphDocument();
		Frame frame = getApplicationFrame().getFrame();
		// Only a Swing frame is supported. Otherwise a message is printed and the state is
		// unchanged.
		if (!(frame instanceof JFrame)) {
			System.err.println("Full Screen not possible in java.awt environment.");
			return;
		}
		
		JFrame jframe = (JFrame) frame;
		
		// get the container holding the graph panel.
		parentContainer = ((SwingGraphPanel)graphDocument.getGraphPanel()).getParent();
		if(parentContainer==null) {
			//TODO is this necessary. 
		}
		
		//cancel in-place editing. We need to do so, before the in-place editor gets lost to another parent!
		AttributeEditorContainer editorCont = this.getApplicationFrame().getAttributeEditorContainer();
		if (editorCont != null) {
			editorCont.cancelEditing();
		}		
		
		//the graph panel that is moved into the fullscreen window.
		graphPanel = (SwingGraphPanel)graphDocument.getGraphPanel();
		
		// store position
		componentIndex = Arrays.asList(parentContainer.getComponents()).indexOf(graphPanel);


		//set a dummy on that place. 
		if(parentContainer instanceof TabbedMDIComponent) {
			// In a tabbed MDI, the placeholder replaces the panel in its tab. Other containers get
			// the placeholder inserted at the panel's index.
			TabbedMDIComponent panel = (TabbedMDIComponent) parentContainer;
			panel.setComponentAt(componentIndex, placeholder);
		}
		else {
			parentContainer.add(placeholder, componentIndex);
		}
		parentContainer.validate();
		
		// Added before the window is shown, so focusLost can pull focus back to the panel while
		// fullscreen.
		graphPanel.addFocusListener(this);
		
		//put graphpanel in "extra window".
		if (fullscreenWindow==null) {
			fullscreenWindow = new JWindow(jframe);
			fullscreenWindow.getContentPane().setLayout(new BorderLayout());
			fullscreenWindow.addWindowListener(this);
		}
			
		//set bounds to screen bounds.
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dim = toolkit.getScreenSize();
		// Covers the default toolkit's screen size from the origin.
		fullscreenWindow.setBounds(0,0, (int) dim.getWidth(), (int) dim.getHeight());

		// An AWT component has a single parent, so this add takes the panel out of
		// parentContainer.
		fullscreenWindow.getContentPane().add(graphPanel, BorderLayout.CENTER);
		fullscreenWindow.getContentPane().doLayout();
		graphPanel.validate();
		graphPanel.setVisible(true);
		fullscreenWindow.getContentPane().validate();
		fullscreenWindow.show();
		
		
		
		//register as cancelable.
		CancelCommand cancel = (CancelCommand) this.getApplicationFrame().getCommandRegistry().get("Command.Cancel");
		// Registered with the cancel command while fullscreen; fullscreenStop removes it again.
		if (cancel != null) {
			cancel.addCancelable(this);
		}
		
		
		//request focus
		SwingUtil.requestFocus(getFullscreenPanel());

		fullscreen = true;
	}

	/**
	 * leaving fullscreen mode.
	 */
	protected void fullscreenStop() {
		//put back to parent container.

		//remove as focuslistener.
		graphPanel.removeFocusListener(this);

		fullscreen = false;
		if(parentContainer instanceof TabbedMDIComponent) {
			TabbedMDIComponent panel = (TabbedMDIComponent) parentContainer;
			panel.setComponentAt(componentIndex, graphPanel);
			panel.setPopupMenuSourceAt(componentIndex, panel);// TODO: replace with real menu...
		}
		else {
			// Takes the placeholder out and returns the panel to the index it held before fullscreen.
			parentContainer.remove(placeholder);
			parentContainer.add(graphPanel, componentIndex);
			parentContainer.invalidate();//TODO this parentContainer or FrameRoot?
			parentContainer.validate();
			parentContainer.repaint();
		}
		
		// The document is reactivated and focused before the window is hidden.
		getApplicationFrame().getMDIComponent().setActiveDocument(graphDocument);
		graphPanel.requestFocus();
		fullscreenWindow.hide();

		
		
		//de-register as cancelable.
		CancelCommand cancel = (CancelCommand) this.getApplicationFrame().getCommandRegistry().get("Command.Cancel");
		if (cancel != null) {
			cancel.removeCancelable(this);
		}
		
		// remove references..
		graphDocument = null;
		graphPanel = null;
	}
	
	/**
	 * @see com.fensanix.generic.command.ToggleCommand#isActive()
	 */
	public boolean isActive() {
		return fullscreen;
	}

	private SwingGraphPanel getFullscreenPanel() {
		return graphPanel;
	}

	/**
	 * closing the window will also close the fullscreen 
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		// Closing the window while active leaves fullscreen through perform, which also updates
		// the status.
		if (this.isActive())
		{
			perform(null);
		}
		
	}

	/**
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public void windowIconified(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	public void windowActivated(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent e) {
	}

	/**
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
	}

	/**
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Only focus lost by the moved panel is recaptured. The listener is attached only between
		// start and stop.
		if(e.getSource() == getFullscreenPanel()) {
			// when losing focus we will recapture it.
			SwingUtil.requestFocus(getFullscreenPanel());
		}
	}
}

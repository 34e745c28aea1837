/*
 * Base Swing panel for tool containers. It stores the application frame and its UI manager, and it
 * runs the subclass hook init() from the constructor. It attaches activation listeners to itself
 * and to every child added through add(). Selection switches between two line borders that all
 * instances share, and it marks the titles of the first directly contained SlidePanel as
 * activated. When the look-and-feel MDI style is 1, the slide titles of added panels are hidden
 * and every border is replaced by an empty one. Protected helpers walk a component tree to adjust
 * JScrollPane scrollbars.
 */
package com.fensanix.skeleton.container;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.GUIConfiguration;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.container.ActivationListener;
import com.fensanix.gui.container.ContainerAction;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Abstract class for implementing {@link ToolContainer tool containers}
 * within the Swing GUI.
 *
 */
public abstract class AbstractSwingToolContainer extends JPanel implements
		ToolContainer {

	
	/**
	 * Runs the other constructor first, so init() has already executed when the help id is set.
	 * The help id is attached only when the command registry has a "menu.help.main" entry.
	 */
	public AbstractSwingToolContainer(ApplicationFrame frame, String helpId) {
		this(frame);
		if (applicationFrame.getCommandRegistry().get("menu.help.main") != null)
			SwingUtil.setHelpId(this, helpId);
	}
	
	/**
	 * Construtor.
	 * @param applicationFrame
	 */
	public AbstractSwingToolContainer(ApplicationFrame applicationFrame) {
		// JPanel's constructor calls updateUI() before the rest of this body runs, while
		// isSelected is still false, so the default border is chosen there.
		super(new BorderLayout(0,0));
		this.applicationFrame = applicationFrame;
		uiManager = applicationFrame.getUIManager();
		// Runs after applicationFrame and uiManager are assigned, so subclass init() can use
		// getUiManager() and getContainerAction(). It runs before subclass field initializers, so
		// a subclass field with an initializer would overwrite anything init() stored in it.
		init();
		ActivationListener.addListenerTo(this);
		// Goes through the setBorder override below, so in MDI style 1 this sets an empty border.
		setBorder(defaultBorder);
	}
	
	/**
	 * Rebuilds both borders from the current GUIConfiguration colors so a look-and-feel change is
	 * picked up. Because the fields are static, this replaces them for every instance, but only
	 * this instance's border is reset here.
	 */
	public void updateUI() {
	    super.updateUI();
		defaultBorder = createDefaultBorder();
		selectedBorder = createSelectedBorder();
		if (isSelected)
			setBorder(selectedBorder);
		else
			setBorder(defaultBorder);
	}
	
	public Component add(Component comp) {
		// In MDI style 1, the title of the first slide of a non-empty SlidePanel (or subclass) is
		// hidden before adding. Slides added to the panel later are not affected.
		if( LNFConfiguration.getInstance().getMDIStyle() == 1 ){
			if (comp instanceof SlidePanel && ((SlidePanel)comp).getSlides().size()>0)
				((SlidePanel)comp).getSlide(0).getSlideTitle().setVisible(false); 			
		}
		// An index of -1 makes Container.add append the component at the end.
		return addWithListener(comp,-1);
	}

	public Component add(Component comp, int position) {
		// Same rule as add(Component), but the component is inserted at the given index.
		if( LNFConfiguration.getInstance().getMDIStyle() == 1 ){
			if (comp instanceof SlidePanel && ((SlidePanel)comp).getSlides().size()>0)
				((SlidePanel)comp).getSlide(0).getSlideTitle().setVisible(false); 		
		}
		return addWithListener(comp,position);
	}		
	
	/**
	 * Extend the functionality of adding the component to tool container.
	 * This is to automatically add an activation listener for the component.
	 * @param comp
	 * @param position
	 */
	private Component addWithListener(Component comp, int position) {
		// Registers the activation listener on the component that super.add returns.
		Component component = super.add(comp,position);
		ActivationListener.addListenerTo(component);
		return component;
	}

	public void remove(Component comp) {
		super.remove(comp);
		ActivationListener.removeListenerFrom(comp);		
	}
	
	public void remove(int position) {
		// The child is fetched before super.remove, because afterwards the index points to a
		// different child or is out of range.
		ActivationListener.removeListenerFrom(getComponent(position));
		super.remove(position);
	}
	
	public ApplicationFrame getApplicationFrame() {
		return applicationFrame;
	}

	/** 
	 * Returns the UIManager instance.
	 */
	protected UIManager getUiManager() {
		return uiManager;
	}

	/**
	 * Sets the {@link UIManager UIManager} instance
	 * @param uiManager
	 */
	protected void setUiManager(UIManager uiManager) {
		this.uiManager = uiManager;
	}
	
    /**
     * The border goes through setBorder, so in MDI style 1 the selected and unselected states both
     * show an empty border.
     */
    public void setSelected(boolean state) {        
        isSelected = state;
        if (isSelected)
			setBorder(selectedBorder);
        else 
			setBorder(defaultBorder);
        SlidePanel slidePanel;
        // Only a direct child whose class is exactly SlidePanel is found. Every slide title in it
        // is set activated or deactivated to match state.
        if ((slidePanel = (SlidePanel)findComponent(this,SlidePanel.class,false)) != null){
            Iterator slides = slidePanel.getSlides().iterator();
            while(slides.hasNext()){
                Slide slide = (Slide)slides.next();
                slide.getSlideTitle().setActivated(state);
            }
        }
	}
	
	public ContainerAction getContainerAction() {
		// The frame must be a SwingApplicationFrame or the cast throws ClassCastException.
		// Subclasses call this from init(), which works because applicationFrame is already
		// assigned by then.
		return ((SwingApplicationFrame)getApplicationFrame()).getMenuTool().getContainerAction(this);
	}

	public Slide getSlideByTitle(String title) {
        SlidePanel slidePanel;
        // Takes the first direct-child SlidePanel, then collects Slide instances anywhere beneath
        // it. It returns the first slide whose title equals the argument, or null when there is no
        // panel or no match.
        if ((slidePanel = (SlidePanel)findComponent(this,SlidePanel.class,false)) != null){
            Vector slides = findComponents(slidePanel,Slide.class,true);
            for (Iterator iter = slides.iterator(); iter.hasNext();) {
				Slide slide = (Slide) iter.next();
				if (slide.getTitle().equals(title))
					return slide;
			}
        }
        return null;
	}

	public Iterator getSlides() {
        SlidePanel slidePanel;
        if ((slidePanel = (SlidePanel)findComponent(this,SlidePanel.class,false)) != null){
            Vector slides = findComponents(slidePanel,Slide.class,true);
            return slides.iterator();
        }
        // Returns null, not an empty iterator, when no SlidePanel is a direct child, so callers
        // must check for null.
        return null;
	}	

	/**Finds the components of exactly the given class among the children of a container,
	 * optionally searching the whole tree. Used when implementing certain functionality
	 * for particular components like SlidePanels
	 * @param comp
	 * @param cls
	 * @param recursive
	 */
	private Vector findComponents(Container comp, Class cls,boolean recursive){
        // Matching uses getClass().equals, so subclasses of cls are not matched. The search is
        // depth-first, each match is added before matches found inside it, and recursion continues
        // into matched components. Example: a container holding [Slide A containing Slide B, Slide
        // C] yields A, B, C.
        Vector matches = new Vector();
        int count = comp.getComponentCount();
        for(int i=0;i<count;i++){
            Component component = comp.getComponent(i);
            if (component.getClass().equals(cls)){
                matches.add(component);
            }
            if (recursive && component instanceof Container)
                matches.addAll(findComponents((Container)component,cls,recursive));
        }
        return matches;
	}

    /** Searches for a component of the given class in the container. It will return 
     * the first encountered match, or null if there is none.
     */
    private JComponent findComponent(Container comp, Class cls,boolean recursive){
        // The first match is cast to JComponent, so cls must be a JComponent type.
        Vector components = findComponents(comp,cls,recursive);
        if (components.size()>0){
            return (JComponent)components.get(0);
        }else 
            return null;
    }	

    /**
     * Each element, and each descendant visited, must be a JComponent, or the cast throws
     * ClassCastException. Recursion stops at a JScrollPane, so scroll panes nested inside another
     * scroll pane are not visited.
     */
    protected void manageVerticalScrollbarPolicy(Component[] components){
        JScrollPane scrollPane;
        JComponent component;
        for (int i = 0; i < components.length; i++) {
            component = (JComponent) components[i];
            if (component instanceof JScrollPane) {
                scrollPane = (JScrollPane) component;
                int policy;
                // For panes whose policy is not NEVER, the vertical bar is hidden and the pane's
                // current policy is applied again unchanged.
                if ((policy=scrollPane.getVerticalScrollBarPolicy()) != JScrollPane.VERTICAL_SCROLLBAR_NEVER){
                    JScrollBar sb = scrollPane.getVerticalScrollBar();
                    sb.setVisible(false);
                    scrollPane.setVerticalScrollBarPolicy(policy);
                }
            } else {
                if (component.getComponents().length != 0)
                    manageVerticalScrollbarPolicy(component.getComponents());
            }
        }
    }
    
    /**
     * Uses the same traversal and cast rule as manageVerticalScrollbarPolicy. Each JScrollPane
     * found gets both unit increments, for example 3 horizontal and 32 vertical as
     * SwingLayoutToolsContainer passes.
     */
    protected void setScrollbarIncrement(Component[] components, int horScrollbarIncrement, int verScrollbarIncrement){
        JScrollPane scrollPane;
        JComponent component;
        for (int i = 0; i < components.length; i++) {
            component = (JComponent) components[i];
            if (component instanceof JScrollPane) {
               scrollPane = (JScrollPane) component;
               JScrollBar horScrollbar = scrollPane.getHorizontalScrollBar();
               JScrollBar verScrollbar = scrollPane.getVerticalScrollBar();
               horScrollbar.setUnitIncrement(horScrollbarIncrement);
               verScrollbar.setUnitIncrement(verScrollbarIncrement);
            } else {
                if (component.getComponents().length != 0)
                    setScrollbarIncrement(component.getComponents(),horScrollbarIncrement,verScrollbarIncrement);
            }
        }       
    }

	/**
	 * Help method to create a default Border for container.
	 */
	private static Border createDefaultBorder() {
		return BorderFactory.createLineBorder(GUIConfiguration.getDefaultBorderColor());
	}
	
	/**
	 * Help method to create a selected Border of the container.
	 */
	private static Border createSelectedBorder() {
		return BorderFactory.createLineBorder(GUIConfiguration.getFocusBorderColor());
	}	    
	
    public void setBorder(Border border) {
    	// In MDI style 1 the argument is discarded and an empty border is set, whoever the caller
    	// is.
    	if( LNFConfiguration.getInstance().getMDIStyle() == 1 ){
    		super.setBorder(BorderFactory.createEmptyBorder());
    		return;
    	}else
    		super.setBorder(border);
    }	
	
	/** Store default border */
	protected static Border defaultBorder = createDefaultBorder(); 
	
	/** Store selected border */
	protected static Border selectedBorder = createSelectedBorder();
	
	/** flag indicating the selection state of this container; set when the tool is activated */ 
	protected boolean isSelected;
	
	/** <code>UIManager</code> for resources */
	private UIManager uiManager;
	
	/** <code>ApplicationFrame</code> instance */
	private ApplicationFrame applicationFrame;

	/**
	 * Method that provides initialisation of this container
	 */
	protected abstract void init();
}

/*
 * Tool container showing an attribute tree inside a one-slide SlidePanel. The constructors chain
 * down to two that call init(key, popupSource, propertiesFile). getAttributeTree() creates the
 * tree lazily from the current properties file name and keeps it. The default popup source is also
 * created lazily and registered for editor-property changes. Each init call replaces the panel's
 * slide, so calling init again changes the title key or popup source without stacking slides.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.gui.LNFConfiguration;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeTree;
import com.fensanix.gui.container.AttributeTreeContainer;
import com.fensanix.gui.swing.JPopupMenuSource;
import com.fensanix.gui.swing.control.attributetree.DefaultSwingAttributeTreePopupMenuSource;
import com.fensanix.gui.swing.control.attributetree.SwingAttributeTree;
import com.fensanix.gui.swing.control.slidepanel.Slide;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.skeleton.container.AbstractSwingToolContainer;

import javax.swing.JScrollPane;

/**
 * <code>AttributeTreeContainer</code> implementation for the Swing GUI.
 * @see com.fensanix.gui.container.AttributeTreeContainer
 */
public class SwingAttributeTreeContainer extends AbstractSwingToolContainer
		implements AttributeTreeContainer {

	public SwingAttributeTreeContainer(ApplicationFrame frame) {
		// Uses "17200" as the default text key for the slide title and container name.
		this(frame,"17200" );
	}
		
	public SwingAttributeTreeContainer(ApplicationFrame frame, JPopupMenuSource popupMenuSource) {
		this(frame,"17200", popupMenuSource);
	}
		
	public SwingAttributeTreeContainer(ApplicationFrame frame, String key) {
		// PROPERTIES_NAME is a String, so this resolves to the (frame, key, String) constructor,
		// which creates the default popup source.
		this(frame,key, PROPERTIES_NAME);
	}
	
	public SwingAttributeTreeContainer(ApplicationFrame frame,
			String key, JPopupMenuSource popupMenuSource) {
		// Takes an explicit popup source and uses the default properties file name.
		this(frame, key, popupMenuSource, PROPERTIES_NAME );
	}
	
	/**
	 * The work is done here, not in init(), because the superclass calls init() before this
	 * class's field initializers run, and those would reset its results. The default popup source
	 * is created here as well, after the properties file name is set, since it builds the tree.
	 */
	public SwingAttributeTreeContainer(ApplicationFrame frame,
			String key, String propertiesFileName) {
		super(frame, "attributetree");
		propertiesName = propertiesFileName;
		init(key, getPopupMenuSource(), propertiesFileName);
	}
	
	/**
	 * Constructs an SwingAttributeTreeContainer
	 *
	 * @param applicationFrame
	 * @param textKey
	 *
	 */
	public SwingAttributeTreeContainer(ApplicationFrame applicationFrame,
			String textKey, JPopupMenuSource popupMenuSource, String propertiesFileName ) {
		// The given popup source is used as it is; no default source is created or registered for
		// property changes.
		super(applicationFrame, "attributetree");
		init(textKey, popupMenuSource, propertiesFileName);
	}
	
	/**
	 * Left empty because the superclass constructor calls it before any setup; the real work
	 * happens in the overloads below.
	 */
	public void init(){
	}

	public void init(String key,JPopupMenuSource popupMenuSource) {
		// Reuses the properties name already set. Since the tree exists after construction, this
		// name does not rebuild it.
		init( key, popupMenuSource, propertiesName );
	}
	
	public void init(String key, JPopupMenuSource popupMenuSource, String propertiesFileName) {
		this.textKey = key;
		this.propertiesName = propertiesFileName;
		// The tree is created only on the first call, so the properties file name takes effect
		// only then. Later changes to propertiesName leave the existing tree in place.
		getAttributeTree();
		// The panel is built once: removeAll() clears anything added earlier, and the tree's event
		// list is installed only on this first pass.
		if (slidePanel == null){
			slidePanel = new SlidePanel(getUiManager());
			getAttributeTree().installEvList();
			this.removeAll();
			this.add(slidePanel);
		}
		// Removing every existing slide makes repeated init calls replace the single slide instead
		// of adding more.
		while(slidePanel.getSlides().size()>0){
			slidePanel.removeSlideComponent(0);
		}
		slidePanel.addSlideComponent(key, (SwingAttributeTree) getAttributeTree(), 
				this.getContainerAction(), popupMenuSource, true,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		slidePanel.installEvList();
		// The title hiding in add() had no effect because the panel was empty when it was added,
		// so in MDI style 1 the first slide's title is hidden here.
		if( LNFConfiguration.getInstance().getMDIStyle() == 1 ){
			((Slide)slidePanel.getSlides().get(0)).getSlideTitle().setVisible(false);
		}
	}
	
	public void setAttributableOnSet(AttributableOnSet onSet) {
		getAttributeTree().setAttributableOnSet(onSet);
	}

	public AttributableOnSet getAttributableOnSet() {
		return getAttributeTree().getAttributableOnSet();
	}

	public AttributeSet getCurrentAttributeSet() {
		return getAttributeTree().getCurrentAttributeSet();
	}

	public boolean stopEditing() {
		return getAttributeTree().stopEditing();
	}

	public void cancelEditing() {
		getAttributeTree().cancelEditing();
	}

	public void hideAttribute(String attrName) {
		getAttributeTree().hideAttribute(attrName);
	}

	public void showAttribute(String attrName) {
		getAttributeTree().showAttribute(attrName);
	}
	
	public AttributeEditor getAttributeEditor() {
		return getAttributeTree();
	}	
	
	public AttributeTree getAttributeTree() {
		if (attributeTree == null)  {
			attributeTree = new SwingAttributeTree(getUiManager(),true, propertiesName );
			attributeTree.hideAttribute("Selected Cell.Cell");
		}
		return attributeTree;
	}

	public AttributeEditorProperties getEditorProperties() {
		return getAttributeTree().getEditorProperties();
	}

	public AttributeEditorProperties setEditorProperties(AttributeEditorProperties props) {
		// Reads the field directly. Every constructor creates the tree through init, so it is set
		// once construction finishes.
		return attributeTree.setEditorProperties(props);
	}

	public void rehash() {
		getAttributeTree().rehash();
	}

	public void propertiesChanged() {
		getAttributeTree().propertiesChanged();
	}
	
	public boolean isTree() {
		return getAttributeEditor().isTree();
	}
	
	public String getName() {
		// textKey is set by init, so the name follows the last key passed in.
		return getUiManager().getText(textKey);
	}

	private JPopupMenuSource getPopupMenuSource() {
		// Created once, bound to the tree and the frame's UI manager. It is registered as a change
		// listener on the tree's editor properties only at creation, so it is never registered
		// twice.
		if (popupMenuSource == null) {
			popupMenuSource = new DefaultSwingAttributeTreePopupMenuSource(
					(SwingAttributeTree) getAttributeTree(), this.getApplicationFrame().getUIManager());
			getAttributeTree().getEditorProperties().addChangeListener(popupMenuSource);
		}
		return popupMenuSource;
	}

	/** Actual attribute tree used by this attribute tree container */
	private AttributeTree attributeTree;
	private SlidePanel slidePanel;
	/** The key describing the name of the container */
	private String textKey;
	private DefaultSwingAttributeTreePopupMenuSource popupMenuSource;
	
	/**
	 * Its initializer runs after the superclass constructor returns. The constructors that take a
	 * file name and init(key, popup, file) then overwrite it.
	 */
	private String propertiesName = PROPERTIES_NAME;
	
	private static final String PROPERTIES_NAME = "attributeEditor.properties";

}

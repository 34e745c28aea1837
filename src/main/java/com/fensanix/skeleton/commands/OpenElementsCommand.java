/*
 * Imports element definitions from a file the user picks. The file is accepted only if it carries
 * a locations tag. The geometry, style and rule files listed under that tag are loaded into an
 * ElementDefinitionWrapper. The wrapper is checked for conflicts with what the application already
 * holds, and a dialog may ask how to resolve them. The definitions are then applied and the
 * repository panel is rebuilt from the file. The order is fixed: loadDefinitions fills the wrapper
 * fields that checkConflicts reads, and resolveConflicts sets the resolution options that
 * applyDefinitions consumes. Any exception along the way ends in a single invalid-document error.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.persistence.BuildException;
import com.fensanix.generic.persistence.ReadException;
import com.fensanix.generic.persistence.XMLIOUtilities;
import com.fensanix.generic.persistence.XMLParseException;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.element.ElementService;
import com.fensanix.graph.rule.RuleRegistry;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.ElementDefinitionUtil;
import com.fensanix.gui.graphdocument.ElementDefinitionWrapper;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.slidepanel.SlidePanel;
import com.fensanix.gui.swing.dialog.OpenFileConflictDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOption;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserOptionCheckBox;
import com.fensanix.gui.swing.repository.RepositoryItemPanel;
import com.fensanix.skeleton.container.swing.SwingRepositoryUtil;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class OpenElementsCommand extends CommonBaseCommand{

	public OpenElementsCommand(ApplicationFrame applicationFrame, String id)
    {
        super(applicationFrame, id);
    }

	public void perform(Object context)
	{
        // The directory stays empty when there are no preferences or the key is absent; an empty
        // value leaves the chooser at its default directory.
        String dir = "";
        Preferences prefs = getApplicationFrame().getPreferences();
        if (prefs != null) {
			dir = prefs.get("prefs.directories.openElements", dir);
		}

		String title = getApplicationFrame().getUIManager().getText("Dialog.OpenElements.title");
		// This checkbox's value later decides whether the imported repository goes into a new
		// slide; only a Boolean true value counts.
		GraphFileChooserOption option = new GraphFileChooserOptionCheckBox(
				getApplicationFrame().getUIManager().getText("Dialog.OpenElements.optCreateNewCat")
				);
        GraphFileChooserDialog fc = new GraphFileChooserDialog(
                                            (Frame)getApplicationFrame().getFrame(),
    						getApplicationFrame().getLocale(),
    						getApplicationFrame().getUIManager(), 
    						null, 
    						title,
    	                    false, false, 128
    	                    , new GraphFileChooserOption[]{option}
                            );
    	
    	if( dir.length() > 0)
    		fc.setCurrentDirectory( new File( dir));
    	// Single selection is enforced, so only getSelectedFile is read below.
    	fc.setMultiSelectionEnabled( false);
    	fc.setAcceptAllFileFilterUsed( true);
        fc.setDefaultFileType( 1);
        SwingUtil.showDialog( fc, 
                             2,
                             2);
        
        File f = fc.getSelectedFile();

        if (f != null) {

            try
            {
                // The chosen directory is written back only when the key already exists, so this
                // command never creates the preference itself.
                if (prefs != null && prefs.containsKey("prefs.directories.openElements")) {
        			prefs.put("prefs.directories.openElements", fc.getCurrentDirectory().getCanonicalPath());
        		}

                AttributeList elements = null;
                ElementService.Locations locations = null;
                // Locations are read only if the file passes checkLocationsTag; otherwise they
                // stay null and the incomplete-elements error is shown without loading anything.
                if (ElementService.checkLocationsTag(f.getCanonicalPath())) {
                	locations = ElementService.getLocations(f.getCanonicalPath());
                }
                if (locations == null) {
                	String errTitle = getApplicationFrame().getUIManager().getText("Dialog.IncompleteElements.title");
                	String errMsg = getApplicationFrame().getUIManager().getText("Dialog.IncompleteElements.text");
                	SwingUtil.showError((Frame)getApplicationFrame().getFrame(), errMsg, errTitle);
                } else {
                	// found
                	ElementDefinitionWrapper loaded = new ElementDefinitionWrapper(null);
              		// loadDefinitions must run before checkConflicts, because the conflict checks
              		// read the geometries, styles and rules it stores in the wrapper.
              		loadDefinitions(loaded, f, locations);
              		checkConflicts(loaded);
              		loaded.createDefaultRenameMaps(null);
              		// Nothing is applied when the conflict dialog is cancelled.
              		if(resolveConflicts(loaded)){
              			// applyDefinitions works on this freshly read attribute list, not on the
              			// loaded.elements list filled by loadDefinitions.
              			elements = XMLIOUtilities.readXMLFile(f);
              			applyDefinitions(elements, loaded);
              			// The repository is rebuilt only after the definitions and elements have
              			// been applied.
              			updateRepository(f, 
              					option.getValue() instanceof Boolean 
              					&& (Boolean)option.getValue() == true);
              		}
                }

    	}
		catch (Exception e)
		{
			// Any exception from reading, conflict checking, applying or building the repository
			// ends here, shown with a localized message and the literal title "Error".
			String errMsg = getApplicationFrame().getUIManager().getText("msg.invaliddocument");
			SwingUtil.showError((Frame)getApplicationFrame().getFrame(), errMsg, "Error");
		}
        }
    }

	/**
	 * Applies the wrapper's definitions in a fixed order. Geometries come first, then styles, then
	 * rules if any were loaded. The elements are loaded last, and finally the repository container
	 * is laid out again. Each step uses the conflict lists, resolution option and rename maps
	 * stored in the wrapper for its category.
	 */
	private void applyDefinitions(AttributeList elements,
			ElementDefinitionWrapper allDefinitions) throws BuildException,
			ReadException, IOException {
		ElementDefinitionUtil.applyGeometries(allDefinitions.geometries,
				allDefinitions.geometryConflicts,
				null,
                elements,
                allDefinitions.geometryConflictResolving,
                allDefinitions.geomsRenameMap,
                allDefinitions.geomItemsRenameMap
                );
		
        // Holds the visual graphs of every open graph document; the same list is passed to both
        // applyStyles and applyRules.
        List listGraphView = getOpenedVisualGraphViewList();
        ElementDefinitionUtil.applyStyles(allDefinitions.styles,
                allDefinitions.styleConflicts,
                null,
                elements,
                allDefinitions.styleConflictResolving,
                getApplicationFrame().getRepositoryContainer(),
                listGraphView,
                allDefinitions.stylesRenameMap,
                allDefinitions.styleItemsRenameMap);
		
        // Now deal with rules
        if (allDefinitions.rules != null)
        {
        	// A registry is fetched only when the frame is a SwingApplicationFrame; otherwise
        	// applyRules receives null for it.
        	RuleRegistry ruleRegistry = null;
        	if(getApplicationFrame() instanceof SwingApplicationFrame)
        	{
        		SwingApplicationFrame aframe = 
        			(SwingApplicationFrame)getApplicationFrame();
        		ruleRegistry = aframe.getRuleRegistry();
        	}
        	// ApplyRules
        	ElementDefinitionUtil.applyRules(
            		allDefinitions.rules,
            		ruleRegistry,
            		allDefinitions.ruleConflicts,
                    null,
                    elements,
                    listGraphView,
                    allDefinitions.ruleConflictResolving,
                    allDefinitions.rulesRenameMap,
                    false);
        	// After the rules are applied, the frame's registry is replaced by the registry built
        	// from the loaded rule files.
        	getApplicationFrame().setRuleRegistry(allDefinitions.rules);
        }
  
        // Now deal with elements
        ElementService.loadElementsFromAttributes(elements);

		RepositoryContainer repositoryContainer = getApplicationFrame().getRepositoryContainer();
        
        // Layout and repaint happen only when the repository container is an AWT Component.
        if(repositoryContainer instanceof Component)
        {
        	((Component)repositoryContainer).doLayout();
        	((Component)repositoryContainer).repaint();
        }
	}

	/**
	 * Returns false only when the conflict dialog was shown and cancelled; when no dialog is
	 * needed it returns true, with every option taken from the stored preference defaults.
	 */
	private boolean resolveConflicts(ElementDefinitionWrapper loaded) {
		// A category appears in the dialog only if it has a conflict and isTrueByDefault does not
		// report its suppressDialog preference as true.
		boolean displayStyles = loaded.styleConflict() && !ElementDefinitionUtil.isTrueByDefault(
                getApplicationFrame().getPreferences(),
                "prefs.open.stylesConflict.suppressDialog");
		
		boolean displayGeometries = loaded.geometryConflict() && !ElementDefinitionUtil.isTrueByDefault(
                getApplicationFrame().getPreferences(),
                "prefs.open.geometryConflict.suppressDialog");
		
		// Rules count as conflicting when ruleConflicts is non-null and non-empty.
		boolean displayRules = loaded.ruleConflicts != null 
				&& loaded.ruleConflicts.size() > 0
		        && !ElementDefinitionUtil.isTrueByDefault(
		                getApplicationFrame().getPreferences(),
		                "prefs.open.rulesConflict.suppressDialog");
		
		Preferences prefs = getApplicationFrame().getPreferences();
		
		// The elements option is set to 1 whether or not the dialog appears.
		loaded.elementsConflictResolving = 1;

        // These preference defaults remain in effect when no dialog is shown.
        loaded.geometryConflictResolving = ElementDefinitionUtil.getGeometriesOptionDefault(prefs);		
        loaded.styleConflictResolving = ElementDefinitionUtil.getStylesOptionDefault(prefs);	
        loaded.ruleConflictResolving = ElementDefinitionUtil.getRulesOptionDefault(prefs);	
        boolean cancelled = false;
		if(displayStyles || displayGeometries || displayRules){
            OpenFileConflictDialog dl = new OpenFileConflictDialog(
                    getApplicationFrame().getUIManager(), 
                    (Frame)getApplicationFrame().getFrame(),
                    "dialog.openFileConflict.title",
                    "dialog.openFileConflict.description",
                    loaded,
                    null, 
                    displayStyles,
                    false,
                    displayGeometries, displayRules,
        		false,
        		false,
        		false);
            // The dialog is preselected with the stored defaults, so the user starts from the last
            // saved choices.
            dl.setGeometriesOption(ElementDefinitionUtil.getGeometriesOptionDefault(prefs));
            dl.setStylesOption(ElementDefinitionUtil.getStylesOptionDefault(prefs));
            dl.setRulesOption(ElementDefinitionUtil.getRulesOptionDefault(prefs));
            
            SwingUtil.showDialog( dl, 
                    2, 
                    2,
                    true
                    );
            // The dialog's options are copied into the wrapper even after a cancel; the cancel
            // only affects the return value and whether defaults are stored.
            cancelled = dl.wasCancelled();

            loaded.elementsConflictResolving = 1;
            loaded.geometryConflictResolving = dl.getGeometriesOption();
            loaded.styleConflictResolving = dl.getStylesOption();
            loaded.ruleConflictResolving = dl.getRulesOption();
            
            // New defaults are saved only when the dialog was not cancelled, preferences exist and
            // the dialog asks for it. Each category is saved only if it actually conflicts. For
            // example, if only styles conflicted and the user ticked suppress, only the styles
            // default and prefs.open.stylesConflict.suppressDialog change. Later style conflicts
            // then skip the dialog and use that saved default.
            if (!cancelled && prefs != null && dl.storeNewDefaults())
            {                    
                if (loaded.geometryConflict())
                {
                    ElementDefinitionUtil.setGeometriesOptionDefault(prefs, dl.getGeometriesOption());
                    if (dl.suppressFutureConflicts())
                        prefs.putBoolean(
                            "prefs.open.geometryConflict.suppressDialog",
                            true);
                }
                if (loaded.styleConflict())
                {
                    ElementDefinitionUtil.setStylesOptionDefault(prefs, dl.getStylesOption());
                    if (dl.suppressFutureConflicts())
                        prefs.putBoolean(
                            "prefs.open.stylesConflict.suppressDialog",
                            true);
                }
                  
                if (loaded.ruleConflict())
                {
                    ElementDefinitionUtil.setRulesOptionDefault(prefs, dl.getRulesOption());
                    if (dl.suppressFutureConflicts())
                        prefs.putBoolean(
                            "prefs.open.rulesConflict.suppressDialog",
                            true);
                }
            }
		}
		
		return !cancelled;
	}
	
	
	/**
	 * Builds the repository from the given file, optionally in a new slide.
	 */
	protected void updateRepository( File f, boolean addSlide) throws XMLParseException, 
		ReadException, IOException 
	{	
        // The repository container is assumed to be a JComponent; the first SlidePanel found
        // beneath it is the root.
        JComponent container = (JComponent)getApplicationFrame().getRepositoryContainer();
		SlidePanel rootpanel = (SlidePanel)
        	SwingUtil.findChild(container,SlidePanel.class);

        // Without a root slide panel nothing is built.
        if(rootpanel == null)
        	return;
        
		SlidePanel panel = null;
		
		// The component of slide 0 picks the target. A RepositoryItemPanel means the root panel
		// holds items directly, a nested SlidePanel becomes the target, and anything else aborts
		// the build.
		JComponent component = rootpanel.getSlide(0).getSlideComponent();
		
        if(component instanceof RepositoryItemPanel)
        	panel = rootpanel;
        else if(component instanceof SlidePanel)
        	panel = (SlidePanel)component;
        else 
        	return;
       
        if(addSlide){
	        // The title key is made unique per file. For the file /data/a.xml, the key
	        // "RepositoryTitle./data/a.xml" is registered with the text "a.xml".
	        String titleName = "RepositoryTitle." + f.getCanonicalPath();
            getApplicationFrame().getUIManager().setText(titleName,f.getName());
            SlidePanel slidePanel = new SlidePanel(getApplicationFrame().getUIManager(), panel );
            // The new slide gets a close action tied to its parent panel and no scrollbars, and it
            // then becomes the build target.
            panel.addSlideComponent( titleName, 
            		    slidePanel, 
            		    SwingRepositoryUtil.getCloseAction(slidePanel, panel), 
            		    null, 
            		    true, 
            		    JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            panel = slidePanel;
        }

        SwingRepositoryUtil.buildRepository(
        		getApplicationFrame(), 
        		getApplicationFrame().getDragContext(), 
        		panel, 
        		f, 
        		null);

		// The target panel is laid out before the outer container, and the container is then
		// repainted.
		panel.doLayout();	
		container.doLayout();		
		container.repaint();
	}	

	/**
	 * Fills the wrapper's geometry, style and rule conflict fields from the definitions loaded by
	 * loadDefinitions. Element conflicts are not computed. Rule conflicts are computed only when
	 * the frame has a rule registry; otherwise ruleConflicts is left as it was.
	 */
	protected void checkConflicts(ElementDefinitionWrapper toLoad)
	throws XMLParseException, ReadException, IOException,
	IllegalAttributeException, ConstraintViolationException, CloneNotSupportedException
	{	

		if(toLoad.elements != null)
		{
			// element conflicts are not checked
		}

		toLoad.geometryConflicts = ElementDefinitionUtil.checkForGeometryConflicts(
			toLoad.geometries);

		toLoad.styleConflicts = ElementDefinitionUtil.checkForStyleConflicts(
			toLoad.styles);

		RuleRegistry ruleRegistry = getApplicationFrame().getRuleRegistry();
        
        if (ruleRegistry != null)
		{
			toLoad.ruleConflicts =  ElementDefinitionUtil.checkForRuleConflicts(
				ruleRegistry, toLoad.rules);
		}
	}

	/**
	 * Reads every geometry URL and then every style URL as XML. A clone of each attribute is
	 * appended to a new list, so definitions from several files are merged in URL order. The
	 * geometry and style URL arrays are used without a null check. Rules are loaded only when
	 * getRuleURLs is non-null, and the chosen file itself is read into elements last.
	 */
	protected void loadDefinitions(ElementDefinitionWrapper toLoad, File f,
			ElementService.Locations locations)
			throws XMLParseException, ReadException, IOException,
			IllegalAttributeException, ConstraintViolationException,
			CloneNotSupportedException {
		AttributeList definition = null;
		Iterator i;

		toLoad.geometries = AttributeFactory.newInstance()
				.newAttributeList();
		String[] urls = locations.getGeometryURLs();

		for (int j = 0; j < urls.length; j++) {
			definition = XMLIOUtilities.readXMLFile(new File(urls[j]));
			for (i = definition.iterator(); i.hasNext();) {
				Attribute attr = (Attribute) i.next();
				toLoad.geometries.add((Attribute) attr.clone());
			}
		}

		toLoad.styles = AttributeFactory.newInstance()
				.newAttributeList();
		urls = locations.getStyleURLs();
		for (int j = 0; j < urls.length; j++) {
			definition = XMLIOUtilities.readXMLFile(new File(urls[j]));
			for (i = definition.iterator(); i.hasNext();) {
				Attribute attr = (Attribute) i.next();
				toLoad.styles.add((Attribute) attr.clone());
			}
		}

		if ((urls = locations.getRuleURLs()) != null) {
			// The frame's current registry is kept as defaultRuleRegistry before a separate
			// registry is built from the rule files.
			toLoad.defaultRuleRegistry = getApplicationFrame().getRuleRegistry();
			toLoad.rules = new RuleRegistry();
			for (int j = 0; j < urls.length; j++) {
				// Each call returns the registry used by the next iteration, so the rules from all
				// URLs accumulate in one registry.
				toLoad.rules = RuleRegistry.addRulesFromResource(
						toLoad.rules, urls[j], null);
			}
		}
		toLoad.elements = XMLIOUtilities.readXMLFile(f);
	}

	/**
	 * Returns an empty list when the MDI component has no documents. Otherwise it collects the
	 * visual graph of each open document that is a GraphDocument, in document order, and skips all
	 * other document types.
	 */
	protected final List getOpenedVisualGraphViewList()
	{
		List list = new ArrayList();
        List listDocument = getApplicationFrame().getMDIComponent().getDocuments();
        if (listDocument==null || listDocument.size()==0)
        	return list;
        Iterator iterator = listDocument.iterator();
        while(iterator.hasNext())
        {
        	Document document = (Document)iterator.next();
        	if (document instanceof GraphDocument)
        	{
        		list.add(((GraphDocument)document).getGraphPanel().getVisualGraph());
        	}
        }
        return list;	
	}
}

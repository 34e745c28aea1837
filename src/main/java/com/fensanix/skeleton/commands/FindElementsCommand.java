package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.CompositeViewOperations;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphObjectContainer;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualGraphViewUtil;
import com.fensanix.graph.view.VisualOperations;
import com.fensanix.graphics.Boundary;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.dialog.TextInputDialog;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the Find Node command for editing a graph.
 */
public class FindElementsCommand extends GraphDocumentCommand {

    /** The search text to be used for elements. */
    private String searchText;

    /**
     * Constructs a new Find Node command with a given application frame and
     * name.
     *
     * @param applicationFrame The application frame to which this command will
     * be applied.
     * @param name The name of this command.
     */
    public FindElementsCommand(ApplicationFrame applicationFrame,
                            String name) {
        super(applicationFrame, name);
    }

    /**
     * Implements the command interface. Finds elements having a given set of
     * criteria.
     *
     * @param argument Optional argument as a command parameter. This parameter
     * has to be retrieved using the super.perform() method.
     */
    public final void perform(Object argument) {
        // A null search text from getSearchCriteria makes gatherElements return null, so nothing
        // is selected or reported.
        super.perform(argument);
        // get the search criteria, sets searchText
        getSearchCriteria();
        // gather the matching elements. Call getSearchText to check
        //if there are any search criteria. This avoids the graph containers
        //to be examined for useless search.
        Collection elements = gatherElements();
        if(elements != null) {
            showResults(elements);
        }
    }

    /**
     * Shows the results of the find command.
     *
     * @param elements The elements to be shown.
     */
    
    protected void showResults(Collection elements) {
    	// Replaces the current selection with the found elements, zooms to them and reports the
    	// count in the status bar.
    	final ApplicationFrame app=getApplicationFrame();
        final VisualGraphView view=getVisualGraphView();
        // Selection-change events stay off while the selection is cleared and rebuilt. The handle
        // returned here must go back to the enable call, or events stay disabled.
        final Map handle=CompositeViewOperations.recursiveEventDisable_SelectionChange(view);
        // The selection is cleared even when nothing matched, so an empty result leaves nothing
        // selected.
        CompositeViewOperations.recursiveSelection(view,false);
        final int size=elements.size();
        // Zooming is done only for a non-empty result.
        if(size>0) {
            for(Iterator i = elements.iterator(); i.hasNext();) {
                VisualGraphObject object = (VisualGraphObject)i.next();
                object.getBaseComposite().setSelected(true);
            }
            VisualOperations.zoomToFit(view,elements,new Boundary(1000,1000,1000,1000),
                    1.0,true);
        }
        CompositeViewOperations.recursiveEventEnable_SelectionChange(view,handle);
        if(app.getMDIComponent() !=null && getGraphDocument()!=null) {
            app.getMDIComponent().setActiveDocument(getGraphDocument());
        }
        if (app.getStatusBar()!=null) {
            // The message is the localized text followed by the count, for example "<text> 3".
            app.getStatusBar().setMessage(app.getUIManager().getText("findElementsCommand.result")+" "+size);
        }
    }

    /**
     * Get the search criteria from the user. The default implementation asks
     * only for the global search text.
     */
    protected void getSearchCriteria() {
        GraphDocument document = getGraphDocument();
        // Clears the view's pressed-key cache before the modal input dialog takes the keyboard.
        document.getGraphPanel().getVisualGraph().clearPressedKeyCache();
        this.setSearchText(TextInputDialog.showInputDialog(
                this.getApplicationFrame().getUIManager(),
                (Frame)this.getApplicationFrame().getRootFrame(),
                "DialogFind.Title",
                "DialogFind.Description"));
    }

    public boolean isEnabled() {
        // Needs at least one composite in the view besides the inherited checks.
        if(super.isEnabled() && this.getVisualGraphView().getCompositeCount() >0) {
                return true;
        }
        return false;
    }

    /**
     * Checks if a graph object matches the given search criteria.
     *
     * @param object The object to be checked.
     * @return True if the object matches the criteria. Otherwise false.
     */
    protected boolean matchesSearchCriteria(VisualGraphObject object) {
        // Subclasses may override this to add criteria. The default checks attribute values
        // against the search text.
        return VisualGraphViewUtil.containsAttributeValue(object, getSearchText());
    }
    
    /**
     * Gather the matching elements.
     *
     * @return A collection of <code>VisualGraphObject> instances found.
     */
    protected final Collection gatherElements() {
        if(this.getSearchText()!=null) {
            return gatherElements(getVisualGraphView());
        }
        return null;
    }

    /**
     * Walks the container tree depth first. Nested matches are added before their container is
     * tested, so a container that matches comes after its matching children. The result is never
     * null, though it may be empty.
     */
    protected final Collection gatherElements(VisualGraphObjectContainer container) {
        ArrayList result = new ArrayList();
        for(Iterator i = container.getVisualGraphObjects(); i.hasNext();) {
            VisualGraphObject graphObject = (VisualGraphObject)i.next();
            if(graphObject instanceof VisualGraphObjectContainer) {
                result.addAll(gatherElements( (VisualGraphObjectContainer)graphObject));
            }
            if(this.matchesSearchCriteria(graphObject)) {
                result.add(graphObject);
            }
        }
        return result;
    }

    /**
     * Gets the attribute value to be found.
     *
     * @return The attribute value.
     */
    protected String getSearchText() {
        return searchText;
    }

    /**
     * Sets the search text given.
     *
     * @param searchText The search text to be set.
     */
    protected void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}

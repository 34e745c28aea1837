package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.CompositeLine;
import com.fensanix.composite.CompositeViewOperations;
import com.fensanix.composite.PrimitiveIterator;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemApplyException;
import com.fensanix.composite.style.StyleItemInfo;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.composite.style.StyleService;
import com.fensanix.generic.util.Debug;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graphics.Primitive;
import com.fensanix.gui.container.RepositoryContainer;
import com.fensanix.gui.document.Document;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.StyleDialog;
import com.fensanix.gui.swing.dialog.panel.FormatStyle;
import com.fensanix.skeleton.container.swing.SwingRepositoryContainer;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * StyleDialogCommand pops up the <code>StyleDialog</code> in which the user
 * can create, delete and modify the properties of the existing style items.
 * Changes made to the style items in the <code>StyleDialog</code> are propagated
 * to all the graph views.
 */
public class StyleDialogCommand extends CommonBaseCommand {

	/**
	 * Constructor for the StyleDialogCommand.
	 *
	 *	@param frame
	 *            the <code>ApplicationFrame</code> that owns this command.
	 *  @param id 
	 * 			  the command id
	 *
	 */
	public StyleDialogCommand(ApplicationFrame frame, String id) {
		super(frame, id);
	}

	/**
	 * @see com.fensanix.generic.command.Command#perform(java.lang.Object)
	 */
	public void perform(Object target) {
		super.perform(target);
		// A fresh dialog is created for each call.
		StyleDialog dialog = new StyleDialog((Frame) getApplicationFrame().getFrame(),
				getApplicationFrame().getUIManager());
		SwingUtil.showDialog(dialog);
		// Maps each touched StyleItem to its FormatStyle state: ADDED, MODIFIED or DELETED.
		Map modifiedItems = dialog.getModifiedStyleItems();
		// An empty map needs neither undo nor propagation, whether or not the dialog was
		// cancelled.
		if (modifiedItems.size() == 0) {
			return;
		}
		// On cancel, only additions are undone by removing them from the pool. Modified and
		// deleted items are left as they are.
		if (dialog.wasCancelled()) {
			for (Iterator iterator = modifiedItems.keySet().iterator(); iterator.hasNext();) {
				StyleItem item = (StyleItem) iterator.next();
				Integer state = (Integer) modifiedItems.get(item);
				/*
				 * Undo the changes for the new style items.
				 */
				if (state.equals(FormatStyle.ADDED)) {
					StyleItemPool.remove(item.getName());
				} else if (state.equals(FormatStyle.MODIFIED)) {
					// left unchanged
				} else if (state.equals(FormatStyle.DELETED)) {
					// left unchanged
				}
			}
		} else {
			// Apply style item changes to the current graph views. 
			for (Iterator iterator = modifiedItems.keySet().iterator(); iterator.hasNext();) {
				StyleItem item = (StyleItem) iterator.next();
				Integer state = (Integer) modifiedItems.get(item);
				// Users of a deleted item receive the "Default" item before the deleted name
				// leaves the pool. Added items need no work here and stay pooled.
				if (state.equals(FormatStyle.DELETED)) {
					applyDeletedStyleItem(item.getName(), getApplicationFrame());
					StyleItemPool.remove(item.getName());
				} else if (state.equals(FormatStyle.MODIFIED)) {
					// Replaces the pooled item under the same name. This must come before the
					// apply step, which reads the item back from the pool by name.
					StyleItemPool.remove(item.getName());
					StyleItemPool.pool(item);
					applyModifiedStyleItem(item.getName(), getApplicationFrame());
				}
			}
		}
	}
	
	private static void applyStyleItemToViews(String styleItemName, StyleItem item, ApplicationFrame frame) {
		// Gathers the composites of all open graph views into one list before applying.
		ArrayList list = new ArrayList(32);
		List graphViews = collectGraphViews(frame);
		for (Iterator iterator = graphViews.iterator(); iterator.hasNext();) {
			VisualGraphView view = (VisualGraphView) iterator.next();
			CompositeViewOperations.gatherComposites(view, list);
		}
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			BaseComposite composite = (BaseComposite) iterator.next();
			applyStyleItemToComposite(composite, styleItemName, item);
		}
		// The repository is optional. Without it, only the graph views are updated.
		if (frame.getRepositoryContainer() != null) {
			RepositoryContainer repositoryContainer = 
				frame.getRepositoryContainer();
			Iterator it = repositoryContainer.getRepositoryElements();
			while (it.hasNext()) {
				BaseComposite composite = (BaseComposite) it.next();
				applyStyleItemToComposite(composite, styleItemName, item);
			}
			// Only a Swing repository is repainted to show the new style.
			if (repositoryContainer instanceof SwingRepositoryContainer) {
				((SwingRepositoryContainer) repositoryContainer).repaint();
			}

		}
	}

	private static void applyStyleItemToComposite(BaseComposite composite, String styleItemName, StyleItem item) {
		PrimitiveIterator primitiveIterator = composite.getPrimitiveIterator();
		while (primitiveIterator.hasNext()) {
			Primitive primitive = primitiveIterator.next();
			// Set on every primitive, including skipped ones. The finally block always removes it,
			// even on continue.
			primitive.addInfoValue("keepstyleassignments", Boolean.TRUE);
			try {
				Object o = primitive.getInfoValue("style");
				if (o == null) 
					continue;
				StyleItemInfo styleItemInfo = (StyleItemInfo) o;
				// Only primitives whose style info names this item are restyled. Those without a
				// style item or name are left alone.
				if (styleItemInfo.styleitem== null 
		    			|| styleItemInfo.styleitem.getName() == null
		    			|| !styleItemInfo.styleitem.getName().equals(
		    					styleItemName)) {
					continue;
				}
				try {
					StyleService.applyItemtoPrimitive(primitive, item);
				} catch (StyleItemApplyException e) {
					Debug.printError("style item '" + styleItemName + "' not applied: " + e);
				}
			} finally {
				primitive.removeInfoValue("keepstyleassignments");
			}			
		}			
		// A line's sign is a separate composite, so it is restyled recursively.
		if (composite instanceof CompositeLine) {
			applyStyleItemToComposite(((CompositeLine) composite).getSign(), styleItemName, item);
		}
	}
	
	/**
	 * Applies the default style item to all graph objects in the graph views
	 * and the repository that use the deleted style item.
	 *
	 * @param styleItemName name of the deleted style item.
	 * @param frame handle of the application frame.
	 *
	 */
	public static void applyDeletedStyleItem(String styleItemName, ApplicationFrame frame) {
		// Matching is by the deleted name, while the replacement is whatever the pool holds under
		// "Default".
		applyStyleItemToViews(styleItemName, StyleItemPool.get("Default"), frame);
	}

	/**
	 * Applies the modified style item to all graph objects in the graph views
	 * and the repository that use a style item with that name.
	 *
	 * @param styleItemName name of the modified style item.
	 * @param frame handle of the application frame.
	 *
	 */
	public static void applyModifiedStyleItem(String styleItemName, ApplicationFrame frame) {
		// Looked up after the caller has updated the pool, so the new item is applied.
		applyStyleItemToViews(styleItemName, StyleItemPool.get(styleItemName), frame);
	}

	/**
	 * Applies every style item of the pool to the graph views of all open
	 * documents and to the repository.
	 *
	 * @param frame handle of the application frame.
	 */
	public static void updateStyleItems(ApplicationFrame frame) {
		// Each name triggers a full pass over all views and the repository, so the cost grows with
		// items times composites.
		for (Iterator iterator = StyleItemPool.names().iterator(); iterator.hasNext();) {
			String styleItemName = (String)iterator.next();
			applyModifiedStyleItem(styleItemName, frame);
		}
	}
	
	private static List collectGraphViews(ApplicationFrame frame) {
		List visualGraphViews = new ArrayList();
		List documents = frame.getMDIComponent().getDocuments();
		// A null or empty document list yields an empty list.
		if (documents == null || documents.size() == 0) {
			return visualGraphViews;
		}
		for (Iterator iterator = documents.iterator(); iterator.hasNext();) {
			Document document = (Document) iterator.next();
			// Documents that are not graph documents have no visual graph and are skipped.
			if (document instanceof GraphDocument) {
				visualGraphViews.add(((GraphDocument) document).getGraphPanel().getVisualGraph());
			}
		}
		return visualGraphViews;
	}

}

/*
 * Runs developer actions on the active graph document, chosen by the command id. They dump the
 * view and graph, toggle or clear undo/redo and the repaint manager, open the rule editor, add or
 * remove ports on selected nodes, and open a layout dialog. Port changes go through
 * addVisualPortInternal and removeVisualPortInternal, which keep the model node's port list and
 * the visual node's port list in step. Each successful change is logged as a custom undo/redo
 * entry whose undo and redo call those same helpers in reverse.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.BaseComposite;
import com.fensanix.composite.util.CompositeHierarchy;
import com.fensanix.composite.util.CompositeHierarchyIterator;
import com.fensanix.composite.util.CompositeHierarchyPath;
import com.fensanix.generic.command.Command;
import com.fensanix.generic.util.Debug;
import com.fensanix.generic.util.prefs.Preferences;
import com.fensanix.graph.layout.controller.GraphLayoutController;
import com.fensanix.graph.model.GraphModelFactory;
import com.fensanix.graph.model.Port;
import com.fensanix.graph.model.PortDenotation;
import com.fensanix.graph.view.CustomUndoRedo;
import com.fensanix.graph.view.GraphViewFactory;
import com.fensanix.graph.view.VisualGraphView;
import com.fensanix.graph.view.VisualNode;
import com.fensanix.graph.view.VisualNodeComposite;
import com.fensanix.graph.view.VisualPort;
import com.fensanix.graph.view.VisualPortDenotation;
import com.fensanix.graph.view.VisualSubgraph;
import com.fensanix.gui.component.GraphApplication;
import com.fensanix.gui.graphdocument.GraphDocument;
import com.fensanix.gui.graphdocument.GraphPanel;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphtools.GraphLayoutDialog;
import com.fensanix.gui.swing.graph.LayoutObserver;
import com.fensanix.gui.swing.graph.SwingGraphPanel;
import com.fensanix.skeleton.container.swing.SwingNavigatorContainer;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

/**
 * Debug commands working on the active graph document,
 * selected by their command id.
 */
public final class DebugGraphCommand extends GraphDocumentCommand
{
    public DebugGraphCommand(
        final ApplicationFrame applicationFrame,
        final String id)
    {
        super(applicationFrame, id);
    }

    public void perform(final Object object)
    {
        super.perform(object);
        if(getId().equals("230170"))
        {
            // Prints a tag from Debug.hashcode so dumps of different views can be told apart, then
            // the view and its model graph.
            System.err.println("dumping visualgraphview ["+
                Debug.hashcode(getVisualGraphView())+"] :");
            System.err.println(getVisualGraphView().toString());
            System.err.println();
            System.err.println(getVisualGraphView().getGraph().toString());
            System.err.println();
        }
        else if(getId().equals("23063"))
        {
            // The message shows the state after toggling, hence the negated current flag.
            System.err.println("toggle undoredo ["+
                (! getVisualGraphView().isUndoRedoEnabled())+"] for visualgraphview ["+
                Debug.hashcode(getVisualGraphView())+"] :");

            if (getVisualGraphView().isUndoRedoEnabled())
            {
                getVisualGraphView().disableUndoRedo();
            }
            else
            {
                getVisualGraphView().enableUndoRedo();
            }
        }
        else if(getId().equals("23050"))
        {
            // Clearing and dumping act only on the active view's own history.
            System.err.println("clearing undoredohistory for visualgraphview ["+
                Debug.hashcode(getVisualGraphView())+"] :");
            getVisualGraphView().clearUndoRedoHistory();
        }
        else if(getId().equals("23051"))
        {
            System.err.println("dumping undoredohistory for visualgraphview ["+
                Debug.hashcode(getVisualGraphView())+"] :");
            getVisualGraphView().dumpUndoRedoHistory();
            System.err.println();
        }
        else if(getId().equals("23498"))
        {
            // Flips the repaint manager for this view only and reports the new state.
            if (getVisualGraphView().isRepaintManagerEnabled())
            {
                getVisualGraphView().disableRepaintManager();
                System.err.println("disabled RepaintManager for visualgraphview ["+
                   Debug.hashcode(getVisualGraphView())+"]");
            }
            else
            {
 
                getVisualGraphView().enableRepaintManager();
                System.err.println("enabled RepaintManager for visualgraphview ["+
                   Debug.hashcode(getVisualGraphView())+"]");
           }
        }
        else if(getId().equals("23497"))
        {

			final GraphPanel panel= getGraphDocument().getGraphPanel();

			// Only a SwingGraphPanel has this flag; other panels are left unchanged.
			if(panel instanceof SwingGraphPanel)
			{
				final SwingGraphPanel swingGraphPanel= (SwingGraphPanel)panel;
				swingGraphPanel.DEBUG_REPAINTMANAGER= ! swingGraphPanel.DEBUG_REPAINTMANAGER;
			}
        }
        else if(getId().equals("23028.0"))
        {

		    // Reuses the registered rule editor command when present, otherwise constructs a new
		    // RuleEditorCommand with that id.
		    Command command= getApplicationFrame().
				getCommandRegistry().get("Command.RuleEditor");
			if(command == null)
			    command= new RuleEditorCommand(getApplicationFrame(), "Command.RuleEditor");
            if(command != null) command.perform(null);
        }
        else if(getId().equals("23028.2"))
        {
            // Adds one new port to every selected node; selected composites that are not
            // VisualNodeComposites are skipped.
            final CompositeHierarchy hierarchy=
                getVisualGraphView().getSelectionHierarchy(1);
            final CompositeHierarchyIterator iterator= hierarchy.iterator();
            while(iterator.hasNext())
            {
                final CompositeHierarchyPath path= iterator.next();
                final BaseComposite lastPathComposite= path.getLastPathComposite();
                if(lastPathComposite instanceof VisualNodeComposite)
                {
                    final VisualNode visualNode=
                        ((VisualNodeComposite)lastPathComposite).getVisualNode();
                    addDynamicPort(getVisualGraphView(), visualNode);
                }
            }
        }
        else if(getId().equals("23028.3"))
        {
            final CompositeHierarchy hierarchy=
                getVisualGraphView().getSelectionHierarchy(1);
            final CompositeHierarchyIterator iterator= hierarchy.iterator();
            while(iterator.hasNext())
            {
                final CompositeHierarchyPath path= iterator.next();
                final BaseComposite lastPathComposite= path.getLastPathComposite();
                if(lastPathComposite instanceof VisualNodeComposite)
                {
                    final VisualNode visualNode=
                        ((VisualNodeComposite)lastPathComposite).getVisualNode();
                    final List visualPorts= visualNode.getVisualPorts();
                    // Nodes without ports are skipped; otherwise the last port is chosen, which is
                    // the newest one since adding appends, and removal may still be refused.
                    if(visualPorts.isEmpty()) continue;
                    final VisualPort visualPort=
                        (VisualPort)visualPorts.get(visualPorts.size()- 1);
                        removeDynamicPort(getVisualGraphView(), visualPort);
                }
            }
        }
        else if(getId().equals("23028.4"))
        {
        	final GraphDocument graphDocument= getGraphDocument();
        	final GraphPanel graphPanel= graphDocument.
        		getGraphPanel();
        	final GraphApplication graphApplication=
        		getGraphApplication();
        	final GraphLayoutController controller=
        		(GraphLayoutController)graphPanel.
        			getVisualGraph().
        				getLayoutController();
        	// Reads four animation suppression flags, each false by default, and hands them to a
        	// LayoutObserver tied to the navigator panel; the casts need Swing containers.
        	final Preferences preferences= getApplicationFrame().getPreferences();
            final boolean suppressFilling= preferences.getBoolean("prefs.renderer.animation_suppress_filling", false); //$NON-NLS-1$
            final boolean suppressText= preferences.getBoolean("prefs.renderer.animation_suppress_text", false); //$NON-NLS-1$
            final boolean suppressNavigatorAnimation= preferences.getBoolean("prefs.renderer.animation_navigator_animation", false); //$NON-NLS-1$
            final boolean suppressZoomToFit= preferences.getBoolean("prefs.renderer.animation_suppress_zooming", false); //$NON-NLS-1$
	        final LayoutObserver observer= new LayoutObserver(getGraphApplication(),
	    		((SwingNavigatorContainer)getApplicationFrame().getNavigatorContainer()).getNavigatorPanel(),
	    		2);
			observer.setSuppressFilling(suppressFilling);
			observer.setSuppressText(suppressText);
			observer.setSuppressNavigatorAnimation(suppressNavigatorAnimation);
			observer.setSuppressZoomToFit(suppressZoomToFit);
			final GraphLayoutDialog layoutDialog= new
				GraphLayoutDialog(
					graphApplication,
					(Frame)getApplicationFrame().getFrame(),
					controller,
					observer,
					null);
            // The translator is set before showDialog so the dialog has it when it becomes
            // visible.
            layoutDialog.setAttributeEditorTranslator(
            		getApplicationFrame().getLayoutEditorTranslator());
    				SwingUtil.showDialog(
    					layoutDialog,
    					3,
    					1);
        }
    }


    /**
     * Static, so names stay distinct across all views in the JVM; pre-increment yields
     * dynamicport1, dynamicport2 and so on.
     */
    private static long dynamicPortCounter= 0;

    /**
     * Appends the port to the model node and the visual node by building new lists and setting
     * them, not by changing the returned lists. It returns false and changes nothing for a node
     * inside a subgraph or a port with depth above 0.
     */
    static final boolean addVisualPortInternal(final VisualNode visualNode, final VisualPort visualPort)
    {
        // no adding of ports on subgraphnodes
        if(visualNode.getParentContainer() instanceof VisualSubgraph) return false;

        // no adding of ports to anything other than the rootgraph
        if(visualPort.getDepth() > 0) return false;

        // Model list first, then the visual list; each grows by exactly one entry.
        final List ports= new ArrayList(visualNode.getNode().getPorts());
        ports.add(visualPort.getPort());
        visualNode.getNode().setPorts(ports);

        final List visualPorts= new ArrayList(visualNode.getVisualPorts());
        visualPorts.add(visualPort);
        visualNode.setVisualPorts(visualPorts);
        return true;
    }

    /**
     * Reverses addVisualPortInternal, updating the visual list before the model list. It returns
     * false and changes nothing when the port has no node, sits in a subgraph, is missing from
     * either list, has depth above 0, or still has edges registered.
     */
    static boolean removeVisualPortInternal(final VisualPort visualPort)
    {
        final VisualNode visualNode= visualPort.getVisualNode();

        if(visualPort.getVisualNode() == null) return false;

        // no removing of ports on subgraphnodes
        if(visualNode.getParentContainer() instanceof VisualSubgraph) return false;

        // port is not registered on node
        if(! visualNode.getVisualPorts().contains(visualPort)) return false;
        if(! visualNode.getNode().getPorts().contains(visualPort.getPort())) return false;

        // no removing of ports from anything other than the rootgraph
        if(visualPort.getDepth() > 0) return false;

        // if port is still connected, this is not allowed
        if(visualPort.getRegisteredVisualEdgeCount() > 0) return false;

        final List visualPorts= new ArrayList(visualNode.getVisualPorts());
        visualPorts.remove(visualPort);
        visualNode.setVisualPorts(visualPorts);

        final List ports= new ArrayList(visualNode.getNode().getPorts());
        ports.remove(visualPort.getPort());
        visualNode.getNode().setPorts(ports);
        return true;
    }

    /**
     * Builds a model port named from the counter and a visual port around it, then tries to add
     * it; only a successful add is logged for undo/redo. The port is returned even when the add
     * was refused, and null comes back only for subgraph nodes.
     */
    private static final VisualPort addDynamicPort(final VisualGraphView visualGraphView, final VisualNode visualNode)
    {
        // no adding of ports on subgraphnodes
        if(visualNode.getParentContainer() instanceof VisualSubgraph) return null;

        // create a new model port
        final GraphModelFactory graphModelFactory= GraphModelFactory.newInstance();
        // The counter advances even when the add below is refused, so names can skip numbers, for
        // example dynamicport3 followed by dynamicport5.
        final PortDenotation portDenotation= graphModelFactory.newPortDenotation("dynamicport" + (++dynamicPortCounter));
        final Port port= graphModelFactory.newPort(portDenotation);

        // create a new visualport
        final GraphViewFactory graphViewFactory= GraphViewFactory.newInstance();
        final VisualPortDenotation visualPortDenotation=
            graphViewFactory.newVisualPortDenotation(new double[]
        {
            0, 360
        }
        );
        final VisualPort visualPort=
        graphViewFactory.newVisualPort(
            visualPortDenotation,
            0,
            0,
            port);

        if(addVisualPortInternal(visualNode, visualPort))
        {
            // Undo and redo capture this exact node and VisualPort instance, so redo re-adds the
            // same object rather than a new one.
            visualGraphView.logCustomUndoRedo(new CustomUndoRedo()
            {
                public void undo()
                {
                    removeVisualPortInternal(visualPort);
                }

                public void redo()
                {
                    addVisualPortInternal(visualNode, visualPort);
                }

                 public String toString()
                {
                    return "addVisualPort "+Debug.hashcode(visualPort)+
                        "  "+visualPort;
                }
            });
        }
        return visualPort;
    }



    private static final void removeDynamicPort(
			final VisualGraphView visualGraphView,
			final VisualPort visualPort)
	{
	    // The node is read before removal so the undo entry can re-add the port to that same node.
	    final VisualNode visualNode= visualPort.getVisualNode();
	    // A refused removal leaves no undo entry.
	    if(removeVisualPortInternal(visualPort))
	    {
		    visualGraphView.logCustomUndoRedo(new CustomUndoRedo()
		    {
		        public void undo()
		        {
		            addVisualPortInternal(visualNode, visualPort);
		        }

		        public void redo()
		        {
		            removeVisualPortInternal(visualPort);
		        }
		        public String toString()
				{
		            return "removeVisualPort "+Debug.hashcode(visualPort)+
		                "  "+visualPort;
		        }
		    });
	    }
	}
}

/*
 * Lets the user switch each rule check of the current graph view's RuleConfiguration on or off
 * through a modal attribute-editor dialog. perform uses createRuleAttributes to read every flag
 * into a tree of Boolean attributes: a top-level All checks entry plus four groups named by
 * UIManager texts, whose entries are named by the CHECK_ constants. It hides entries whose last
 * path segment is not in visibleCheckNames and shows the dialog. On OK it passes the same tree to
 * applyRuleAttributes, which writes each value back. attributeFactory must exist before either
 * helper runs.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.generic.attribute.AttributableOnSet;
import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeSet;
import com.fensanix.generic.attribute.GenericAttributableOnSet;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.attribute.IllegalNameException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.util.AttributeOperations;
import com.fensanix.generic.util.Debug;
import com.fensanix.graph.rule.RuleConfiguration;
import com.fensanix.gui.GUIItem;
import com.fensanix.gui.UIManager;
import com.fensanix.gui.component.AttributeEditor;
import com.fensanix.gui.component.AttributeEditorProperties;
import com.fensanix.gui.component.AttributeEditorTranslatorPool;
import com.fensanix.gui.component.Frame;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.AttributableOnSetDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;

public class EditRuleConfigurationCommand extends GraphDocumentCommand {
    /**
     * Each constant plays three roles: it is the leaf attribute name when the tree is built, the
     * key read back by getCheckValue, and the string compared with visibleCheckNames, so renaming
     * one changes all three at once.
     */
    public final static String CHECK_SELECTABLE = "Selectable";
    public final static String CHECK_MOVABLE = "Movable";
    public final static String CHECK_DELETABLE = "Deletable";
    public final static String CHECK_CUTABLE = "Cutable";
    public final static String CHECK_COPYABLE = "Copyable";
    public final static String CHECK_SNAPTOPORTDISTANCE = "Snap to port distance";
    public final static String CHECK_EDGEINSERTMODE = "Edge insert mode";
    public final static String CHECK_DETACHTARGET = "Detach target";
    public final static String CHECK_DETACHSOURCE = "Detach source";
    public final static String CHECK_VISUALNODEOVERLAYHANDLERNAME = "Visualnode overlay handler name";
    public final static String CHECK_SUBGRAPHREMOVEHANDLERNAME = "Subgraph remove handler name";
    public final static String CHECK_PROHIBITEDGESPLIT = "Prohibit edge split";
    public final static String CHECK_OVERLAYEDGECREATION = "Overlay edge creation";
    public final static String CHECK_OUTDEGREEMINIMUM = "Outdegree minimum";
    public final static String CHECK_OUTDEGREEMAXIMUM = "Outdegree maximum";
    public final static String CHECK_NODEMOVEDINSUBGRAPHHANDLERNAME = "Node moved in subgraph handler name";
    public final static String CHECK_MINIMUMINSTANCECOUNT = "Minimum instance count";
    public final static String CHECK_MAXIMUMINSTANCECOUNT = "Maximum instance count";
    public final static String CHECK_LEGALSUBGRAPH = "Legal subgraph";
    public final static String CHECK_INDEGREEMINIMUM = "Indegree minimum";
    public final static String CHECK_INDEGREEMAXIMUM = "Indegree maximum";
    public final static String CHECK_DISALLOWEDGESPLIT = "Disallow edge split";
    public final static String CHECK_DETACHONMOVE = "Detach on move";
    public final static String CHECK_CASCADEDELETEEDGES = "Cascade delete edges";
    public final static String CHECK_CASCADE1TO1NODEDELETE = "Cascade 1 to 1 node delete";
    public final static String CHECK_APPLYEDGESPLITHIERARCHICAL = "Apply edge split hierarchical";
    public final static String CHECK_APPLYDEGREESHIERARCHICAL = "Apply degrees hierarchical";
    public final static String CHECK_APPLYCASCADENODEDELETEHIERARCHICAL = "Apply cascade node delete hierarchical";
    public final static String CHECK_ACCEPTPASTEIFGROUP = "Accept paste if group";
    public final static String CHECK_ACCEPTOVERLAYEDGECREATION = "Accept overlay edge creation";
    public final static String CHECK_ACCEPTLOOSENODESIFGROUP = "Accept loose nodes if group";
    public final static String CHECK_LEGALCROSSVISUALSUBGRAPHEDGESPLIT = "Legal cross visualsubgraph edge split";
    public final static String CHECK_EDGESPLITTOLERANCE = "Edge split tolerance";
    public final static String CHECK_EDGEINSERTSINGLEPOSITION = "Edge insert single position";
    public final static String CHECK_DROPHANDLERNAME = "Drop handler name";
    public final static String CHECK_AUTOSPACEENABLED = "Autospace enabled";    
    public final static String CHECK_ACCEPTLOOSENODES = "Accept loose nodes";
    /**
     * Top-level entry for the master switch; it is read from areRuleChecksEnabled and written back
     * through enableRuleChecks before any single check.
     */
    public final static String CHECK_ALLCHECKS = "All checks";
    
    /**
     * Names of the checks the editor shows, filled once from the constructor argument; entries
     * left out are still built and written back, only hidden in the editor.
     */
    private Set visibleCheckNames = new HashSet();
    /**
     * Created lazily on the first perform and reused afterwards; createRuleAttributes and
     * createAttribute dereference it, so they work only after perform has set it.
     */
    private AttributeFactory attributeFactory;
    
    /**
     * Uses the default visibility set, which hides Selectable, Movable, Drop handler name, Legal
     * cross visualsubgraph edge split and the Visualnode overlay, Subgraph remove and Node moved
     * in subgraph handler-name checks.
     */
    public EditRuleConfigurationCommand(ApplicationFrame applicationFrame, String id) {
        this(applicationFrame, id, defaultVisibleCheckNames());
    }
    
    /**
     * The names are copied into this command's own set, so later changes to the caller's set have
     * no effect; a null set makes addAll throw NullPointerException.
     */
    public EditRuleConfigurationCommand(ApplicationFrame applicationFrame, String id, Set visibleCheckNames) {
        super(applicationFrame, id);
        this.visibleCheckNames.addAll(visibleCheckNames);
    }
    
    /**
     * Order matters: the factory must exist before the tree is built, visibility properties are
     * set before the editor receives the tree, and the configuration changes only after the dialog
     * closes with OK.
     */
    public void perform(Object hint) { 
        super.perform(hint);

        // The factory is kept across calls, so every later run builds its attributes with the same
        // instance.
        if (attributeFactory == null) {
            attributeFactory = AttributeFactory.newInstance();
        }
        
        // createRuleAttributes reads from this same reference, and on OK applyRuleAttributes
        // writes to it.
        RuleConfiguration ruleConfig = getVisualGraphView().getRuleConfiguration();
        AttributableOnSet attributableOnSet;
        
        // If the attribute tree cannot be built, the command shows the error instead of the dialog
        // and leaves the configuration unchanged.
        try {
            attributableOnSet = createRuleAttributes(ruleConfig);
        }
        catch (Exception ex) {
            SwingUtil.showError((Component) getApplicationFrame().getRootFrame(), ex.toString(),
                getApplicationFrame().getUIManager().getText("dialog.error.title"));
            return;
        }
        
        // Only the OK id is tested after the dialog closes; any other result leaves the
        // configuration as it was.
        String[] buttonIDs = new String[] { 
            GUIItem.OK_BUT_IDS, "11"
        };

        Frame rootFrame = getApplicationFrame().getRootFrame();
        // The dialog is created without an attributable set, which is attached later once
        // visibility is configured; the root frame becomes the owner only when it is a
        // java.awt.Frame, otherwise the owner is null.
        AttributableOnSetDialog attributableOnSetDialog = new AttributableOnSetDialog(null, true, true, null,
             rootFrame instanceof java.awt.Frame ? (java.awt.Frame)rootFrame : null, 
             getApplicationFrame().getApplication().getUIManager(),
             "Dialog.EditRuleConfig.title", "Dialog.EditRuleConfig.text", 
             "Dialog.EditRuleConfig.title", buttonIDs);
        attributableOnSetDialog.setModal(true);
        
        AttributeEditor attributeEditor = attributableOnSetDialog.getAttributeEditor();
        // Editor properties are set here, before setAttributableOnSet, so they are in place when
        // the tree is handed over.
        AttributeEditorProperties properties = attributeEditor.getEditorProperties();
        properties.setProperty("AutoExpandCategories", Boolean.TRUE);
        AttributeEditorTranslatorPool translatorPool = getApplicationFrame().getAttributeEditorTranslatorPool();
        properties.setAttributeEditorTranslator(translatorPool.getTranslator("com.fensanix.skeleton.resource.ruleConfigAttributeNames", null));

        
        // If flattening or a setVisible call throws, the exception is dropped; entries not yet
        // processed stay visible and the dialog still opens.
        try {
            // With / as the separator, a nested leaf's name is its path. For Legal subgraph inside
            // a group G, the name G/Legal subgraph becomes G:Legal subgraph for setVisible, and
            // the text after the last colon, Legal subgraph, is the check name tested against
            // visibleCheckNames. A name with no separator, such as All checks, gives lastIndexOf
            // -1, so substring(0) keeps the whole name.
            Collection names = AttributeOperations.flattenStructure(attributableOnSet.getAttributesTree(), false, "/");

            for (Iterator i = names.iterator(); i.hasNext(); ) {
                Attribute attribute = (Attribute)i.next();
                String name = attribute.getName();

                String visibilityName = Debug.strReplace(name, "/", ":");
                String checkName = visibilityName.substring(visibilityName.lastIndexOf(":") + 1);

                // Matching uses only the last segment, so Drop handler name, which exists in both
                // the graph and node groups, is shown or hidden in both at once.
                if (!this.visibleCheckNames.contains(checkName)) {
                    properties.setVisible(visibilityName, false);
                }
            }
        }
        catch (Exception ex) {
        }
        
        attributeEditor.setAttributableOnSet(attributableOnSet);
        
        // Layout changes apply only when the editor is a JTable: the viewport is set to 450 by
        // 250, the second column is capped at 30 pixels, and pack then fits the dialog to the new
        // preferred size.
        if (attributeEditor instanceof JTable) {
            JTable table = (JTable)attributeEditor;
            table.setPreferredScrollableViewportSize(new Dimension(450, 250));
            table.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(30);
            attributableOnSetDialog.pack();
        }
        
        // The dialog is modal; the check below relies on the pressed button being known once this
        // call returns.
        SwingUtil.showDialog(attributableOnSetDialog, 2, 2);

        // The id is compared by reference, so it matches when the dialog reports the same string
        // object that was passed in buttonIDs.
        if (attributableOnSetDialog.getPressedButtonID() == GUIItem.OK_BUT_IDS) {
            // Every entry, visible or hidden, is written back from the tree that was given to the
            // editor.
            applyRuleAttributes(ruleConfig, attributableOnSet.getAttributesTree());
        }
    }
    
    /**
     * Builds the editable tree: a top-level All checks Boolean followed by graph, node, edge and
     * general groups, each an AttributeSet of Booleans keyed by CHECK_ names. Any factory
     * exception propagates to perform, which shows it and skips the dialog.
     */
    private AttributableOnSet createRuleAttributes(RuleConfiguration ruleConfiguration)
        throws IllegalAttributeException, IllegalNameException, IllegalValueException, ConstraintViolationException {
        
        UIManager ui = getApplicationFrame().getApplication().getUIManager();
        
        AttributeSet toplevel = attributeFactory.newAttributeSet();

        // The master switch is saved before it is forced on; the saved value, not the forced one,
        // becomes the All checks entry.
        boolean prevCheckState = ruleConfiguration.areRuleChecksEnabled();
        // Every per-check getter below is read while the master switch is on.
        ruleConfiguration.enableRuleChecks(true);

        try {
            toplevel.add(createBooleanAttribute(CHECK_ALLCHECKS, prevCheckState));
            
            AttributeSet graphRules = attributeFactory.newAttributeSet();
            graphRules.add(createBooleanAttribute(CHECK_ACCEPTLOOSENODES,
                    ruleConfiguration.isGraphRuleCheckForAcceptLooseNodesEnabled()));
            graphRules.add(createBooleanAttribute(CHECK_EDGEINSERTSINGLEPOSITION,
                    ruleConfiguration.isGraphRuleCheckForEdgeInsertSinglePositionEnabled()));
            graphRules.add(createBooleanAttribute(CHECK_AUTOSPACEENABLED,
                    ruleConfiguration.isGraphRuleCheckForAutoSpaceEnabled()));
            graphRules.add(createBooleanAttribute(CHECK_DROPHANDLERNAME,
                    ruleConfiguration.isGraphRuleCheckForDropHandlerNameEnabled()));
            graphRules.add(createBooleanAttribute(CHECK_EDGESPLITTOLERANCE,
                    ruleConfiguration.isGraphRuleCheckForEdgeSplitToleranceEnabled()));
            graphRules.add(createBooleanAttribute(CHECK_LEGALCROSSVISUALSUBGRAPHEDGESPLIT,
                    ruleConfiguration.isGraphRuleCheckForLegalCrossVisualSubgraphEdgeSplitEnabled()));
            // The group's attribute name is UIManager text, and applyRuleAttributes finds the
            // group by the same text key, so both places must use identical keys.
            toplevel.add(createAttribute(ui.getText("ruleEditor.treeItem.graphRules"), graphRules));
            
            AttributeSet nodeRules = attributeFactory.newAttributeSet();
            nodeRules.add(createBooleanAttribute(CHECK_CASCADE1TO1NODEDELETE,
                    ruleConfiguration.isNodeRuleCheckForCascade11NodeDeleteEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_APPLYCASCADENODEDELETEHIERARCHICAL,
                    ruleConfiguration.isNodeRuleCheckForApplyCascadeNodeDeleteHierarchicalEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_CASCADEDELETEEDGES,
                    ruleConfiguration.isNodeRuleCheckForCascadeDeleteEdgesEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_DETACHONMOVE,
                    ruleConfiguration.isNodeRuleCheckForDetachOnMoveEnabled()));
            // The constant and getter names are crossed here and again for Prohibit edge split
            // below; applyRuleAttributes pairs them the same way, so each value returns to the
            // setter that matches the getter it came from.
            nodeRules.add(createBooleanAttribute(CHECK_DISALLOWEDGESPLIT,
                    ruleConfiguration.isNodeRuleCheckForProhibitEdgeSplitEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_APPLYEDGESPLITHIERARCHICAL,
                    ruleConfiguration.isNodeRuleCheckForApplyEdgeSplitHierarchicalEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_ACCEPTPASTEIFGROUP,
                    ruleConfiguration.isNodeRuleCheckForAcceptPasteIfGroupEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_ACCEPTLOOSENODESIFGROUP,
                    ruleConfiguration.isNodeRuleCheckForAcceptLooseNodesIfGroupEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_ACCEPTOVERLAYEDGECREATION,
                    ruleConfiguration.isNodeRuleCheckForAcceptOverlayEdgeCreationEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_INDEGREEMAXIMUM,
                    ruleConfiguration.isNodeRuleCheckForIndegreeMaximumEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_INDEGREEMINIMUM,
                    ruleConfiguration.isNodeRuleCheckForIndegreeMinimumEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_OUTDEGREEMAXIMUM,
                    ruleConfiguration.isNodeRuleCheckForOutdegreeMaximumEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_OUTDEGREEMINIMUM,
                    ruleConfiguration.isNodeRuleCheckForOutdegreeMinimumEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_APPLYDEGREESHIERARCHICAL,
                    ruleConfiguration.isNodeRuleCheckForApplyDegreesHierarchicalEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_MAXIMUMINSTANCECOUNT,
                    ruleConfiguration.isNodeRuleCheckForMaximumInstanceCountEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_MINIMUMINSTANCECOUNT,
                    ruleConfiguration.isNodeRuleCheckForMinimumInstanceCountEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_OVERLAYEDGECREATION,
                    ruleConfiguration.isNodeRuleCheckForOverlayEdgeCreationEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_PROHIBITEDGESPLIT,
                    ruleConfiguration.isNodeRuleCheckForDisallowEdgeSplitRuleEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_LEGALSUBGRAPH,
                    ruleConfiguration.isNodeRuleCheckForLegalSubgraphEnabled()));
            // Drop handler name also exists in the graph group; the two entries live in different
            // sets, so the lookups in applyRuleAttributes do not collide.
            nodeRules.add(createBooleanAttribute(CHECK_DROPHANDLERNAME,
                    ruleConfiguration.isNodeRuleCheckForDropHandlerNameEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_NODEMOVEDINSUBGRAPHHANDLERNAME,
                    ruleConfiguration.isNodeRuleCheckForNodeMovedInSubgraphHandlerNameEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_SUBGRAPHREMOVEHANDLERNAME,
                    ruleConfiguration.isNodeRuleCheckForSubgraphRemoveHandlerNameEnabled()));
            nodeRules.add(createBooleanAttribute(CHECK_VISUALNODEOVERLAYHANDLERNAME,
                    ruleConfiguration.isNodeRuleCheckForVisualNodeOverlayHandlerNameEnabled()));
            toplevel.add(createAttribute(ui.getText("ruleEditor.treeItem.nodeRules"), nodeRules));

            AttributeSet edgeRules = attributeFactory.newAttributeSet();
            edgeRules.add(createBooleanAttribute(CHECK_DETACHSOURCE,
                    ruleConfiguration.isEdgeRuleCheckForDetachSourceEnabled()));
            edgeRules.add(createBooleanAttribute(CHECK_DETACHTARGET,
                    ruleConfiguration.isEdgeRuleCheckForDetachTargetEnabled()));
            edgeRules.add(createBooleanAttribute(CHECK_EDGEINSERTMODE,
                    ruleConfiguration.isEdgeRuleCheckForEdgeInsertModeEnabled()));
            edgeRules.add(createBooleanAttribute(CHECK_SNAPTOPORTDISTANCE,
                    ruleConfiguration.isEdgeRuleCheckForSnapToPortDistanceEnabled()));
            toplevel.add(createAttribute(ui.getText("ruleEditor.treeItem.edgeRules"), edgeRules));

            // General checks are grouped under a dialog text key rather than a ruleEditor key;
            // applyRuleAttributes uses the same key to find this set.
            AttributeSet generalRules = attributeFactory.newAttributeSet();
            generalRules.add(createBooleanAttribute(CHECK_DELETABLE, ruleConfiguration.isRuleCheckForDeletableEnabled()));
            generalRules.add(createBooleanAttribute(CHECK_SELECTABLE, ruleConfiguration.isRuleCheckForSelectableEnabled()));
            generalRules.add(createBooleanAttribute(CHECK_MOVABLE, ruleConfiguration.isRuleCheckForMovableEnabled()));
            generalRules.add(createBooleanAttribute(CHECK_COPYABLE, ruleConfiguration.isRuleCheckForCopyableEnabled()));
            generalRules.add(createBooleanAttribute(CHECK_CUTABLE, ruleConfiguration.isRuleCheckForCutableEnabled()));
            toplevel.add(createAttribute(ui.getText("Dialog.EditRuleConfig.generalRules"), generalRules));
        }
        finally {
            // Restoring in finally puts the master switch back even if attribute creation throws,
            // so building the tree never changes it.
            ruleConfiguration.enableRuleChecks(prevCheckState);
        }
        
        // The tree is wrapped for the editor; perform later reads values back through its
        // getAttributesTree.
        return new GenericAttributableOnSet(toplevel);
    }
    
    /**
     * Writes the dialog's values into ruleConfig: first the master switch, then each group fetched
     * by its UIManager text and each check by its CHECK_ name, using the setter paired with the
     * getter that filled it.
     */
    private void applyRuleAttributes(RuleConfiguration ruleConfig, AttributeSet attributes) {
        UIManager ui = getApplicationFrame().getApplication().getUIManager();
        ruleConfig.enableRuleChecks(getCheckValue(attributes, CHECK_ALLCHECKS));
            
        // The group value is cast to AttributeSet, so the text key must resolve to the set added
        // by createRuleAttributes.
        AttributeSet graphRules = (AttributeSet)AttributeOperations.getFirstValueInList(
                attributes, ui.getText("ruleEditor.treeItem.graphRules"));
        ruleConfig.enableGraphRuleCheckForAcceptLooseNodes(getCheckValue(graphRules, CHECK_ACCEPTLOOSENODES));
        ruleConfig.enableGraphRuleCheckForAutoSpace(getCheckValue(graphRules, CHECK_AUTOSPACEENABLED));
        ruleConfig.enableGraphRuleCheckForDropHandlerName(getCheckValue(graphRules, CHECK_DROPHANDLERNAME));
        ruleConfig.enableGraphRuleCheckForEdgeInsertSinglePosition(getCheckValue(graphRules, CHECK_EDGEINSERTSINGLEPOSITION));
        ruleConfig.enableGraphRuleCheckForEdgeSplitTolerance(getCheckValue(graphRules, CHECK_EDGESPLITTOLERANCE));
        ruleConfig.enableGraphRuleCheckForLegalCrossVisualSubgraphEdgeSplit(getCheckValue(graphRules, CHECK_LEGALCROSSVISUALSUBGRAPHEDGESPLIT));
        
        AttributeSet nodeRules = (AttributeSet)AttributeOperations.getFirstValueInList(
                attributes, ui.getText("ruleEditor.treeItem.nodeRules"));
        ruleConfig.enableNodeRuleCheckForAcceptLooseNodesIfGroup(getCheckValue(nodeRules, CHECK_ACCEPTLOOSENODESIFGROUP));
        ruleConfig.enableNodeRuleCheckForAcceptOverlayEdgeCreation(getCheckValue(nodeRules, CHECK_ACCEPTOVERLAYEDGECREATION));
        ruleConfig.enableNodeRuleCheckForAcceptPasteIfGroup(getCheckValue(nodeRules, CHECK_ACCEPTPASTEIFGROUP));
        ruleConfig.enableNodeRuleCheckForApplyCascadeNodeDeleteHierarchical(getCheckValue(nodeRules, CHECK_APPLYCASCADENODEDELETEHIERARCHICAL));
        ruleConfig.enableNodeRuleCheckForApplyDegreesHierarchical(getCheckValue(nodeRules, CHECK_APPLYDEGREESHIERARCHICAL));
        ruleConfig.enableNodeRuleCheckForApplyEdgeSplitHierarchical(getCheckValue(nodeRules, CHECK_APPLYEDGESPLITHIERARCHICAL));
        ruleConfig.enableNodeRuleCheckForCascade11NodeDelete(getCheckValue(nodeRules, CHECK_CASCADE1TO1NODEDELETE));
        ruleConfig.enableNodeRuleCheckForCascadeDeleteEdges(getCheckValue(nodeRules, CHECK_CASCADEDELETEEDGES));
        ruleConfig.enableNodeRuleCheckForDetachOnMove(getCheckValue(nodeRules, CHECK_DETACHONMOVE));
        ruleConfig.enableNodeRuleCheckForProhibitEdgeSplit(getCheckValue(nodeRules, CHECK_DISALLOWEDGESPLIT));
        ruleConfig.enableNodeRuleCheckForDropHandlerName(getCheckValue(nodeRules, CHECK_DROPHANDLERNAME));
        ruleConfig.enableNodeRuleCheckForIndegreeMaximum(getCheckValue(nodeRules, CHECK_INDEGREEMAXIMUM));
        ruleConfig.enableNodeRuleCheckForIndegreeMinimum(getCheckValue(nodeRules, CHECK_INDEGREEMINIMUM));
        ruleConfig.enableNodeRuleCheckForLegalSubgraph(getCheckValue(nodeRules, CHECK_LEGALSUBGRAPH));
        ruleConfig.enableNodeRuleCheckForMaximumInstanceCount(getCheckValue(nodeRules, CHECK_MAXIMUMINSTANCECOUNT));
        ruleConfig.enableNodeRuleCheckForMinimumInstanceCount(getCheckValue(nodeRules, CHECK_MINIMUMINSTANCECOUNT));
        ruleConfig.enableNodeRuleCheckForNodeMovedInSubgraphHandlerName(getCheckValue(nodeRules, CHECK_NODEMOVEDINSUBGRAPHHANDLERNAME));
        ruleConfig.enableNodeRuleCheckForOutdegreeMaximum(getCheckValue(nodeRules, CHECK_OUTDEGREEMAXIMUM));
        ruleConfig.enableNodeRuleCheckForOutdegreeMinimum(getCheckValue(nodeRules, CHECK_OUTDEGREEMINIMUM));
        ruleConfig.enableNodeRuleCheckForOverlayEdgeCreation(getCheckValue(nodeRules, CHECK_OVERLAYEDGECREATION));
        ruleConfig.enableNodeRuleCheckForDisallowEdgeSplitRule(getCheckValue(nodeRules, CHECK_PROHIBITEDGESPLIT));
        ruleConfig.enableNodeRuleCheckForSubgraphRemoveHandlerName(getCheckValue(nodeRules, CHECK_SUBGRAPHREMOVEHANDLERNAME));
        ruleConfig.enableNodeRuleCheckForVisualNodeOverlayHandlerName(getCheckValue(nodeRules, CHECK_VISUALNODEOVERLAYHANDLERNAME));       
        
        AttributeSet edgeRules = (AttributeSet)AttributeOperations.getFirstValueInList(
                attributes, ui.getText("ruleEditor.treeItem.edgeRules"));
        ruleConfig.enableEdgeRuleCheckForDetachSource(getCheckValue(edgeRules, CHECK_DETACHSOURCE));
        ruleConfig.enableEdgeRuleCheckForDetachTarget(getCheckValue(edgeRules, CHECK_DETACHTARGET));
        ruleConfig.enableEdgeRuleCheckForEdgeInsertMode(getCheckValue(edgeRules, CHECK_EDGEINSERTMODE));
        ruleConfig.enableEdgeRuleCheckForSnapToPortDistance(getCheckValue(edgeRules, CHECK_SNAPTOPORTDISTANCE));
        
        AttributeSet generalRules = (AttributeSet)AttributeOperations.getFirstValueInList(
                attributes, ui.getText("Dialog.EditRuleConfig.generalRules"));
        ruleConfig.enableRuleCheckForCopyable(getCheckValue(generalRules, CHECK_COPYABLE));
        ruleConfig.enableRuleCheckForCutable(getCheckValue(generalRules, CHECK_CUTABLE));
        ruleConfig.enableRuleCheckForDeletable(getCheckValue(generalRules, CHECK_DELETABLE));
        ruleConfig.enableRuleCheckForMovable(getCheckValue(generalRules, CHECK_MOVABLE));
        ruleConfig.enableRuleCheckForSelectable(getCheckValue(generalRules, CHECK_SELECTABLE));
    }
    
    /**
     * Reads the first value under the given name and unboxes it; the value must be a Boolean, and
     * a null would throw NullPointerException on unboxing.
     */
    private boolean getCheckValue(AttributeSet attributes, String name) {
        return (Boolean)AttributeOperations.getFirstValueInList(attributes, name);
    }
    
    private Attribute createBooleanAttribute(String name, boolean value)
            throws IllegalNameException, IllegalValueException, ConstraintViolationException {
        // Uses the shared Boolean constants rather than a new object for each entry.
        return createAttribute(name, value ? Boolean.TRUE : Boolean.FALSE);
    }
    
    private Attribute createAttribute(String name, Object value)
            throws IllegalNameException, IllegalValueException, ConstraintViolationException {
        // Any IllegalNameException, IllegalValueException or ConstraintViolationException from the
        // factory passes straight through to the caller.
        return attributeFactory.newAttribute(name, value);
    }
    
    /**
     * Returns a fresh set on each call, so a caller may change it freely; it holds 31 of the 38
     * check names, including All checks.
     */
    private static Set defaultVisibleCheckNames() {
        Set names = new HashSet();
        names.add(CHECK_DELETABLE);
        names.add(CHECK_CUTABLE);
        names.add(CHECK_COPYABLE);
        names.add(CHECK_SNAPTOPORTDISTANCE);
        names.add(CHECK_EDGEINSERTMODE);
        names.add(CHECK_DETACHTARGET);
        names.add(CHECK_DETACHSOURCE);
        names.add(CHECK_PROHIBITEDGESPLIT);
        names.add(CHECK_OVERLAYEDGECREATION);
        names.add(CHECK_OUTDEGREEMINIMUM);
        names.add(CHECK_OUTDEGREEMAXIMUM);
        names.add(CHECK_MINIMUMINSTANCECOUNT);
        names.add(CHECK_MAXIMUMINSTANCECOUNT);
        names.add(CHECK_LEGALSUBGRAPH);
        names.add(CHECK_INDEGREEMINIMUM);
        names.add(CHECK_INDEGREEMAXIMUM);
        names.add(CHECK_DISALLOWEDGESPLIT);
        names.add(CHECK_DETACHONMOVE);
        names.add(CHECK_CASCADEDELETEEDGES);
        names.add(CHECK_CASCADE1TO1NODEDELETE);
        names.add(CHECK_APPLYEDGESPLITHIERARCHICAL);
        names.add(CHECK_APPLYDEGREESHIERARCHICAL);
        names.add(CHECK_APPLYCASCADENODEDELETEHIERARCHICAL);
        names.add(CHECK_ACCEPTPASTEIFGROUP);
        names.add(CHECK_ACCEPTOVERLAYEDGECREATION);
        names.add(CHECK_ACCEPTLOOSENODESIFGROUP);
        names.add(CHECK_EDGESPLITTOLERANCE);
        names.add(CHECK_EDGEINSERTSINGLEPOSITION);
        names.add(CHECK_AUTOSPACEENABLED);
        names.add(CHECK_ACCEPTLOOSENODES);
        names.add(CHECK_ALLCHECKS);
        return names;
    }
}

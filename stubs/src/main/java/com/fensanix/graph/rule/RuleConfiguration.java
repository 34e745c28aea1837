/* Stand-in for the framework class com.fensanix.graph.rule.RuleConfiguration: keeps the master switch
 * and the individual rule check flags of one view; a flag counts as enabled only while the master switch is on. */
package com.fensanix.graph.rule;

/**
 * The rule check flags of a graph view. Every flag starts enabled.
 */
public class RuleConfiguration {

    /** Master switch for all rule checks. */
    private boolean ruleChecks = true;
    private boolean edgeRuleCheckForDetachSource = true;
    private boolean edgeRuleCheckForDetachTarget = true;
    private boolean edgeRuleCheckForEdgeInsertMode = true;
    private boolean edgeRuleCheckForSnapToPortDistance = true;
    private boolean graphRuleCheckForAcceptLooseNodes = true;
    private boolean graphRuleCheckForAutoSpace = true;
    private boolean graphRuleCheckForDropHandlerName = true;
    private boolean graphRuleCheckForEdgeInsertSinglePosition = true;
    private boolean graphRuleCheckForEdgeSplitTolerance = true;
    private boolean graphRuleCheckForLegalCrossVisualSubgraphEdgeSplit = true;
    private boolean nodeRuleCheckForAcceptLooseNodesIfGroup = true;
    private boolean nodeRuleCheckForAcceptOverlayEdgeCreation = true;
    private boolean nodeRuleCheckForAcceptPasteIfGroup = true;
    private boolean nodeRuleCheckForApplyCascadeNodeDeleteHierarchical = true;
    private boolean nodeRuleCheckForApplyDegreesHierarchical = true;
    private boolean nodeRuleCheckForApplyEdgeSplitHierarchical = true;
    private boolean nodeRuleCheckForCascade11NodeDelete = true;
    private boolean nodeRuleCheckForCascadeDeleteEdges = true;
    private boolean nodeRuleCheckForDetachOnMove = true;
    private boolean nodeRuleCheckForDisallowEdgeSplitRule = true;
    private boolean nodeRuleCheckForDropHandlerName = true;
    private boolean nodeRuleCheckForIndegreeMaximum = true;
    private boolean nodeRuleCheckForIndegreeMinimum = true;
    private boolean nodeRuleCheckForLegalSubgraph = true;
    private boolean nodeRuleCheckForMaximumInstanceCount = true;
    private boolean nodeRuleCheckForMinimumInstanceCount = true;
    private boolean nodeRuleCheckForNodeMovedInSubgraphHandlerName = true;
    private boolean nodeRuleCheckForOutdegreeMaximum = true;
    private boolean nodeRuleCheckForOutdegreeMinimum = true;
    private boolean nodeRuleCheckForOverlayEdgeCreation = true;
    private boolean nodeRuleCheckForProhibitEdgeSplit = true;
    private boolean nodeRuleCheckForSubgraphRemoveHandlerName = true;
    private boolean nodeRuleCheckForVisualNodeOverlayHandlerName = true;
    private boolean ruleCheckForCopyable = true;
    private boolean ruleCheckForCutable = true;
    private boolean ruleCheckForDeletable = true;
    private boolean ruleCheckForMovable = true;
    private boolean ruleCheckForSelectable = true;

    /**
     * Creates a configuration with every check enabled.
     */
    public RuleConfiguration() {
    }

    /**
     * @return whether rule checks are switched on at all
     */
    public boolean areRuleChecksEnabled() {
        return ruleChecks;
    }

    /**
     * Switches all rule checks on or off; the individual flags keep their values.
     * @param b <code>true</code> to enable rule checks
     */
    public void enableRuleChecks(boolean b) {
        ruleChecks = b;
    }

    /**
     * Enables or disables the edge rule check for detach source.
     * @param b <code>true</code> to enable
     */
    public void enableEdgeRuleCheckForDetachSource(boolean b) {
        edgeRuleCheckForDetachSource = b;
    }

    /**
     * @return whether the edge rule check for detach source is enabled (and rule checks are on)
     */
    public boolean isEdgeRuleCheckForDetachSourceEnabled() {
        return ruleChecks && edgeRuleCheckForDetachSource;
    }

    /**
     * Enables or disables the edge rule check for detach target.
     * @param b <code>true</code> to enable
     */
    public void enableEdgeRuleCheckForDetachTarget(boolean b) {
        edgeRuleCheckForDetachTarget = b;
    }

    /**
     * @return whether the edge rule check for detach target is enabled (and rule checks are on)
     */
    public boolean isEdgeRuleCheckForDetachTargetEnabled() {
        return ruleChecks && edgeRuleCheckForDetachTarget;
    }

    /**
     * Enables or disables the edge rule check for edge insert mode.
     * @param b <code>true</code> to enable
     */
    public void enableEdgeRuleCheckForEdgeInsertMode(boolean b) {
        edgeRuleCheckForEdgeInsertMode = b;
    }

    /**
     * @return whether the edge rule check for edge insert mode is enabled (and rule checks are on)
     */
    public boolean isEdgeRuleCheckForEdgeInsertModeEnabled() {
        return ruleChecks && edgeRuleCheckForEdgeInsertMode;
    }

    /**
     * Enables or disables the edge rule check for snap to port distance.
     * @param b <code>true</code> to enable
     */
    public void enableEdgeRuleCheckForSnapToPortDistance(boolean b) {
        edgeRuleCheckForSnapToPortDistance = b;
    }

    /**
     * @return whether the edge rule check for snap to port distance is enabled (and rule checks are on)
     */
    public boolean isEdgeRuleCheckForSnapToPortDistanceEnabled() {
        return ruleChecks && edgeRuleCheckForSnapToPortDistance;
    }

    /**
     * Enables or disables the graph rule check for accept loose nodes.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForAcceptLooseNodes(boolean b) {
        graphRuleCheckForAcceptLooseNodes = b;
    }

    /**
     * @return whether the graph rule check for accept loose nodes is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForAcceptLooseNodesEnabled() {
        return ruleChecks && graphRuleCheckForAcceptLooseNodes;
    }

    /**
     * Enables or disables the graph rule check for auto space.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForAutoSpace(boolean b) {
        graphRuleCheckForAutoSpace = b;
    }

    /**
     * @return whether the graph rule check for auto space is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForAutoSpaceEnabled() {
        return ruleChecks && graphRuleCheckForAutoSpace;
    }

    /**
     * Enables or disables the graph rule check for drop handler name.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForDropHandlerName(boolean b) {
        graphRuleCheckForDropHandlerName = b;
    }

    /**
     * @return whether the graph rule check for drop handler name is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForDropHandlerNameEnabled() {
        return ruleChecks && graphRuleCheckForDropHandlerName;
    }

    /**
     * Enables or disables the graph rule check for edge insert single position.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForEdgeInsertSinglePosition(boolean b) {
        graphRuleCheckForEdgeInsertSinglePosition = b;
    }

    /**
     * @return whether the graph rule check for edge insert single position is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForEdgeInsertSinglePositionEnabled() {
        return ruleChecks && graphRuleCheckForEdgeInsertSinglePosition;
    }

    /**
     * Enables or disables the graph rule check for edge split tolerance.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForEdgeSplitTolerance(boolean b) {
        graphRuleCheckForEdgeSplitTolerance = b;
    }

    /**
     * @return whether the graph rule check for edge split tolerance is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForEdgeSplitToleranceEnabled() {
        return ruleChecks && graphRuleCheckForEdgeSplitTolerance;
    }

    /**
     * Enables or disables the graph rule check for legal cross visual subgraph edge split.
     * @param b <code>true</code> to enable
     */
    public void enableGraphRuleCheckForLegalCrossVisualSubgraphEdgeSplit(boolean b) {
        graphRuleCheckForLegalCrossVisualSubgraphEdgeSplit = b;
    }

    /**
     * @return whether the graph rule check for legal cross visual subgraph edge split is enabled (and rule checks are on)
     */
    public boolean isGraphRuleCheckForLegalCrossVisualSubgraphEdgeSplitEnabled() {
        return ruleChecks && graphRuleCheckForLegalCrossVisualSubgraphEdgeSplit;
    }

    /**
     * Enables or disables the node rule check for accept loose nodes if group.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForAcceptLooseNodesIfGroup(boolean b) {
        nodeRuleCheckForAcceptLooseNodesIfGroup = b;
    }

    /**
     * @return whether the node rule check for accept loose nodes if group is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForAcceptLooseNodesIfGroupEnabled() {
        return ruleChecks && nodeRuleCheckForAcceptLooseNodesIfGroup;
    }

    /**
     * Enables or disables the node rule check for accept overlay edge creation.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForAcceptOverlayEdgeCreation(boolean b) {
        nodeRuleCheckForAcceptOverlayEdgeCreation = b;
    }

    /**
     * @return whether the node rule check for accept overlay edge creation is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForAcceptOverlayEdgeCreationEnabled() {
        return ruleChecks && nodeRuleCheckForAcceptOverlayEdgeCreation;
    }

    /**
     * Enables or disables the node rule check for accept paste if group.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForAcceptPasteIfGroup(boolean b) {
        nodeRuleCheckForAcceptPasteIfGroup = b;
    }

    /**
     * @return whether the node rule check for accept paste if group is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForAcceptPasteIfGroupEnabled() {
        return ruleChecks && nodeRuleCheckForAcceptPasteIfGroup;
    }

    /**
     * Enables or disables the node rule check for apply cascade node delete hierarchical.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForApplyCascadeNodeDeleteHierarchical(boolean b) {
        nodeRuleCheckForApplyCascadeNodeDeleteHierarchical = b;
    }

    /**
     * @return whether the node rule check for apply cascade node delete hierarchical is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForApplyCascadeNodeDeleteHierarchicalEnabled() {
        return ruleChecks && nodeRuleCheckForApplyCascadeNodeDeleteHierarchical;
    }

    /**
     * Enables or disables the node rule check for apply degrees hierarchical.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForApplyDegreesHierarchical(boolean b) {
        nodeRuleCheckForApplyDegreesHierarchical = b;
    }

    /**
     * @return whether the node rule check for apply degrees hierarchical is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForApplyDegreesHierarchicalEnabled() {
        return ruleChecks && nodeRuleCheckForApplyDegreesHierarchical;
    }

    /**
     * Enables or disables the node rule check for apply edge split hierarchical.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForApplyEdgeSplitHierarchical(boolean b) {
        nodeRuleCheckForApplyEdgeSplitHierarchical = b;
    }

    /**
     * @return whether the node rule check for apply edge split hierarchical is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForApplyEdgeSplitHierarchicalEnabled() {
        return ruleChecks && nodeRuleCheckForApplyEdgeSplitHierarchical;
    }

    /**
     * Enables or disables the node rule check for cascade11 node delete.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForCascade11NodeDelete(boolean b) {
        nodeRuleCheckForCascade11NodeDelete = b;
    }

    /**
     * @return whether the node rule check for cascade11 node delete is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForCascade11NodeDeleteEnabled() {
        return ruleChecks && nodeRuleCheckForCascade11NodeDelete;
    }

    /**
     * Enables or disables the node rule check for cascade delete edges.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForCascadeDeleteEdges(boolean b) {
        nodeRuleCheckForCascadeDeleteEdges = b;
    }

    /**
     * @return whether the node rule check for cascade delete edges is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForCascadeDeleteEdgesEnabled() {
        return ruleChecks && nodeRuleCheckForCascadeDeleteEdges;
    }

    /**
     * Enables or disables the node rule check for detach on move.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForDetachOnMove(boolean b) {
        nodeRuleCheckForDetachOnMove = b;
    }

    /**
     * @return whether the node rule check for detach on move is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForDetachOnMoveEnabled() {
        return ruleChecks && nodeRuleCheckForDetachOnMove;
    }

    /**
     * Enables or disables the node rule check for disallow edge split rule.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForDisallowEdgeSplitRule(boolean b) {
        nodeRuleCheckForDisallowEdgeSplitRule = b;
    }

    /**
     * @return whether the node rule check for disallow edge split rule is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForDisallowEdgeSplitRuleEnabled() {
        return ruleChecks && nodeRuleCheckForDisallowEdgeSplitRule;
    }

    /**
     * Enables or disables the node rule check for drop handler name.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForDropHandlerName(boolean b) {
        nodeRuleCheckForDropHandlerName = b;
    }

    /**
     * @return whether the node rule check for drop handler name is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForDropHandlerNameEnabled() {
        return ruleChecks && nodeRuleCheckForDropHandlerName;
    }

    /**
     * Enables or disables the node rule check for indegree maximum.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForIndegreeMaximum(boolean b) {
        nodeRuleCheckForIndegreeMaximum = b;
    }

    /**
     * @return whether the node rule check for indegree maximum is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForIndegreeMaximumEnabled() {
        return ruleChecks && nodeRuleCheckForIndegreeMaximum;
    }

    /**
     * Enables or disables the node rule check for indegree minimum.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForIndegreeMinimum(boolean b) {
        nodeRuleCheckForIndegreeMinimum = b;
    }

    /**
     * @return whether the node rule check for indegree minimum is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForIndegreeMinimumEnabled() {
        return ruleChecks && nodeRuleCheckForIndegreeMinimum;
    }

    /**
     * Enables or disables the node rule check for legal subgraph.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForLegalSubgraph(boolean b) {
        nodeRuleCheckForLegalSubgraph = b;
    }

    /**
     * @return whether the node rule check for legal subgraph is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForLegalSubgraphEnabled() {
        return ruleChecks && nodeRuleCheckForLegalSubgraph;
    }

    /**
     * Enables or disables the node rule check for maximum instance count.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForMaximumInstanceCount(boolean b) {
        nodeRuleCheckForMaximumInstanceCount = b;
    }

    /**
     * @return whether the node rule check for maximum instance count is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForMaximumInstanceCountEnabled() {
        return ruleChecks && nodeRuleCheckForMaximumInstanceCount;
    }

    /**
     * Enables or disables the node rule check for minimum instance count.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForMinimumInstanceCount(boolean b) {
        nodeRuleCheckForMinimumInstanceCount = b;
    }

    /**
     * @return whether the node rule check for minimum instance count is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForMinimumInstanceCountEnabled() {
        return ruleChecks && nodeRuleCheckForMinimumInstanceCount;
    }

    /**
     * Enables or disables the node rule check for node moved in subgraph handler name.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForNodeMovedInSubgraphHandlerName(boolean b) {
        nodeRuleCheckForNodeMovedInSubgraphHandlerName = b;
    }

    /**
     * @return whether the node rule check for node moved in subgraph handler name is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForNodeMovedInSubgraphHandlerNameEnabled() {
        return ruleChecks && nodeRuleCheckForNodeMovedInSubgraphHandlerName;
    }

    /**
     * Enables or disables the node rule check for outdegree maximum.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForOutdegreeMaximum(boolean b) {
        nodeRuleCheckForOutdegreeMaximum = b;
    }

    /**
     * @return whether the node rule check for outdegree maximum is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForOutdegreeMaximumEnabled() {
        return ruleChecks && nodeRuleCheckForOutdegreeMaximum;
    }

    /**
     * Enables or disables the node rule check for outdegree minimum.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForOutdegreeMinimum(boolean b) {
        nodeRuleCheckForOutdegreeMinimum = b;
    }

    /**
     * @return whether the node rule check for outdegree minimum is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForOutdegreeMinimumEnabled() {
        return ruleChecks && nodeRuleCheckForOutdegreeMinimum;
    }

    /**
     * Enables or disables the node rule check for overlay edge creation.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForOverlayEdgeCreation(boolean b) {
        nodeRuleCheckForOverlayEdgeCreation = b;
    }

    /**
     * @return whether the node rule check for overlay edge creation is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForOverlayEdgeCreationEnabled() {
        return ruleChecks && nodeRuleCheckForOverlayEdgeCreation;
    }

    /**
     * Enables or disables the node rule check for prohibit edge split.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForProhibitEdgeSplit(boolean b) {
        nodeRuleCheckForProhibitEdgeSplit = b;
    }

    /**
     * @return whether the node rule check for prohibit edge split is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForProhibitEdgeSplitEnabled() {
        return ruleChecks && nodeRuleCheckForProhibitEdgeSplit;
    }

    /**
     * Enables or disables the node rule check for subgraph remove handler name.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForSubgraphRemoveHandlerName(boolean b) {
        nodeRuleCheckForSubgraphRemoveHandlerName = b;
    }

    /**
     * @return whether the node rule check for subgraph remove handler name is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForSubgraphRemoveHandlerNameEnabled() {
        return ruleChecks && nodeRuleCheckForSubgraphRemoveHandlerName;
    }

    /**
     * Enables or disables the node rule check for visual node overlay handler name.
     * @param b <code>true</code> to enable
     */
    public void enableNodeRuleCheckForVisualNodeOverlayHandlerName(boolean b) {
        nodeRuleCheckForVisualNodeOverlayHandlerName = b;
    }

    /**
     * @return whether the node rule check for visual node overlay handler name is enabled (and rule checks are on)
     */
    public boolean isNodeRuleCheckForVisualNodeOverlayHandlerNameEnabled() {
        return ruleChecks && nodeRuleCheckForVisualNodeOverlayHandlerName;
    }

    /**
     * Enables or disables the rule check for copyable.
     * @param b <code>true</code> to enable
     */
    public void enableRuleCheckForCopyable(boolean b) {
        ruleCheckForCopyable = b;
    }

    /**
     * @return whether the rule check for copyable is enabled (and rule checks are on)
     */
    public boolean isRuleCheckForCopyableEnabled() {
        return ruleChecks && ruleCheckForCopyable;
    }

    /**
     * Enables or disables the rule check for cutable.
     * @param b <code>true</code> to enable
     */
    public void enableRuleCheckForCutable(boolean b) {
        ruleCheckForCutable = b;
    }

    /**
     * @return whether the rule check for cutable is enabled (and rule checks are on)
     */
    public boolean isRuleCheckForCutableEnabled() {
        return ruleChecks && ruleCheckForCutable;
    }

    /**
     * Enables or disables the rule check for deletable.
     * @param b <code>true</code> to enable
     */
    public void enableRuleCheckForDeletable(boolean b) {
        ruleCheckForDeletable = b;
    }

    /**
     * @return whether the rule check for deletable is enabled (and rule checks are on)
     */
    public boolean isRuleCheckForDeletableEnabled() {
        return ruleChecks && ruleCheckForDeletable;
    }

    /**
     * Enables or disables the rule check for movable.
     * @param b <code>true</code> to enable
     */
    public void enableRuleCheckForMovable(boolean b) {
        ruleCheckForMovable = b;
    }

    /**
     * @return whether the rule check for movable is enabled (and rule checks are on)
     */
    public boolean isRuleCheckForMovableEnabled() {
        return ruleChecks && ruleCheckForMovable;
    }

    /**
     * Enables or disables the rule check for selectable.
     * @param b <code>true</code> to enable
     */
    public void enableRuleCheckForSelectable(boolean b) {
        ruleCheckForSelectable = b;
    }

    /**
     * @return whether the rule check for selectable is enabled (and rule checks are on)
     */
    public boolean isRuleCheckForSelectableEnabled() {
        return ruleChecks && ruleCheckForSelectable;
    }
}

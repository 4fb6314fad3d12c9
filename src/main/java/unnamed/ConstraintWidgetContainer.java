/*
 * Lays out child widgets by turning their constraints into a linear system, solving it and reading
 * positions and sizes back. layoutChildren drives everything: with a parent, it saves the
 * container's position, size and anchor connections in a SolverState and restores them at the end.
 * For each widget group it creates solver variables, adds the container, the children and any
 * collected chains to the shared LinearSystem, and solves. It repeats that solve while a wrap,
 * minimum or maximum size forces a new width or height. addToGroup fills the chain arrays, which
 * resetChains empties before every pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConstraintWidgetContainer extends WidgetGroup {
    /**
     * Passed to every ConstraintChain that addToGroup builds.
     */
    public boolean optimizeEnabled = false;
    /**
     * Shared by every pass: it is reset before each solve, and its cache is used to reset solver
     * variables once layout ends.
     */
    protected LinearSystem system = new LinearSystem();
    /**
     * Under a parent, the container is solved at (paddingLeft, paddingTop), and all four paddings
     * are added to the final size; reset() sets them to 0.
     */
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    /**
     * Created on the first layout that has a parent, then reused to save and restore position,
     * size and anchor connections around the solve.
     */
    private SolverState solverState;
    /**
     * Number of filled slots in horizontalChains; verticalCount does the same for verticalChains,
     * and only that many leading entries are meaningful.
     */
    int horizontalCount = 0;
    int verticalCount = 0;
    /**
     * Each array starts with four slots and doubles in size when it fills up.
     */
    ConstraintChain[] verticalChains = new ConstraintChain[4];
    ConstraintChain[] horizontalChains = new ConstraintChain[4];
    /**
     * True only when every bit of feature is set; with the default flags 7, hasOptimization(8)
     * computes 7 & 8 = 0 and is false, and so is hasOptimization(32).
     */
    public final boolean hasOptimization(final int feature) {
        return (optimizationFlags & feature) == feature;
    }
    /**
     * Groups are solved one after another; if the list is empty at layout, a single group holding
     * all children is created.
     */
    public List<WidgetChain> widgetGroups = new ArrayList<WidgetChain>();
    int passCount = 0;
    public boolean needsRedo = false;
    public boolean hasInvalidChain = false;
    public boolean hasUnresolved = false;
    public int childCount = 0;
    public int groupCount = 0;
    /**
     * Bit mask tested by hasOptimization; the value 0 turns the graph optimizer off completely.
     */
    public int optimizationFlags = 7;
    /**
     * Once true, the group loop in layoutChildren stops before it starts the next group; reset()
     * clears it.
     */
    public boolean finished = false;
    @Override
    public final void reset() {
        // Clears the solver, padding, groups and finished flag before the base class resets.
        this.system.reset();
        this.paddingLeft = 0;
        this.paddingRight = 0;
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.widgetGroups.clear();
        finished = false;
        super.reset();
    }

    @Override
    public final void updateGroups(int optimizationLevel) {
        // Updates this container first, then passes the same level down to each direct child.
        super.updateGroups(optimizationLevel);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).updateGroups(optimizationLevel);
        }
    }
    /**
     * Set when a match-constraint size had to be cut back to the size held before layout; both
     * flags are cleared at the start of each layoutChildren.
     */
    public boolean hasReducedWidth = false;
    public boolean hasReducedHeight = false;
    @Override
    public final void layoutChildren() {

        // Position is kept so it can be restored at the end when there is no parent, because in
        // that case the solve runs with x and y at 0.
        int preW = x;
        int preH = y;
        // Pre-layout size, floored at 0; it later caps a match-constraint dimension that grew past
        // it, and a value of 0 turns that cap off.
        int wid = getWidth();
        if (wid < 0) wid = 0;

        int hei = getHeight();
        if (hei < 0) hei = 0;

        hasReducedWidth = false;
        hasReducedHeight = false;

        // With a parent, the container's own anchor connections are copied out and its anchors
        // reset, so it is solved as a standalone box at its padding offset and reconnected after
        // all groups.
        if (this.parent != null) {
            if (this.solverState == null) {
                this.solverState = new SolverState(this);
            }
            this.solverState.x = getX();
            this.solverState.y = getY();
            this.solverState.width = getWidth();
            this.solverState.height = getHeight();

            SolverState state = solverState;

            int length = state.entries.size();
            for (int i = 0; i < length; i++) {
                SolverState.Entry entry = state.entries.get(i);

                // Each entry is pointed at this container's current anchor of the same type; when
                // that anchor is missing, the entry records no target, margin 0, strong strength
                // and creator 0.
                ConstraintAnchor o = getAnchor(entry.anchor.type);
                entry.anchor = o;
                if (o != null) {
                    entry.target = o.target;
                    entry.margin = o.getMargin();
                    entry.strength = o.strength;
                    entry.creator = o.connectionCreator;
                } else {
                    entry.target = null;
                    entry.margin = 0;
                    entry.strength = ConstraintAnchor.Strength.STRONG;
                    entry.creator = 0;
                }
            }
            setX(paddingLeft);
            setY(paddingTop);
            // The anchors are reset only after their connections have been copied into the entries
            // above.
            resetAnchors();
            resetSolverVariables(this.system.cache);
        } else {
            this.x = 0;
            this.y = 0;
        }

        // Non-zero flags turn the graph optimizer on. Without bit 8, child resolution is reset.
        // Without bit 32, the graph is reset, and the groups are updated when bit 8 is also off.
        if (optimizationFlags != 0) {
            if (!hasOptimization(8))
                resetChildrenResolution();
            if (!hasOptimization(32)) {
                if (!hasOptimization(8)) {
                    updateGroups(optimizationFlags);
                }
                resetGraph();
            }
            this.system.graphOptimizer = true;
        } else {
            this.system.graphOptimizer = false;
        }

        // The original behaviours are kept so they can be put back at the end if the resize loop
        // changed them.
        int heightDim = dimensionBehaviors[1];
        int widthDim = dimensionBehaviors[0];

        resetChains();

        if (widgetGroups.size() == 0) {
            widgetGroups.clear();
            widgetGroups.add(0, new WidgetChain(children));
        }
        int numWidgets = widgetGroups.size();
        // children may be swapped for a group's list below, so the full list is kept here and
        // restored after all groups.
        ArrayList<ConstraintWidget> oldChildren = children;

        // Only a match-constraint container may be solved again so it can grow to fit its
        // children.
        boolean needRedoDimensions = getHorizontalBehavior() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT || getVerticalBehavior() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
        boolean behaviorsChanged = false;

        int g = 0;
        while (g < numWidgets && !finished) {
            if (widgetGroups.get(g).skipSolver) {
                g++;
                continue;
            }
            // With bit 32 a pass solves only part of the widgets. For a fixed-size container, it
            // solves the group's start widgets, collected from non-measurable widgets when that
            // list is empty, and records the rest as unresolved. Otherwise it solves the group's
            // full widget list.
            if (hasOptimization(32)) {
                if (getHorizontalBehavior() == ConstraintWidget.DimensionBehavior.FIXED && getVerticalBehavior() == ConstraintWidget.DimensionBehavior.FIXED) {
                    WidgetChain group = widgetGroups.get(g);
                    List<ConstraintWidget> groupConstraints;
                    if (!group.startWidgets.isEmpty()) {
                        groupConstraints = group.startWidgets;
                    } else {
                        int size = group.widgets.size();
                        for (int i = 0; i < size; i++) {
                            ConstraintWidget w = group.widgets.get(i);
                            if (w.measurable) continue;
                            group.collectWidgets((ArrayList<ConstraintWidget>) group.startWidgets, w);
                        }
                        group.unresolvedWidgets.clear();
                        group.unresolvedWidgets.addAll(group.widgets);
                        group.unresolvedWidgets.removeAll(group.startWidgets);
                        groupConstraints = group.startWidgets;
                    }
                    children = (ArrayList<ConstraintWidget>) groupConstraints;
                } else {
                    children = (ArrayList<ConstraintWidget>) widgetGroups.get(g).widgets;
                }
            }

            resetChains();

            final int childrenSize = children.size();
            // Nested groups lay out their own children before this level is solved.
            for (int i = 0; i < childrenSize; i++) {
                ConstraintWidget widget = children.get(i);
                if (widget instanceof WidgetGroup) {
                    ((WidgetGroup) widget).layoutChildren();
                }
            }
            int countSolve = 0;
            boolean firstPass = true;
            // Solve loop: it repeats while a size change further down asks for another pass.
            while (firstPass) {
                countSolve++;

                try {
                    // Every pass rebuilds the system from scratch, first the variables for the
                    // container and its children, then their constraints.
                    system.reset();
                    resetChains();

                    createVariables(system);
                    for (int i = 0; i < childrenSize; i++) {
                        children.get(i).createVariables(system);
                    }

                    this.addToSolver(system);
                    int constraintWidgetCount = this.children.size();
                    for (int i = 0; i < constraintWidgetCount; i++) {

                        ConstraintWidget widget = children.get(i);
                        // While its constraints are added, a nested container's match-constraint
                        // dimension is treated as fixed. The behaviour is restored right after, so
                        // later passes see the original.
                        if (widget instanceof ConstraintWidgetContainer) {
                            int widthBehavior = widget.dimensionBehaviors[0];
                            int heightBehavior = widget.dimensionBehaviors[1];
                            if (widthBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                                widget.setHorizontalBehavior(ConstraintWidget.DimensionBehavior.FIXED);
                            }
                            if (heightBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                                widget.setVerticalBehavior(ConstraintWidget.DimensionBehavior.FIXED);
                            }
                            widget.addToSolver(this.system);

                            if (widthBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                                widget.setHorizontalBehavior(widthBehavior);
                            }
                            if (heightBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                                widget.setVerticalBehavior(heightBehavior);
                            }
                        } else {
                            OptimizationState.prepareWidget(this, this.system, widget);
                            widget.addToSolver(this.system);
                        }
                    }
                    // Chains collected while the widgets were added become constraints, with
                    // orientation 0 for horizontal and 1 for vertical.
                    if (horizontalCount > 0) {
                        ChainResolver.applyChainConstraints(this, system, 0);
                    }
                    if (verticalCount > 0) {
                        ChainResolver.applyChainConstraints(this, system, 1);
                    }
                    final LinearSystem sys = system;
                    if (LinearSystem.metrics != null) {
                        LinearSystem.metrics.totalCalls++;
                    }
                    // With the graph optimizer on, a system whose rows are all simple is evaluated
                    // directly; any non-simple row means the goal is minimized fully.
                    if (sys.graphOptimizer) {
                        if (LinearSystem.metrics != null) {
                            LinearSystem.metrics.optimizedCalls++;
                        }
                        boolean allDone = true;
                        for (int idx = 0; idx < sys.rowCount; idx++) {
                            if (!sys.rows[idx].isSimple) {
                                allDone = false;
                                break;
                            }
                        }
                        if (!allDone) {
                            sys.minimizeGoal(sys.goal);
                        } else {
                            if (LinearSystem.metrics != null) {
                                LinearSystem.metrics.simpleCalls++;
                            }
                            sys.computeValues();
                        }
                    } else {
                        sys.minimizeGoal(sys.goal);
                    }
                    firstPass = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("EXCEPTION : " + e);
                }
                // Reads the results back and sets flag 2 as soon as a wrap-content child ends up
                // smaller than its wrap size.
                if (!firstPass) {
                    updateFromSolver();
                    for (int i = 0; i < childrenSize; i++) {
                        ConstraintWidget widget = children.get(i);
                        if (widget.dimensionBehaviors[0] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT && widget.getWidth() < widget.wrapWidth) {
                            OptimizationState.flags[2] = true;
                            break;
                        }
                        if (widget.dimensionBehaviors[1] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT && widget.getHeight() < widget.wrapHeight) {
                            OptimizationState.flags[2] = true;
                            break;
                        }
                    }
                } else {
                    // Flag 2 is cleared first so it reflects only this pass; every child is
                    // updated, and the loop does not stop at the first child that is too small.
                    OptimizationState.flags[2] = false;
                    updateFromSolver();

                    int count = children.size();
                    for (int i = 0; i < count; i++) {
                        ConstraintWidget widget = children.get(i);
                        widget.updateFromSolver();
                        if (widget.dimensionBehaviors[0] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT && widget.getWidth() < widget.wrapWidth) {
                            OptimizationState.flags[2] = true;
                        }
                        if (widget.dimensionBehaviors[1] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT && widget.getHeight() < widget.wrapHeight) {
                            OptimizationState.flags[2] = true;
                        }
                    }
                }

                // Growth pass, only while countSolve is below 8: the children's bounding box,
                // floored at the minimum size, replaces a smaller match-constraint width or
                // height. Example: children ending at x 120 and x 300, with minWidth 0 and width
                // 200, give maxX 300, so the width becomes 300 and another pass runs.
                if (needRedoDimensions && countSolve < 8 && OptimizationState.flags[2]) {
                    int maxX = 0;
                    int maxY = 0;
                    for (int i = 0; i < childrenSize; i++) {
                        ConstraintWidget widget = children.get(i);
                        maxX = Math.max(maxX, widget.x + widget.getWidth());
                        maxY = Math.max(maxY, widget.y + widget.getHeight());
                    }
                    maxX = Math.max(minWidth, maxX);
                    maxY = Math.max(minHeight, maxY);
                    if (widthDim == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && getWidth() < maxX) {
                        setWidth(maxX);
                        dimensionBehaviors[0] = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
                        firstPass = true;
                        behaviorsChanged = true;
                    } else {
                        firstPass = false;
                    }
                    if (heightDim == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && getHeight() < maxY) {
                        setHeight(maxY);
                        dimensionBehaviors[1] = ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT;
                        firstPass = true;
                        behaviorsChanged = true;
                    }
                } else {
                    firstPass = false;
                }
                // A size below the minimum is raised to the minimum and fixed, which forces
                // another pass; for example, minWidth 50 with width 40 sets the width to 50.
                int prevWidth = Math.max(minWidth, getWidth());
                if (prevWidth > getWidth()) {
                    setWidth(prevWidth);
                    dimensionBehaviors[0] = ConstraintWidget.DimensionBehavior.FIXED;
                    firstPass = true;
                    behaviorsChanged = true;
                }
                int prevHeight = Math.max(minHeight, getHeight());
                if (prevHeight > getHeight()) {
                    setHeight(prevHeight);
                    dimensionBehaviors[1] = ConstraintWidget.DimensionBehavior.FIXED;
                    firstPass = true;
                    behaviorsChanged = true;
                }
                // Only when nothing else changed in this pass, a match-constraint size that grew
                // past its pre-layout value is cut back to that value, fixed and flagged as
                // reduced.
                if (!behaviorsChanged) {
                    if (dimensionBehaviors[0] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && wid > 0) {
                        if (getWidth() > wid) {
                            hasReducedWidth = true;
                            dimensionBehaviors[0] = ConstraintWidget.DimensionBehavior.FIXED;
                            setWidth(wid);
                            firstPass = true;
                            behaviorsChanged = true;
                        }
                    }
                    if (dimensionBehaviors[1] == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && hei > 0) {
                        if (getHeight() > hei) {
                            hasReducedHeight = true;
                            dimensionBehaviors[1] = ConstraintWidget.DimensionBehavior.FIXED;
                            setHeight(hei);
                            firstPass = true;
                            behaviorsChanged = true;
                        }
                    }
                }
            }
            // Unresolved widgets left over from the start-widget path are added back to the group
            // after its solve.
            WidgetChain group = widgetGroups.get(g);
            int len = group.unresolvedWidgets.size();
            for (int i = 0; i < len; i++) {
                group.addWidget(group.unresolvedWidgets.get(i));
            }
            g++;
        }

        // Restores the full child list that may have been swapped for a group's list.
        children = oldChildren;
        // The solved size is read before the saved state overwrites it; then the saved anchors are
        // reconnected and the padding is added, so a width of 100 with padding 8 and 8 becomes
        // 116.
        if (this.parent != null) {
            int computedWidth = Math.max(minWidth, getWidth());
            int computedHeight = Math.max(minHeight, getHeight());
            SolverState state = solverState;
            setX(state.x);
            setY(state.y);
            setWidth(state.width);
            setHeight(state.height);

            int length = state.entries.size();
            for (int i = 0; i < length; i++) {

                SolverState.Entry entry = state.entries.get(i);
                ConstraintAnchor o = getAnchor(entry.anchor.type);
                o.connect(entry.target, entry.margin, -1, entry.strength, entry.creator, false);
            }
            setWidth(computedWidth + this.paddingLeft + this.paddingRight);
            setHeight(computedHeight + this.paddingTop + this.paddingBottom);
        } else {
            this.x = preW;
            this.y = preH;
        }

        // Behaviours that the resize loop switched to fixed or match-constraint are put back.
        if (behaviorsChanged) {
            dimensionBehaviors[0] = widthDim;
            dimensionBehaviors[1] = heightDim;
        }
        resetSolverVariables(this.system.cache);
        // Walks up to the outermost ConstraintWidgetContainer ancestor; only that root updates
        // draw positions.
        ConstraintWidgetContainer c = this;
        ConstraintWidget p = this.parent;
        while (p != null) {
            ConstraintWidget next = p.parent;
            if (p instanceof ConstraintWidgetContainer) {
                c = (ConstraintWidgetContainer) p;
            }
            p = next;
        }
        if (this == c) {
            updateDrawPosition();
        }
    }

    /**
     * Resolves the container's left and top resolution anchors with a null target and offset 0.
     */
    public final void resetGraph() {
        ResolutionAnchor left = getAnchor(ConstraintAnchor.AnchorType.LEFT).resolution;
        ResolutionAnchor top = getAnchor(ConstraintAnchor.AnchorType.TOP).resolution;
        left.resolve(null, 0.0F);
        top.resolve(null, 0.0F);
    }


    /**
     * A minimum is applied only to a dimension that is not match-constraint and only when its run
     * exists.
     */
    public final void applyMinSize(int minWidth, int minHeight) {
        if (dimensionBehaviors[0] != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
            if (horizontalRun != null) {
                horizontalRun.applyMinimum(minWidth);
            }
        }
        if (dimensionBehaviors[1] != ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
            if (verticalRun != null) {
                verticalRun.applyMinimum(minHeight);
            }
        }
    }
    /**
     * Clears the resolution state of the container and of each direct child.
     */
    public final void resetChildrenResolution() {
        int childCount = children.size();
        resetResolution();
        for (int i = 0; i < childCount; i++) {
            children.get(i).resetResolution();
        }
    }

    // Clears the chain counters before the chains are collected again.
    private void resetChains() {
        horizontalCount = 0;
        verticalCount = 0;
    }

    /**
     * Orientation 0 adds a horizontal chain and 1 adds a vertical one; any other value is ignored.
     */
    final void addToGroup(ConstraintWidget widget, int orientation) {
        if (orientation == 0) {
            addHorizontalWidget(widget);
            return;
        }
        if (orientation == 1) {
            addVerticalWidget(widget);
        }
    }
    private void addHorizontalWidget(ConstraintWidget widget) {
        // The array grows before its last slot is used, so one slot always stays free: with length
        // 4 and count 3, 3 + 1 >= 4 doubles the array to 8 and the chain goes into slot 3.
        if (horizontalCount + 1 >= horizontalChains.length) {
            horizontalChains = Arrays.copyOf(horizontalChains, horizontalChains.length * 2);
        }
        horizontalChains[horizontalCount] = new ConstraintChain(widget, 0, optimizeEnabled);
        horizontalCount++;
    }
    private void addVerticalWidget(ConstraintWidget widget) {
        // Follows the same doubling rule as the horizontal array.
        if (verticalCount + 1 >= verticalChains.length) {
            verticalChains = Arrays.copyOf(verticalChains, verticalChains.length * 2);
        }
        verticalChains[verticalCount] = new ConstraintChain(widget, 1, optimizeEnabled);
        verticalCount++;
    }
}

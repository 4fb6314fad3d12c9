/*
 * Lays out a ConstraintWidgetContainer by a direct pass when bit 32 of its optimization flags is
 * set. solveLayout splits the widgets into WidgetGroups joined through anchors; resolveWidget
 * walks the anchors recursively and records dependencies, and it gives up when a wrap-content
 * container meets a widget it cannot place directly. computeChainSize and computeWidgetSize then
 * walk each group from its parent-anchored widgets, setting positions and the group's extent,
 * which becomes a wrapping container's size. applyPositions then places widgets against the
 * container size. An unset bit or a failed walk leaves a single group of all widgets through
 * fallbackLayout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintSolver {
    /**
     * The optimizing, optimized and per-axis flags are reset at the start of the grouped pass, so
     * a failed pass does not leave the results of an earlier one flagged.
     */
    public static void solveLayout(ConstraintWidgetContainer container) {
        if ((container.optimizationFlags & 32) != 32)
            fallbackLayout(container);
        else {
            container.optimizing = true;
            container.optimized = false;
            container.horizontalOptimized = false;
            container.verticalOptimized = false;
            List<ConstraintWidget> widgets = container.widgets;
            final List<WidgetGroup> groups = container.widgetGroups;
            boolean horizontalWrap = container.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.WRAP_CONTENT;
            boolean verticalWrap = container.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.WRAP_CONTENT;
            // When either axis wraps, the container's size depends on this pass. In that case any
            // widget that resetSolverFlags would merely exclude aborts the whole pass instead:
            // resolveWidget returns false.
            boolean recursiveRepeat = (horizontalWrap || verticalWrap);
            groups.clear();
            // Every widget's group is cleared before grouping because resolveWidget merges into
            // whatever group a widget already holds; groups from an earlier pass would otherwise
            // be merged into the new ones.
            for (ConstraintWidget widget : widgets) {
                widget.group = null;
                widget.optimizable = false;
                widget.resetSolverVariables();
            }
            // Each widget that is still ungrouped starts a new group. The recursion pulls in
            // everything reachable through anchors, so later widgets of that component are skipped
            // here.
            for (ConstraintWidget widget : widgets) {
                if (widget.group == null) {
                    WidgetGroup group = new WidgetGroup(new ArrayList<ConstraintWidget>(), (byte) 0);
                    groups.add(group);
                    if (!resolveWidget(widget, group, groups, recursiveRepeat)) {
                        fallbackLayout(container);
                        // fallbackLayout does not touch optimizing, so it is cleared here to mark
                        // the pass as not applied.
                        container.optimizing = false;
                        return;
                    }
                }
            }
            // These end up holding the largest extent of any single group per axis, taken with
            // Math.max, not a sum over groups.
            int sumWidth = 0;
            int sumHeight = 0;
            for (WidgetGroup group : groups) {
                sumWidth = Math.max(sumWidth, computeChainSize(group, 0));
                sumHeight = Math.max(sumHeight, computeChainSize(group, 1));
            }
            // A wrapping axis is switched to FIXED at the computed extent. This must happen before
            // applyPositions, which reads getWidth and getHeight as the space to place against.
            if (horizontalWrap) {
                container.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehavior.FIXED);
                container.setWidth(sumWidth);
                container.optimized = true;
                container.horizontalOptimized = true;
                container.optimizedWidth = sumWidth;
            }
            if (verticalWrap) {
                container.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehavior.FIXED);
                container.setHeight(sumHeight);
                container.optimized = true;
                container.verticalOptimized = true;
                container.optimizedHeight = sumHeight;
            }
            applyPositions(groups, 0, container.getWidth());
            applyPositions(groups, 1, container.getHeight());
        }
    }

    /**
     * Adds widget and everything it reaches to group. It returns false only when recursiveRepeat
     * is set and some widget needs the full solve; with recursiveRepeat clear, such widgets are
     * only marked by resetSolverFlags and the walk continues. A null widget counts as success.
     */
    private static boolean resolveWidget(ConstraintWidget widget, WidgetGroup group, final List<WidgetGroup> groups, boolean recursiveRepeat) {
        // browse all anchors for the widget and invoke the method recursively
        if (widget == null) {
            return true;
        }
        widget.solved = false;
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) widget.parent;
        // A widget already in another group means two components touch. That group's lists are
        // appended to this one, its invalid mark is carried over, it is removed from groups, and
        // every member is repointed. A widget already in this group ends the recursion, which also
        // stops cycles.
        if (widget.group != null) {
            if (widget.group != group) {
                group.widgets.addAll(widget.group.widgets);
                group.horizontalWidgets.addAll(widget.group.horizontalWidgets);
                group.verticalWidgets.addAll(widget.group.verticalWidgets);
                if (!widget.group.valid) {
                    group.valid = false;
                }
                groups.remove(widget.group);
                for (ConstraintWidget w : widget.group.widgets) {
                    w.group = group;
                }
            }
        } else {
            widget.needsSolve = true;
            group.widgets.add(widget);
            widget.group = group;
            // A widget with no connected anchor at all cannot be placed by this pass.
            if (widget.left.target == null && widget.top.target == null && widget.right.target == null && widget.bottom.target == null && widget.baseline.target == null && widget.center.target == null) {
                resetSolverFlags(container, widget, group);
                if (recursiveRepeat) {
                    return false;
                }
            }
            // Constrained at both top and bottom: under a wrapping container this aborts the pass.
            // Otherwise the widget stays in the group, but it is excluded unless both targets
            // belong to the parent.
            if (widget.top.target != null && widget.bottom.target != null) {
                if (recursiveRepeat) {
                    resetSolverFlags(container, widget, group);
                    return false;
                }
                if (widget.top.target.owner != widget.parent || widget.bottom.target.owner != widget.parent) {
                    resetSolverFlags(container, widget, group);
                }
            }
            if (widget.left.target != null && widget.right.target != null) {
                if (recursiveRepeat) {
                    resetSolverFlags(container, widget, group);
                    return false;
                }
                if (widget.left.target.owner != widget.parent || widget.right.target.owner != widget.parent) {
                    resetSolverFlags(container, widget, group);
                }
            }
            // Exactly one axis is MATCH_CONSTRAINT (the ^) and the ratio is nonzero, so the free
            // size is derived from the other size right away. When both axes are MATCH_CONSTRAINT,
            // or one is without a ratio, the widget cannot be sized here.
            if (((widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) ^ (widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT)) && widget.dimensionRatio != 0) {
                applyRatio(widget);
            } else if (widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                resetSolverFlags(container, widget, group);
                if (recursiveRepeat) {
                    return false;
                }
            }
            // Collects the horizontal roots. These are widgets whose horizontal position depends
            // on the parent alone or on nothing: free, begin only to the parent, end only to the
            // parent, or both to the parent. They must have no center connection, and guidelines
            // and helpers are left out. computeChainSize starts its walks from these widgets.
            if ((widget.left.target == null && widget.right.target == null) || (widget.left.target != null && widget.left.target.owner == widget.parent && widget.right.target == null) || (widget.right.target != null && widget.right.target.owner == widget.parent && widget.left.target == null) || (widget.left.target != null && widget.left.target.owner == widget.parent && widget.right.target != null && widget.right.target.owner == widget.parent)) {
                if (widget.center.target == null && !(widget instanceof Guideline) && !(widget instanceof WidgetHelper)) {
                    group.horizontalWidgets.add(widget);
                }
            }
            // The same test vertically, which additionally requires no baseline connection.
            if ((widget.top.target == null && widget.bottom.target == null) || (widget.top.target != null && widget.top.target.owner == widget.parent && widget.bottom.target == null) || (widget.bottom.target != null && widget.bottom.target.owner == widget.parent && widget.top.target == null) || (widget.top.target != null && widget.top.target.owner == widget.parent && widget.bottom.target != null && widget.bottom.target.owner == widget.parent)) {
                if (widget.center.target == null && widget.baseline.target == null && !(widget instanceof Guideline) && !(widget instanceof WidgetHelper)) {
                    group.verticalWidgets.add(widget);
                }
            }
            // A helper is never placed by this pass itself, but the widgets it references are
            // pulled into the same group.
            if (widget instanceof WidgetHelper) {
                resetSolverFlags(container, widget, group);
                if (recursiveRepeat) {
                    return false;
                }
                WidgetHelper helper = (WidgetHelper) widget;
                for (int i = 0; i < helper.helperCount; i++) {
                    if (!resolveWidget(helper.helpedWidgets[i], group, groups, recursiveRepeat)) {
                        return false;
                    }
                }
            }
            // Only anchors to sibling widgets are followed here; anchors to the parent are handled
            // through bias and margin offsets instead.
            int length = widget.anchors.length;
            for (int i = 0; i < length; i++) {
                ConstraintAnchor anchor = widget.anchors[i];
                if (anchor.target != null && anchor.target.owner != widget.parent) {
                    if (anchor.type == ConstraintAnchor.AnchorType.CENTER) {
                        resetSolverFlags(container, widget, group);
                        if (recursiveRepeat) {
                            return false;
                        }
                    } else {
                        ResolutionAnchor targetAnchor = anchor.resolutionAnchor;
                        // A mutual connection, where the target anchor points back at this one,
                        // records no dependency.
                        if (anchor.target.target != anchor) {
                            // Registers this anchor as a dependent of its target, so
                            // computeWidgetSize reaches this widget when it walks the target's
                            // dependents.
                            anchor.target.resolutionAnchor.addDependency(targetAnchor);
                        }
                    }
                    // The recursion continues into the target even for CENTER anchors, which keeps
                    // the whole component in one group.
                    if (!resolveWidget(anchor.target.owner, group, groups, recursiveRepeat)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Marks the widget as one this pass will not place: computeWidgetSize returns 0 for it and
     * applyPositions skips it. It also marks the group invalid and clears container.optimizing,
     * which nothing in this pass sets back.
     */
    private static void resetSolverFlags(ConstraintWidgetContainer container, ConstraintWidget widget, WidgetGroup group) {
        group.valid = false;
        container.optimizing = false;
        widget.needsSolve = false;
    }

    /**
     * Gives the group's extent along orientation, which must be 0 (horizontal) or 1 (vertical) for
     * a list to exist. Each root widget is walked with computeWidgetSize from position 0, and the
     * largest result is stored in group.sizes and returned. forward is false only when the end
     * anchor alone is connected, so such widgets are walked from the end side.
     */
    private static int computeChainSize(WidgetGroup group, int orientation) {
        int offset = orientation * 2;
        List<ConstraintWidget> listConstraintWidgets;
        if (orientation == 0) {
            listConstraintWidgets = group.horizontalWidgets;
        } else if (orientation == 1) {
            listConstraintWidgets = group.verticalWidgets;
        } else {
            listConstraintWidgets = null;
        }
        int sum = 0;
        int count = listConstraintWidgets.size();
        for (int j = 0; j < count; j++) {
            final ConstraintWidget widget = listConstraintWidgets.get(j);
            boolean forward = widget.anchors[offset + 1].target == null || (widget.anchors[offset].target != null && widget.anchors[offset + 1].target != null);
            sum = Math.max(sum, computeWidgetSize(widget, orientation, forward, 0));
        }
        group.sizes[orientation] = sum;
        return sum;
    }

    /**
     * Positions widget along orientation starting from size, the offset passed down by the widget
     * it depends on. It then recurses into the widgets attached to its begin anchor, end anchor
     * and (vertically) baseline, and returns the reach measured from the incoming offset. Example,
     * horizontal with right true: width 100, only the begin anchor tied to the parent with margin
     * 8, no dependents and size 0. This gives offsetFromBegin 8, offsetFromEnd 108 and extent 8 +
     * 100 = 108.
     */
    private static int computeWidgetSize(ConstraintWidget widget, int orientation, boolean right, int size) {
        // Widgets excluded by resetSolverFlags neither move nor add to the extent, and walks that
        // reach them stop there.
        if (!widget.needsSolve) {
            return 0;
        }
        boolean isCenterBaseline = widget.baseline.target != null && orientation == 1;
        int offsetBasedOnSize;
        int begin = 0;
        int end = 0;
        int beginSide = 0;
        int endSide = 0;
        // begin and end come from biasOffset and getHeight in both orientations, but they only
        // change the result on the baseline paths, which are vertical.
        if (right) {
            begin = widget.biasOffset;
            end = widget.getHeight() - widget.biasOffset;
            beginSide = orientation * 2;
            endSide = beginSide + 1;
        } else {
            begin = widget.getHeight() - widget.biasOffset;
            end = widget.biasOffset;
            endSide = orientation * 2;
            beginSide = endSide + 1;
        }

        int direction;
        // When the side being walked from is free but the opposite side is connected, the sides
        // swap and direction becomes -1, so margins and the widget's size are subtracted. Example:
        // size 200, margin 10 and width 50 give offsetFromBegin 190 and offsetFromEnd 140; the
        // swap further down turns this into a frame of 140 to 190.
        if (widget.anchors[endSide].target != null && widget.anchors[beginSide].target == null) {
            int swap = beginSide;
            beginSide = endSide;
            endSide = swap;
            direction = -1;
        } else {
            direction = 1;
        }
        if (isCenterBaseline) {
            // A baseline-aligned widget is shifted back by begin from the incoming offset, which
            // is its target's baseline position.
            offsetBasedOnSize = size - begin;
        } else {
            offsetBasedOnSize = size;
        }
        int offsetBasedonWidget = computeBiasedSpace(widget, orientation);
        offsetBasedonWidget += widget.anchors[beginSide].getMargin() * direction;
        int offsetFromBegin = offsetBasedOnSize + offsetBasedonWidget;
        int offsetFromEnd = offsetFromBegin + (orientation == 0 ? widget.getWidth() : widget.getHeight()) * direction;
        int leftOffset = 0;
        // Dependents on each side start from that side's own position, and only the farthest reach
        // counts.
        for (ResolutionNode node : widget.anchors[beginSide].resolutionAnchor.dependents) {
            ResolutionAnchor anchor = (ResolutionAnchor) node;
            leftOffset = Math.max(leftOffset, computeWidgetSize(anchor.anchor.owner, orientation, right, offsetFromBegin));
        }
        int rightOffset = 0;
        for (ResolutionNode node : widget.anchors[endSide].resolutionAnchor.dependents) {
            ResolutionAnchor anchor = (ResolutionAnchor) node;
            rightOffset = Math.max(rightOffset, computeWidgetSize(anchor.anchor.owner, orientation, right, offsetFromEnd));
        }
        if (isCenterBaseline) {
            leftOffset -= begin;
            rightOffset += end;
        } else {
            // The widget's own size is added so the extent covers its far side even when nothing
            // depends on it.
            rightOffset += (orientation == 0 ? widget.getWidth() : widget.getHeight()) * direction;
        }
        int baselineVal = 0;
        if (orientation == 1) {

            for (ResolutionNode node : widget.baseline.resolutionAnchor.dependents) {
                ResolutionAnchor anchor = (ResolutionAnchor) node;
                if (direction == 1) {
                    baselineVal = Math.max(baselineVal, computeWidgetSize(anchor.anchor.owner, orientation, right, offsetFromBegin + begin));
                } else {
                    baselineVal = Math.max(baselineVal, computeWidgetSize(anchor.anchor.owner, orientation, right, offsetFromBegin + direction * end));
                }
            }
            if (widget.baseline.resolutionAnchor.dependents.size() > 0 && !isCenterBaseline) {
                if (direction == 1) {
                    baselineVal += begin;
                } else {
                    baselineVal -= end;
                }

            }
        }
        // Results are relative: each level adds its own bias and margin to the farthest reach
        // below it, so the incoming size never appears in the returned extent.
        int extent = offsetBasedonWidget + Math.max(leftOffset, Math.max(rightOffset, baselineVal));
        // After this swap, offsetFromBegin is the lower coordinate for reversed widgets too, as
        // the frame and position calls expect.
        if (direction == -1) {
            int swap = offsetFromBegin;
            offsetFromBegin = offsetFromEnd;
            offsetFromEnd = swap;
        }

        // A walk from the begin side fixes the final frame now. A walk from the end side only
        // records the offset through updateGroup and setPosition.
        if (right) {
            OptimizationState.applyPosition(widget, orientation, offsetFromBegin);
            widget.setFinalFrame(offsetFromBegin, offsetFromEnd, orientation);
        } else {
            widget.group.updateGroup(widget, orientation);
            widget.setPosition(offsetFromBegin, orientation);
        }
        // MATCH_CONSTRAINT widgets with a ratio also call updateGroup, as do widgets tied to the
        // parent at both ends.
        if ((widget.getDimensionBehaviour(orientation)) == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
            if (widget.dimensionRatio != 0) {
                widget.group.updateGroup(widget, orientation);
            }
        }
        if (widget.anchors[endSide].target != null && widget.anchors[beginSide].target != null && widget.anchors[endSide].target.owner == widget.parent && widget.anchors[beginSide].target.owner == widget.parent) {
            widget.group.updateGroup(widget, orientation);
        }
        return extent;
    }

    /**
     * Replaces all groups with one that holds the container's whole widget list, so later steps
     * treat the layout as one unit.
     */
    private static void fallbackLayout(ConstraintWidgetContainer container) {
        container.widgetGroups.clear();
        container.widgetGroups.add(0, new WidgetGroup(container.widgets));
    }

    /**
     * Must run after group extents are known. maxSize is the container's size on this axis and is
     * used for widgets placed against the parent's end; widgets excluded by resetSolverFlags are
     * skipped.
     */
    public static void applyPositions(final List<WidgetGroup> groups, int orientation, int maxSize) {
        int groupsSize = groups.size();
        for (int i = 0; i < groupsSize; i++) {
            final WidgetGroup group = groups.get(i);

            for (ConstraintWidget widget : group.getWidgets(orientation)) {
                if (!widget.needsSolve) {
                    continue;
                }
                applyWidgetPosition(widget, orientation, maxSize);
            }
        }
    }

    /**
     * Places one widget along orientation by the first rule that applies: both sides connected,
     * ratio-sized MATCH_CONSTRAINT, or aligned to the parent's end.
     */
    private static void applyWidgetPosition(ConstraintWidget widget, int orientation, int maxSize) {

        int beginOffset = orientation * 2;
        int endOffset = beginOffset + 1;

        ConstraintAnchor beginAnchor = widget.anchors[beginOffset];
        ConstraintAnchor endAnchor = widget.anchors[endOffset];

        // fixed size ?
        boolean fixedSize = (beginAnchor.target != null && endAnchor.target != null);
        // With both anchors connected, the offset is the bias share plus the begin margin.
        if (fixedSize) {
            // fixed position
            int marginOffset = computeBiasedSpace(widget, orientation) + beginAnchor.getMargin();
            int offset = marginOffset;
            OptimizationState.applyPosition(widget, orientation, offset);
            return;
        }

        // match constraint
        if (widget.dimensionRatio != 0) {
            // The size comes from applyRatio, and the position already held by the begin
            // resolution anchor is kept. The end resolution anchor is pointed at the begin one,
            // with the size as its offset.
            if (widget.getDimensionBehaviour(orientation) == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                int dim = applyRatio(widget);
                int beginPosition = (int) beginAnchor.resolutionAnchor.offset;
                endAnchor.resolutionAnchor.dependency = beginAnchor.resolutionAnchor;
                endAnchor.resolutionAnchor.offset = dim;
                endAnchor.resolutionAnchor.type = 1;
                widget.setFinalFrame(beginPosition, beginPosition + dim, orientation);
                return;
            }
        }

        // constraint from the parent end
        int endPosition = maxSize - widget.getEndMargin(orientation);
        int beginPosition = endPosition - widget.getSize(orientation);
        widget.setFinalFrame(beginPosition, endPosition, orientation);
        OptimizationState.applyPosition(widget, orientation, beginPosition);
    }

    /**
     * Nonzero only when both anchors on this axis target the parent. It is the space left after
     * both margins and the widget, times the bias, truncated toward zero. Example: parent 400,
     * margins 16 and 16, widget 100 and bias 0.5 give (368 - 100) * 0.5 = 134. A widget larger
     * than that space gives a negative result.
     */
    private static int computeBiasedSpace(ConstraintWidget widget, int orientation) {
        int beginOffset = orientation * 2;
        int endOffset = beginOffset + 1;

        ConstraintAnchor beginAnchor = widget.anchors[beginOffset];
        ConstraintAnchor endAnchor = widget.anchors[endOffset];
        if (beginAnchor.target != null && beginAnchor.target.owner == widget.parent && endAnchor.target != null && endAnchor.target.owner == widget.parent) {
            int available = widget.parent.getSize(orientation);
            available -= beginAnchor.getMargin();
            available -= endAnchor.getMargin();
            float bias = orientation == 0 ? widget.horizontalBias : widget.verticalBias;
            int widgetSize = widget.getSize(orientation);
            int biasedSpace = (int) ((available - widgetSize) * bias);
            return biasedSpace;
        }

        return 0;
    }

    /**
     * Sets the MATCH_CONSTRAINT side from the other side, checking horizontal first.
     * dimensionRatioSide chooses between multiplying and dividing: with height 200 and ratio 1.5,
     * side 0 gives width 300 and any other side gives 133 after truncation. It returns -1 and
     * changes nothing when neither axis is MATCH_CONSTRAINT.
     */
    private static int applyRatio(ConstraintWidget widget) {
        int dim = -1;
        if (widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
            if (widget.dimensionRatioSide == 0) {
                dim = (int) (widget.getHeight() * widget.dimensionRatio);
            } else {
                dim = (int) (widget.getHeight() / widget.dimensionRatio);
            }
            widget.setWidth(dim);
        } else if (widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
            if (widget.dimensionRatioSide == 1) {
                dim = (int) (widget.getWidth() * widget.dimensionRatio);
            } else {
                dim = (int) (widget.getWidth() / widget.dimensionRatio);
            }
            widget.setHeight(dim);
        }
        return dim;
    }
}

/*
 * Sets one side of this helper from the matching side of its widgets. chainStyle picks the side: 0
 * left, 1 top, 2 right, 3 bottom. It does this in two ways. In the resolution path, applyChain
 * gathers each included widget's resolution node into chainMembers and registers this helper's
 * node on them. solveChain then waits until every member is resolved and copies their smallest
 * offset (styles 0 and 2) or largest offset (styles 1 and 3) onto that node. In the solver path,
 * addToSolver states the same bound as inequality rows in a LinearSystem. reset empties
 * chainMembers, so solveChain only sees the members from the latest applyChain.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainLayout extends WidgetHelper {
    /**
     * Resolution nodes gathered by applyChain, one per included widget in widget order. solveChain
     * reads them and reset clears them.
     */
    private ArrayList<ResolutionAnchor> chainMembers = new ArrayList<>(4);
    /**
     * When true, every widget is gathered and constrained. When false, only widgets whose
     * isVisible returns true are.
     */
    public boolean ignoreVisibility = true;
    /**
     * Side selector: 0 left, 1 top, 2 right, 3 bottom. With any other value, applyChain and
     * solveChain return at once, and addToSolver returns right after creating its own anchor
     * variables.
     */
    public int chainStyle = 0;

    @Override
    public final boolean isVisible() {
        // Reports visible whatever state the helper is in.
        return true;
    }

    @Override
    public final void applyChain(int orientation) {
        // Without a parent there is no container to check, so nothing is gathered.
        if (this.parent == null) {
            return;
        }
        // The parent must be a ConstraintWidgetContainer or this cast throws ClassCastException.
        // Setup is skipped unless the container reports optimization flag 2.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.parent;
        if (!container.hasOptimization(2)) {
            return;
        }
        ResolutionAnchor anchor;
        switch (this.chainStyle) {
            case 0:
                anchor = this.leftAnchor.resolutionNode;
                break;
            case 1:
                anchor = this.topAnchor.resolutionNode;
                break;
            case 2:
                anchor = this.rightAnchor.resolutionNode;
                break;
            case 3:
                anchor = this.bottomAnchor.resolutionNode;
                break;
            default:
                return;
        }
        anchor.type = 5;
        // Clears the targets of two nodes on the other sides, with zero offset. Styles 0 and 1
        // clear right and bottom; styles 2 and 3 clear left and top.
        if (this.chainStyle == 0 || this.chainStyle == 1) {
            this.rightAnchor.resolutionNode.setTarget(null, 0.0f);
            this.bottomAnchor.resolutionNode.setTarget(null, 0.0f);
        } else {
            this.leftAnchor.resolutionNode.setTarget(null, 0.0f);
            this.topAnchor.resolutionNode.setTarget(null, 0.0f);
        }
        // Clearing first keeps repeated calls from adding the same members twice.
        this.chainMembers.clear();
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (this.ignoreVisibility || widget.isVisible()) {
                ResolutionAnchor resolveAnchor = null;
                switch (this.chainStyle) {
                    case 0:
                        resolveAnchor = widget.leftAnchor.resolutionNode;
                        break;
                    case 1:
                        resolveAnchor = widget.topAnchor.resolutionNode;
                        break;
                    case 2:
                        resolveAnchor = widget.rightAnchor.resolutionNode;
                        break;
                    case 3:
                        resolveAnchor = widget.bottomAnchor.resolutionNode;
                        break;
                }
                if (resolveAnchor != null) {
                    this.chainMembers.add(resolveAnchor);
                    // Each gathered member records this helper's chosen node through addDependent.
                    resolveAnchor.addDependent(anchor);
                }
            }
        }
    }

    @Override
    public final void solveChain() {
        int style = this.chainStyle;
        // Styles 0 and 2 look for a minimum, so they start at Float.MAX_VALUE. Styles 1 and 3 look
        // for a maximum starting at 0, so if every member offset is negative, size stays 0 and ref
        // stays null.
        float size = Float.MAX_VALUE;
        ResolutionAnchor anchor;
        ResolutionAnchor ref = null;
        switch (style) {
            case 0:
                anchor = this.leftAnchor.resolutionNode;
                break;
            case 1:
                anchor = this.topAnchor.resolutionNode;
                size = 0.0f;
                break;
            case 2:
                anchor = this.rightAnchor.resolutionNode;
                break;
            case 3:
                anchor = this.bottomAnchor.resolutionNode;
                size = 0.0f;
                break;
            default:
                return;
        }
        // Take the extreme offset among the members; stop if any member is not resolved yet.
        for (int i = this.chainMembers.size(), i2 = 0; i2 < i; i2++) {
            ResolutionAnchor member = this.chainMembers.get(i2);
            if (member.state != 1) {
                return;
            }
            // Example for style 0 with member offsets 10, 4, 7: size goes from MAX_VALUE to 10,
            // then to 4, and stays there. ref becomes the second member's target. Because the
            // comparison is strict, a tie keeps the earlier member.
            if (this.chainStyle == 0 || this.chainStyle == 2) {
                if (member.offset < size) {
                    size = member.offset;
                    ref = member.target;
                }
            } else if (member.offset > size) {
                size = member.offset;
                ref = member.target;
            }
        }
        // The iteration count in the shared metrics is bumped only while metrics collection is
        // active.
        if (LinearSystem.getMetrics() != null) {
            LinearSystemMetrics linearSystemMetrics = LinearSystem.getMetrics();
            ++linearSystemMetrics.iterations;
        }
        // With an empty member list the loop never runs. The node then resolves with a null target
        // and the starting size, which is MAX_VALUE for styles 0 and 2.
        anchor.target = ref;
        anchor.offset = size;
        anchor.resolve();
        // The node on the adjacent side gets the same target and offset: style 0 feeds top, 1
        // feeds left, 2 feeds bottom and 3 feeds right.
        switch (this.chainStyle) {
            case 0:
                this.topAnchor.resolutionNode.setTarget(ref, size);
                break;
            case 1:
                this.leftAnchor.resolutionNode.setTarget(ref, size);
                break;
            case 2:
                this.bottomAnchor.resolutionNode.setTarget(ref, size);
                break;
            case 3:
                this.rightAnchor.resolutionNode.setTarget(ref, size);
                break;
        }
    }

    @Override
    public final void reset() {
        // Members are cleared after the base reset, so solveChain sees an empty list until
        // applyChain runs again.
        super.reset();
        this.chainMembers.clear();
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem) {
        // Fixes the index layout as 0 left, 1 top, 2 right, 3 bottom, so anchors[chainStyle] below
        // is the side named by chainStyle.
        this.anchors[0] = this.leftAnchor;
        this.anchors[2] = this.rightAnchor;
        this.anchors[1] = this.topAnchor;
        this.anchors[3] = this.bottomAnchor;
        // Each entry of anchors gets a solver variable, even when chainStyle is out of range and
        // the method returns on the next line.
        for (int j = 0; j < this.anchors.length; j++) {
            this.anchors[j].solverVariable = linearSystem.createObjectVariable(this.anchors[j]);
        }
        if (this.chainStyle < 0 || this.chainStyle >= 4) return;
        ConstraintAnchor anchor = this.anchors[this.chainStyle];
        // sameDirection becomes true if any included widget uses MATCH_CONSTRAINT. The check is
        // horizontal for styles 0 and 1 and vertical for styles 2 and 3, and the first match ends
        // the scan.
        boolean sameDirection = false;
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget w = this.widgets[i];
            if (this.ignoreVisibility || w.isVisible() ) {
                if ((this.chainStyle == 0 || this.chainStyle == 1) && w.horizontalBehavior() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                    sameDirection = true;
                    break;
                } else if ((this.chainStyle == 2 || this.chainStyle == 3) && w.verticalBehavior() == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                    sameDirection = true;
                    break;
                }
            }
        }
        // If the parent wraps content on that same axis, sameDirection is cancelled. Then no error
        // terms are added below and the parent equality at the end is kept.
        if (this.chainStyle == 0 || this.chainStyle == 1 ? this.parent.horizontalBehavior() == ConstraintWidget.DimensionBehavior.WRAP_CONTENT : this.parent.verticalBehavior() == ConstraintWidget.DimensionBehavior.WRAP_CONTENT) {
            sameDirection = false;
        }
        for (int k = 0; k < this.widgetCount; k++) {
            ConstraintWidget w = this.widgets[k];
            if (this.ignoreVisibility || w.isVisible()) {
                // The widget's anchor at index chainStyle gets a fresh variable. This helper's
                // chosen-side variable is then bounded against it through a slack variable of type
                // 0.
                SolverVariable v = linearSystem.createObjectVariable(w.anchors[this.chainStyle]);
                w.anchors[this.chainStyle].solverVariable = v;
                // Styles 1 and 3 use a greater-than row and styles 0 and 2 a lower-than row. This
                // matches solveChain taking the largest and smallest offset for those same styles.
                if (this.chainStyle != 0 && this.chainStyle != 2) {
                    SolverVariable v1 = anchor.solverVariable;
                    ArrayRow r = linearSystem.createRow();
                    SolverVariable extra = linearSystem.createSlackVariable();
                    extra.type = 0;
                    r.createRowGreaterThan(v1, v, extra, 0);
                    if (sameDirection) {
                        // Only under sameDirection does each row also get an error term. Its
                        // weight is the slack's coefficient in the row, negated and truncated to
                        // int, with strength 1.
                        linearSystem.addSingleError(r, (int) (r.variables.get(extra) * -1), 1);
                    }
                    linearSystem.addConstraint(r);
                } else {
                    SolverVariable v1 = anchor.solverVariable;
                    ArrayRow r = linearSystem.createRow();
                    SolverVariable extra = linearSystem.createSlackVariable();
                    extra.type = 0;
                    r.createRowLowerThan(v1, v, extra, 0);
                    if (sameDirection) {
                        linearSystem.addSingleError(r, (int) (r.variables.get(extra) * -1), 1);
                    }
                    linearSystem.addConstraint(r);
                }
            }
        }
        // Each style ties the adjacent anchor to the chosen one at strength 6. Unless
        // sameDirection holds, it also pins the chosen side to a parent anchor at strength 5. For
        // example, style 0 sets top equal to left and left equal to the parent's top.
        if (this.chainStyle == 0) {
            linearSystem.addEquality(this.topAnchor.solverVariable, this.leftAnchor.solverVariable, 0, 6);
            // This return skips only the parent equality, since nothing else follows the if-chain.
            if (sameDirection) return;
            linearSystem.addEquality(this.leftAnchor.solverVariable, this.parent.topAnchor.solverVariable, 0, 5);
        } else if (this.chainStyle == 1) {
            linearSystem.addEquality(this.leftAnchor.solverVariable, this.topAnchor.solverVariable, 0, 6);
            if (sameDirection) return;
            linearSystem.addEquality(this.leftAnchor.solverVariable, this.parent.leftAnchor.solverVariable, 0, 5);
        } else if (this.chainStyle == 2) {
            linearSystem.addEquality(this.bottomAnchor.solverVariable, this.rightAnchor.solverVariable, 0, 6);
            if (sameDirection) return;
            linearSystem.addEquality(this.rightAnchor.solverVariable, this.parent.bottomAnchor.solverVariable, 0, 5);
        } else if (this.chainStyle == 3) {
            linearSystem.addEquality(this.rightAnchor.solverVariable, this.bottomAnchor.solverVariable, 0, 6);
            if (sameDirection) return;
            linearSystem.addEquality(this.rightAnchor.solverVariable, this.parent.rightAnchor.solverVariable, 0, 5);
        }
    }
}

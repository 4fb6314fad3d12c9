/*
 * Collects one chain of ConstraintWidgets along one dimension, starting at an owner widget and
 * following mutually connected anchors until the link breaks. build does the single walk: it
 * counts widgets, records the first and last ones, sums positive weights, gathers qualifying
 * widgets into matchWidgets, and writes forward links into each visited widget's ao_2 and an
 * arrays. The constructor only stores its three arguments, so build must run before the other
 * fields hold results.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintChain {
    protected ConstraintWidget headWidget;
    protected ConstraintWidget firstWidget;

    protected ConstraintWidget firstVisibleWidget;
    protected ConstraintWidget lastWidget;

    protected ConstraintWidget firstMatchWidget;
    protected ConstraintWidget lastMatchWidget;
    protected ArrayList<ConstraintWidget> matchWidgets;

    protected int chainSize;
    protected int visibleCount;
    protected float totalWeight = 0;
    protected ConstraintWidget owner;
    protected boolean hasNegativeWeight;
    protected boolean hasPositiveWeight;
    protected boolean hasBothWeights;

    boolean unusedFlag;

    private int dimension;

    private boolean useEnd = false;

    public ConstraintChain(ConstraintWidget owner, int dimension, boolean useEnd) {
        this.owner = owner;
        this.dimension = dimension;
        this.useEnd = useEnd;
    }

    /**
     * offset picks the anchor pair for the dimension: dimension 0 reads E[0] and E[1], and
     * dimension 1 reads E[2] and E[3]. The counters and firstWidget are only added to and never
     * reset, so the totals describe a single walk only when build runs once per instance.
     */
    final void build() {
        int offset = dimension * 2;
        ConstraintWidget previous = owner;
        ConstraintWidget widget = owner;
        boolean end = false;
        while (!end) {
            chainSize++;
            ConstraintWidget next = null;
            // Cleared before any link is written, so the chain's last widget keeps a null ao_2
            // entry and only a later match widget fills a match widget's an entry.
            widget.ao_2[dimension] = null;
            widget.an[dimension] = null;
            if (widget.ab != 8) {
                if (firstWidget == null) {
                    firstWidget = widget;
                }
                // Overwritten on every widget whose ab is not 8, so after the loop it holds the
                // last such widget, not the first.
                firstVisibleWidget = widget;
                if (widget.G[dimension] == ConstraintWidget.DimensionBehaviour.c) {
                    int opt = widget.i[dimension];
                    // Widgets with i equal to 2 count toward visibleCount, totalWeight and the an
                    // links, but are left out of matchWidgets and the weight-sign flags.
                    if (opt == 0 || opt == 3 || opt == 2) {
                        visibleCount++;
                        float weight = widget.am[dimension];
                        if (weight > 0) {
                            totalWeight += widget.am[dimension];
                        }
                        if (widget.ab != 8
                                && widget.G[dimension] == ConstraintWidget.DimensionBehaviour.c
                                && (widget.i[dimension] == 0 || widget.i[dimension] == 3)) {
                            // Zero counts as positive here, though only weights above zero are
                            // added to totalWeight.
                            if (weight < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<ConstraintWidget>();
                            }
                            matchWidgets.add(widget);
                        }
                        if (firstMatchWidget == null) {
                            firstMatchWidget = widget;
                        }
                        if (lastMatchWidget != null) {
                            lastMatchWidget.an[dimension] = widget;
                        }
                        lastMatchWidget = widget;
                    }
                }
            }
            if (previous != widget) {
                previous.ao_2[dimension] = widget;
            }
            ConstraintAnchor nextAnchor = widget.E[offset + 1].d;
            if (nextAnchor != null) {
                next = nextAnchor.b_3;
                // The forward link is kept only when the next widget's opposite anchor points back
                // to this widget. A one-sided connection ends the chain here.
                if (next.E[offset].d == null
                        || next.E[offset].d.b_3 != widget) {
                    next = null;
                }
            }
            if (next != null) {
                previous = widget;
                widget = next;
            } else {
                end = true;
            }

        }
        lastWidget = widget;
        // headWidget is the last widget only for dimension 0 with useEnd set. In every other case
        // it is the owner.
        if (dimension == 0 && useEnd) {
            headWidget = lastWidget;
        } else {
            headWidget = owner;
        }
        hasBothWeights = hasPositiveWeight && hasNegativeWeight;
    }

}

/*
 * Holds one orientation's layout solution for a widget: a size rule plus start and end anchors
 * whose values are positions. Anchors and the size rule are linked through targets and sources
 * lists built by connect and connectToAnchor, and applyConstraint turns two resolved target
 * anchors into this run's size and placement. Subclasses supply the resolve steps and the
 * satisfied check.
 */
package unnamed;

public abstract class ConstraintWidgetBase implements Resolvable {
    public final Anchor endAnchor;
    public final DimensionRule start;
    public final Anchor startAnchor;
    /**
     * Size mode used by applyConstraint: 0 clamps the available distance, 1 caps the limited
     * minimum by it, 2 scales the parent run's size, 3 derives it from the other orientation
     * through the widget's ratio.
     */
    public int size;
    public Resolution result;
    /**
     * applyConstraint computes a size only while this is 3 and the size rule is unresolved.
     */
    public int resolvedSize;
    public ConstraintWidget parent;
    public int padding = 0;
    public boolean dimensionFixed = false;
    public int visibility = 1;

    public ConstraintWidgetBase(ConstraintWidget widget) {
        this.start = new DimensionRule(this);
        this.startAnchor = new Anchor(this);
        this.endAnchor = new Anchor(this);
        this.parent = widget;
    }

    /**
     * Links both ways: from gains to as a target with the given margin, and to records from as a
     * source.
     */
    public static void connect(Anchor from, Anchor to, int margin) {
        from.targets.add(to);
        from.margin = margin;
        to.sources.add(from);
    }

    /**
     * Maps the target's type to the target widget's anchor: 1 horizontal start, 2 vertical start,
     * 3 horizontal end, 4 vertical end, 5 vertical baseline; no target or any other type gives
     * null.
     */
    public static Anchor getAnchor(Connection connection) {
        Connection target = connection.target;
        if (target != null) {
            ConstraintWidget owner = target.owner;
            switch (MessageFormat.typeOf(target.type)) {
                case 1:
                    return owner.horizontal.startAnchor;
                case 2:
                    return owner.vertical.startAnchor;
                case 3:
                    return owner.horizontal.endAnchor;
                case 4:
                    return owner.vertical.endAnchor;
                case 5:
                    return owner.vertical.baseline;
            }
        }
        return null;
    }

    /**
     * Like getAnchor but within the run picked by orientation, 0 horizontal and otherwise
     * vertical: types 1 and 2 give its start, 3 and 4 its end, anything else null.
     */
    public static Anchor getAnchorFor(Connection connection, int orientation) {
        Connection target = connection.target;
        if (target != null) {
            ConstraintWidget owner = target.owner;
            ConstraintWidgetBase run = orientation == 0 ? owner.horizontal : owner.vertical;
            switch (MessageFormat.typeOf(target.type)) {
                case 1:
                case 2:
                    return run.startAnchor;
                case 3:
                case 4:
                    return run.endAnchor;
            }
        }
        return null;
    }

    /**
     * Besides linking from to to, makes this run's size rule a target too and records from as a
     * source of dimension, so from is linked to both; strength and dimension are stored on from.
     */
    public final void connectToAnchor(Anchor from, Anchor to, int strength, DimensionRule dimension) {
        from.targets.add(to);
        from.targets.add(this.start);
        from.strength = strength;
        from.dimension = dimension;
        to.sources.add(from);
        dimension.sources.add(from);
    }

    /**
     * Applies the widget's limits for the orientation: with minWidth 10 and maxWidth 0, 5 becomes
     * 10; with maxWidth 50, 80 becomes 50 and any value up to 50 comes back unchanged.
     */
    public final int getLimitedDimension(int dimension, int orientation) {
        ConstraintWidget widget = this.parent;
        if (orientation == 0) {
            int maxWidth = widget.maxWidth;
            int width = Math.max(widget.minWidth, dimension);
            if (maxWidth > 0) {
                width = Math.min(maxWidth, dimension);
            }
            if (width != dimension) {
                return width;
            }
        } else {
            int maxHeight = widget.maxHeight;
            int height = Math.max(widget.minHeight, dimension);
            if (maxHeight > 0) {
                height = Math.min(maxHeight, dimension);
            }
            if (height != dimension) {
                return height;
            }
        }
        return dimension;
    }

    /**
     * Returns 0 until the size rule is resolved.
     */
    public long getResolvedSize() {
        if (this.start.resolved) {
            return this.start.value;
        }
        return 0L;
    }

    public abstract boolean isSatisfied();

    public final void applyConstraint(Connection startConnection, Connection endConnection, int orientation) {
        Anchor startTarget = getAnchor(startConnection);
        Anchor endTarget = getAnchor(endConnection);
        // Nothing is set until both target anchors have values; margins move startPos right and
        // endPos left, so dist is the space between them.
        if (startTarget.resolved && endTarget.resolved) {
            int startPos = startTarget.value + startConnection.getMargin();
            int endPos = endTarget.value - endConnection.getMargin();
            int dist = endPos - startPos;
            if (!this.start.resolved && this.resolvedSize == 3) {
                switch (this.size) {
                    case 0:
                        this.start.setValue(getLimitedDimension(dist, orientation));
                        break;
                    case 1:
                        // For example, a limited minimum of 120 in 80 of space gives 80.
                        this.start.setValue(Math.min(getLimitedDimension(this.start.minimum, orientation), dist));
                        break;
                    case 2:
                        ConstraintWidget realParent = this.parent.parent;
                        if (realParent != null) {
                            ConstraintWidgetBase parentRun = orientation == 0 ? realParent.horizontal : realParent.vertical;
                            if (parentRun.start.resolved) {
                                ConstraintWidget widget = this.parent;
                                float multiplier;
                                if (orientation == 0) {
                                    multiplier = widget.horizontalMultiplier;
                                } else {
                                    multiplier = widget.verticalMultiplier;
                                }
                                // For example, a parent size of 200 with multiplier 0.25 gives
                                // 50.5, truncated to 50, then limited.
                                this.start.setValue(getLimitedDimension((int) ((parentRun.start.value * multiplier) + 0.5f), orientation));
                            }
                        }
                        break;
                    case 3:
                        ConstraintWidget ratioWidget = this.parent;
                        ConstraintWidgetBase horizontalRun = ratioWidget.horizontal;
                        // Skipped when both runs are in mode 3 with resolvedSize 3; otherwise
                        // ratio 2 and a resolved height of 30 give width 60, and width 60 gives
                        // height 30.
                        if (horizontalRun.resolvedSize != 3 || horizontalRun.size != 3
                                || ratioWidget.vertical.resolvedSize != 3 || ratioWidget.vertical.size != 3) {
                            ConstraintWidgetBase otherRun = orientation == 0 ? ratioWidget.vertical : horizontalRun;
                            if (otherRun.start.resolved) {
                                float ratio = ratioWidget.ratio;
                                if (orientation == 1) {
                                    this.start.setValue((int) ((otherRun.start.value / ratio) + 0.5f));
                                    break;
                                } else {
                                    this.start.setValue((int) ((ratio * otherRun.start.value) + 0.5f));
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
            if (this.start.resolved) {
                // A size that exactly fills the space spans startPos to endPos.
                if (this.start.value == dist) {
                    this.startAnchor.setValue(startPos);
                    this.endAnchor.setValue(endPos);
                    return;
                }
                ConstraintWidget biasWidget = this.parent;
                float bias = orientation == 0 ? biasWidget.horizontalBias : biasWidget.verticalBias;
                // When both ends target the same anchor the margins are dropped and the run is
                // centred on it.
                if (startTarget == endTarget) {
                    startPos = startTarget.value;
                    endPos = endTarget.value;
                    bias = 0.5f;
                }
                // Bias places the slack: startPos 0, endPos 100, size 40 and bias 0.5 give 0.5 +
                // 60 * 0.5 = 30.5, truncated to 30, so the run spans 30 to 70.
                int position = (int) ((startPos + 0.5f) + (((endPos - startPos) - this.start.value) * bias));
                this.startAnchor.setValue(position);
                this.endAnchor.setValue(this.startAnchor.value + this.start.value);
            }
        }
    }

    public abstract void resolveStart();

    public abstract void resolveEnd();

    public abstract void resolveDimension();
}

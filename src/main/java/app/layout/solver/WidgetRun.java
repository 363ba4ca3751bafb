/*
 * Base for one axis of a widget in a dependency-graph layout solver. Each run owns a start node,
 * an end node and a dimension node, and nodes are linked through targets and dependencies lists
 * that record both what a node points at and what points at it. The static helpers map a
 * ConnectionAnchor's target to the matching node on the target widget's horizontal or vertical
 * run. connect and connectDimension build links in both directions. resolveAlignment sizes the run
 * and places its start and end once both anchor nodes are resolved, while subclasses supply apply,
 * reset, update and isReady.
 */
package app.layout.solver;

import widgets.ConnectionAnchor;
import widgets.ConstraintWidget;

import pool.LayoutTypeMapper;

public abstract class WidgetRun implements Dependency {
    public int orientation;
    public RunGroup group;
    public ConstraintWidget widget;
    public final DimensionDependency dimension = new DimensionDependency(this);
    public int offset = 0;
    public boolean resolved = false;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int state = 1;
    public int matchMode;

    public abstract void apply();

    public abstract void reset();

    public abstract void update();

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /**
     * The offset is stored on the source node and replaces any earlier one, while the target keeps
     * the source in its dependencies list.
     */
    public static void connect(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i) {
        dependencyNode.targets.add(dependencyNode2);
        dependencyNode.offset = i;
        dependencyNode2.dependencies.add(dependencyNode);
    }

    /**
     * Returns null when the anchor has no target. Indexes 1 and 3 pick the horizontal run's start
     * and end, 2 and 4 the vertical run's, 5 the vertical baseline, and any other index gives
     * null.
     */
    public static DependencyNode getTargetAnchor(ConnectionAnchor connectionAnchor) {
        ConnectionAnchor connectionAnchor2 = connectionAnchor.target;
        if (connectionAnchor2 == null) {
            return null;
        }
        int index = LayoutTypeMapper.toIndex(connectionAnchor2.type);
        ConstraintWidget widget = connectionAnchor2.owner;
        if (index == 1) {
            return widget.horizontalRun.start;
        } else {
            if (index == 2) {
                return widget.verticalRun.start;
            } else {
                if (index == 3) {
                    return widget.horizontalRun.end;
                } else {
                    if (index == 4) {
                        return widget.verticalRun.end;
                    } else {
                        return index != 5 ? null : widget.verticalRun.baseline;
                    }
                }
            }
        }
    }

    /**
     * Unlike getTargetAnchor, the run comes from i (0 horizontal, anything else vertical), not
     * from the index. Index 1 or 2 gives its start, 3 or 4 its end, and every other index, 5
     * included, gives null.
     */
    public static DependencyNode getTargetAnchorFor(ConnectionAnchor connectionAnchor, int i) {
        ConnectionAnchor connectionAnchor2 = connectionAnchor.target;
        if (connectionAnchor2 == null) {
            return null;
        }
        ConstraintWidget widget = connectionAnchor2.owner;
        WidgetRun widgetRun = i == 0 ? widget.horizontalRun : widget.verticalRun;
        int index = LayoutTypeMapper.toIndex(connectionAnchor2.type);
        if (index == 1 || index == 2) {
            return widgetRun.start;
        }
        if (index != 3 && index != 4) {
            return null;
        }
        return widgetRun.end;
    }

    /**
     * The node lists both the target and this run's own dimension as targets, keeps the offset as
     * margin with dimensionDependency as its source, and registers itself with the target and with
     * dimensionDependency.
     */
    public final void connectDimension(
            final DependencyNode node,
            final DependencyNode target,
            final int offset,
            final DimensionDependency dimensionDependency) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.margin = offset;
        node.marginDependency = dimensionDependency;
        target.dependencies.add(node);
        dimensionDependency.dependencies.add(node);
    }

    /**
     * An i2 of 0 clamps a width and any other value a height; the minimum always applies, the
     * maximum only when it is above 0. With minWidth 50 and maxWidth 0, 30 becomes 50; with
     * maxWidth 100, 150 becomes 100.
     */
    public final int clampDimension(int i, int i2) {
        int i3;
        int i4;
        if (i2 == 0) {
            int i5 = this.widget.maxWidth;
            i3 = Math.max(this.widget.minWidth, i);
            if (i5 > 0) {
                i3 = Math.min(i5, i3);
            }
            if (i3 != i) {
                return i3;
            }
        } else {
            int i6 = this.widget.maxHeight;
            i3 = Math.max(this.widget.minHeight, i);
            if (i6 > 0) {
                i3 = Math.min(i6, i3);
            }
            if (i3 != i) {
                return i3;
            }
        }
        return i;
    }

    /**
     * A result of 0 also stands for unresolved, so callers can't tell it apart from a resolved
     * size of 0.
     */
    public long getResolvedValue() {
        DimensionDependency dimensionDependency = this.dimension;
        if (dimensionDependency.resolved) {
            return dimensionDependency.value;
        }
        return 0L;
    }

    public abstract boolean isReady();

    // Resolves the size of this run and places its start and end between two resolved anchors.
    public final void resolveAlignment(
            final ConnectionAnchor connectionAnchor,
            final ConnectionAnchor connectionAnchor2,
            final int i) {
        // Both anchors are expected to have targets, since getTargetAnchor returns null without
        // one; until both target nodes are resolved, nothing changes.
        DependencyNode targetAnchor = getTargetAnchor(connectionAnchor);
        DependencyNode targetAnchor2 = getTargetAnchor(connectionAnchor2);
        if (targetAnchor.resolved && targetAnchor2.resolved) {
            // This is the space between the margins: targets at 0 and 300 with margins 10 and 20
            // give marginFactor 10, value 280 and i3 270.
            int marginFactor = targetAnchor.value + connectionAnchor.getMargin();
            int value = targetAnchor2.value - connectionAnchor2.getMargin();
            int i3 = value - marginFactor;
            DimensionDependency dimensionDependency = this.dimension;
            if (!dimensionDependency.resolved
                    && this.orientation == 3) {
                // Only an unresolved run with orientation 3 is sized here. matchMode 0 fills the
                // space within min and max, and 1 takes the smaller of the clamped wrap size and
                // the space.
                int i5 = this.matchMode;
                if (i5 == 0) {
                    dimensionDependency.resolve(clampDimension(i3, i));
                } else if (i5 == 1) {
                    dimensionDependency.resolve(Math.min(clampDimension(dimensionDependency.wrapValue, i), i3));
                } else if (i5 == 2) {
                    // Mode 2 takes a fraction of targetWidget's size on the same axis once that
                    // size is resolved: 400 with a percent of 0.25 gives (int) 100.5 = 100.
                    ConstraintWidget widget = this.widget;
                    ConstraintWidget widget2 = widget.targetWidget;
                    if (widget2 != null) {
                        WidgetRun verticalRun = i == 0
                                ? widget2.horizontalRun
                                : widget2.verticalRun;
                        if (verticalRun.dimension.resolved) {
                            float f = i == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
                            dimensionDependency.resolve(clampDimension((int) (verticalRun.dimension.value * f + 0.5f), i));
                        }
                    }
                } else if (i5 == 3) {
                    ConstraintWidget widget3 = this.widget;
                    // Mode 3 derives the size from the other axis and the ratio, unless both runs
                    // have orientation 3 and matchMode 3. A resolved other size of 200 with ratio
                    // 2 gives 100 for i 1 and 400 for i 0.
                    if (widget3.horizontalRun.orientation != 3
                            || widget3.horizontalRun.matchMode != 3
                            || widget3.verticalRun.orientation != 3
                            || widget3.verticalRun.matchMode != 3) {
                        DimensionDependency dimensionDependency2 = i == 0
                                ? widget3.verticalRun.dimension
                                : widget3.horizontalRun.dimension;
                        if (dimensionDependency2.resolved) {
                            float f2 = widget3.dimensionRatio;
                            dimensionDependency.resolve(i == 1
                                    ? (int) (dimensionDependency2.value / f2 + 0.5f)
                                    : (int) (dimensionDependency2.value * f2 + 0.5f));
                        }
                    }
                }
            }
            if (dimensionDependency.resolved) {
                int i7 = dimensionDependency.value;
                DependencyNode dependencyNode = this.start;
                DependencyNode dependencyNode2 = this.end;
                // When the size fills the space exactly, start and end sit on the margins with no
                // bias applied.
                if (i7 == i3) {
                    dependencyNode.resolve(marginFactor);
                    dependencyNode2.resolve(value);
                    return;
                }
                ConstraintWidget widget5 = this.widget;
                float f3 = i == 0 ? widget5.horizontalBias : widget5.verticalBias;
                // When both anchors use one node, the margins are ignored and the bias is forced
                // to 0.5, centring the run on that point. A node at 100 with size 40 puts start at
                // 80 and end at 120.
                if (targetAnchor == targetAnchor2) {
                    marginFactor = targetAnchor.value;
                    value = targetAnchor2.value;
                    f3 = 0.5f;
                }
                // Otherwise the free space is split by the bias: 10 + 0.5 + (270 - 170) * 0.5 =
                // 60.5, truncated to a start of 60. End is start plus the size, 230.
                dependencyNode.resolve((int) ((marginFactor + 0.5f) + (((value - marginFactor) - i7) * f3)));
                dependencyNode2.resolve(dependencyNode.value + dimensionDependency.value);
            }
        }
    }
}

/*
 * Positions a barrier widget from its children's anchors in a graph of position nodes.
 * setupBarrierAnchors makes the start node depend on one side's anchor of each counted child
 * (orientation 0 left, 1 right, 2 top, 3 bottom), and makes the widget's own two anchors on that
 * axis depend on the start node. updateBarrierPosition then sets the start node from the parent
 * positions, and applyPosition copies the result into x or y.
 */
package com.lanmelor;

import lib.lib.ui.core.lib.lib.NodeType;

public class ConstraintChainHelper extends ConstraintHelper {

	/**
	 * Orientations 0 and 2 take the minimum parent position and orientations 1 and 3 take the
	 * maximum, then add the margin; the parents are the nodes that setupBarrierAnchors added.
	 */
	@Override
	public void updateBarrierPosition(ResultHandler4 solver) {
		BarrierWidget barrierWidget = (BarrierWidget)this.widget;
		int direction = barrierWidget.orientation;
		// min uses -1 to mean unset, while max starts at 0 and so never drops below 0; with no
		// parents the result is margin - 1 or margin.
		int min = -1;
		int max = 0;
		for (GraphNode target : this.start.parents) {
			int pos = target.position;
			if (min == -1 || pos < min) {
				min = pos;
			}

			if (max < pos) {
				max = pos;
			}
		}

		// Example: parents at 10, 30 and 20 with margin 5 give 15 for orientation 0 and 35 for
		// orientation 1.
		if (direction == 0 || direction == 2) {
			this.start.setPosition(min + barrierWidget.margin);
		}
		else {
			this.start.setPosition(max + barrierWidget.margin);
		}
	}

	@Override
	public void applyPosition() {
		Element2 element = this.widget;
		if (element instanceof BarrierWidget) {
			int direction = ((BarrierWidget)element).orientation;
			if (direction == 0 || direction == 1) {
				this.widget.x = this.start.position;
			}
			else {
				this.widget.y = this.start.position;
			}
		}
	}

	@Override
	public void setupBarrierAnchors() {
		Element2 element = this.widget;
		if (!(element instanceof BarrierWidget)) {
			return;
		}

		GraphNode node = this.start;
		node.resolved = true;
		BarrierWidget barrierWidget = (BarrierWidget)element;
		int direction = barrierWidget.orientation;
		boolean includeGone = barrierWidget.includeGone;
		int i;
		GraphNode target;
		switch (direction) {
		case 0:
			node.level = NodeType.LEFT;
			for (i = 0; i < barrierWidget.childCount; ++i) {
				element = barrierWidget.children[i];
				// Children whose visibility is 8 are skipped unless includeGone is set.
				if (includeGone || element.visibility != 8) {
					target = element.horizontalAnchor.start;
					target.dependents.add(this.start);
					this.start.parents.add(target);
				}
			}
			break;
		case 1:
			node.level = NodeType.RIGHT;
			for (i = 0; i < barrierWidget.childCount; ++i) {
				element = barrierWidget.children[i];
				if (includeGone || element.visibility != 8) {
					target = element.horizontalAnchor.end;
					target.dependents.add(this.start);
					this.start.parents.add(target);
				}
			}
			break;
		case 2:
			node.level = NodeType.TOP;
			for (i = 0; i < barrierWidget.childCount; ++i) {
				element = barrierWidget.children[i];
				if (includeGone || element.visibility != 8) {
					target = element.verticalAnchor.start;
					target.dependents.add(this.start);
					this.start.parents.add(target);
				}
			}
			break;
		case 3:
			node.level = NodeType.BOTTOM;
			for (i = 0; i < barrierWidget.childCount; ++i) {
				element = barrierWidget.children[i];
				if (includeGone || element.visibility != 8) {
					target = element.verticalAnchor.end;
					target.dependents.add(this.start);
					this.start.parents.add(target);
				}
			}
			break;
		// Any other orientation leaves the start node marked resolved but with no links.
		default :
			return;
		}

		if (direction == 0 || direction == 1) {
			this.linkAnchors(this.widget.horizontalAnchor.start);
			this.linkAnchors(this.widget.horizontalAnchor.end);
		}
		else {
			this.linkAnchors(this.widget.verticalAnchor.start);
			this.linkAnchors(this.widget.verticalAnchor.end);
		}
	}

	public ConstraintChainHelper(Element2 widget) {
		super(widget);
	}

	public final void linkAnchors(GraphNode target) {
		this.start.dependents.add(target);
		target.parents.add(this.start);
	}

	@Override
	public boolean canResolveDirectly() {
		return false;
	}

	@Override
	public void reset() {
		// Drops the barrier owner and calls clear on the start node.
		this.barrierOwner = null;
		this.start.clear();
	}
}

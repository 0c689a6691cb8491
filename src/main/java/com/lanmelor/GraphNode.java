/*
 * A node in a dependency graph that resolves an integer from one upstream node plus an offset.
 * handle runs when something upstream changes. It waits until every dependency is resolved,
 * notifies the parent, then either queues itself with the owner when deferred or computes its
 * value. resolve stores the value once and calls handle on each dependent, so resolution cascades
 * downstream.
 */
package com.lanmelor;

import core.core.layout.base.core.core.NodeLevel;

import java.util.ArrayList;
import java.util.List;

public class GraphNode implements ResultHandler4 {
    public GraphOwner owner;
    public int offset;
    public boolean resolved = false;
    public int resolvedValue;
    public ResultHandler4 parent = null;
    public boolean deferred = false;
    public boolean finished = false;
    public NodeLevel level = NodeLevel.UNKNOWN;
    /**
     * When a sentinel is set, the offset is recomputed as multiplier times the sentinel's resolved
     * value.
     */
    public int multiplier = 1;
    public SentinelNode sentinel = null;
    public List<ResultHandler4> dependents = new ArrayList<>();
    public List<GraphNode> dependencies = new ArrayList<>();

    public GraphNode(GraphOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handle(ResultHandler4 handler) {
        // If any dependency unresolved, ignore
        for (GraphNode dependency : dependencies) {
            if (!dependency.resolved) {
                return;
            }
        }

        // Set once all dependencies are resolved, even if this node itself never resolves.
        finished = true;

        if (parent != null) parent.handle(this);

        if (deferred) {
            owner.enqueue(this);
            return;
        }

        // Resolve only when exactly one non-sentinel dependency exists
        GraphNode singleDependency = null;
        // Sentinel dependencies are skipped when counting. [Sentinel S, node A] gives a count of 1
        // with A chosen, while [A, B] gives 2 and nothing resolves.
        int nonSentinelCount = 0;
        for (GraphNode dependency : dependencies) {
            if (dependency instanceof SentinelNode) continue;
            nonSentinelCount++;
            singleDependency = dependency;
        }

        if (singleDependency != null && nonSentinelCount == 1 && singleDependency.resolved) {

            if (sentinel != null) {
                if (!sentinel.resolved) return;
                // With multiplier -1, a sentinel value of 8 and A resolved to 100, the offset
                // becomes -8 and the node resolves to 92.
                offset = multiplier * sentinel.resolvedValue;
            }

            this.resolve(offset + singleDependency.resolvedValue);
        }

        // Second notification after a possible resolution, so on the non-deferred path the parent
        // is called twice per handle.
        if (parent != null) parent.handle(this);
    }

    /**
     * Clears links and resolution state only; offset, multiplier, sentinel, parent and level are
     * kept.
     */
    public void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        resolvedValue = 0;
        finished = false;
        deferred = false;
    }

    public void resolve(int currentMultiple) {
        if (this.resolved) return;

        this.resolved = true;
        this.resolvedValue = currentMultiple;

        for (ResultHandler4 dependent : this.dependents) {
            // Passes the dependent as its own argument; handle here ignores that argument.
            dependent.handle(dependent);
        }
    }

    @Override
    public String toString() {
        return owner.info.debugName + ":" + this.level + "(" + (this.resolved ? this.resolvedValue : "unresolved") + ") <t=" + this.dependencies.size() + ":d=" + this.dependents.size() + ">";
    }
}

/*
 * Propagates a time value through a graph of task nodes to find the tightest bound reachable from
 * a start node. computeLatest and computeEarliest mirror each other: each follows dependent nodes
 * owned by other tasks, adding that node's delay, and folds the results with min or max. Crossing
 * between a task's end and start node shifts the time by the task's duration. Nodes owned by a
 * ConstraintChainHelper end the walk.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ActivityNode {
	/**
	 * Incremented by every constructor call, so it counts instances ever built across all threads
	 * without synchronization.
	 */
	public static int count = 0;
	public Task task = null;
	public ArrayList<Task> items = new ArrayList();

	public ActivityNode( Task task, int index ) {
		++count;
		this.task = task;
	}

	public final long computeLatest(GraphNode node, long time ) {
		Task owner = node.owner;
		if ( owner instanceof ConstraintChainHelper ) {
			return time;
		} else {
			long result = time;
			int size = node.dependents.size();

			for( int i = 0; i < size; ++i ) {
				GraphElement element = node.dependents.get( i );
				if ( element instanceof GraphNode ) {
					GraphNode target = ( GraphNode )element;
					// Dependents of the same task are skipped, so the duration step below is the
					// only link between a task's own start and end nodes.
					if ( target.owner != owner ) {
						result = Math.min( result, this.computeLatest( target, target.delay + time ) );
					}
				}
			}

			if ( node == owner.endNode ) {
				long duration = owner.getDuration();
				long startTime = time - duration;
				long current = result;
				result = Math.min( current, this.computeLatest( owner.startNode, startTime ) );
				// Example: with time 100 and duration 30, the start node is explored at 70, and 70
				// minus the start node's delay also caps the result.
				result = Math.min( result, startTime - owner.startNode.delay );
			}

			return result;
		}
	}

	public final long computeEarliest(GraphNode node, long time ) {
		Task owner = node.owner;
		if ( owner instanceof ConstraintChainHelper ) {
			return time;
		} else {
			long result = time;
			int size = node.dependents.size();

			for( int i = 0; i < size; ++i ) {
				GraphElement element = node.dependents.get( i );
				if ( element instanceof GraphNode ) {
					GraphNode target = ( GraphNode )element;
					if ( target.owner != owner ) {
						result = Math.max( result, this.computeEarliest( target, target.delay + time ) );
					}
				}
			}

			if ( node == owner.startNode ) {
				long duration = owner.getDuration();
				long endTime = time + duration;
				long current = result;
				result = Math.max( current, this.computeEarliest( owner.endNode, endTime ) );
				result = Math.max( result, endTime - owner.endNode.delay );
			}

			return result;
		}
	}
}

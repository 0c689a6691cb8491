/*
 * Orders RecyclerTask objects: tasks with a RecyclerView come first, then pinned ones, then higher
 * priority, then lower position.
 */
package com.lanmelor;

import androidx.novel.recyclerview.widget.RecyclerView;

import core.core.widget.core.RecyclerTask;

import java.util.Comparator;

public final class ItemOrderComparator2
implements Comparator
{
	@Override
	public int compare(Object c1obj,Object c2obj)
	{
		RecyclerTask first=(RecyclerTask)c1obj;
		RecyclerTask second=(RecyclerTask)c2obj;
		int i = 1;
		// tasks without a RecyclerView sort last
		if ((first.recyclerView == null) != (second.recyclerView == null)) {
			return first.recyclerView == null ? i : -i;
		}
		if (first.pinned != second.pinned) {
			// Pinned tasks sort ahead of unpinned ones.
			return first.pinned ? -i : i;
		}
		// Descending priority: first 5 and second 2 give 2 - 5 = -3, so first sorts ahead.
		i = second.priority - first.priority;
		if (i != 0) {
			return i;
		}
		i = first.position - second.position;
		if (i != 0) {
			return i;
		}
		return 0;
	}
}

package core.core.widget.core;

import androidx.novel.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a relocated copy of RecyclerView's prefetch task (not served): which list, whether
 * it must run at once, how fast the list moves and how far the item is.
 */
public class RecyclerTask {
    public RecyclerView recyclerView;
    public boolean pinned;
    public int priority;
    public int position;
}

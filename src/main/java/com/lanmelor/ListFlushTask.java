/*
 * Runnable that hands its list to TaskRunner2.flush with the argument 4 when run; the holder
 * passed to the constructor is not kept.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ListFlushTask implements Runnable {
    public final ArrayList items;

    public ListFlushTask(GroupViewHolder holder, ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public void run() {
        TaskRunner2.flush(this.items, 4);
    }
}

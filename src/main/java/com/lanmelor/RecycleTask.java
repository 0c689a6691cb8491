package com.lanmelor;

/** Written from its callers: on the UI thread, refreshes the page adapter's views. */

public class RecycleTask implements Runnable {
    public final ShiftPageAdapter adapter;

    public RecycleTask(com.lanmelor.ShiftPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }

}

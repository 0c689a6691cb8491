package com.lanmelor;

/**
 * 将列表滚动到指定位置的任务
 */
public class ScrollRunnable implements Runnable {

    /** AdapterView 容器 */
    public final ListContainer list;

    /** 目标项 */
    public final int position;

    /**
     * Constructor
     * @param list AdapterView 容器
     * @param position 目标项下标
     */
    public ScrollRunnable(ListContainer list, int position) {
        this.list = list;
        this.position = position;
    }


    @Override
    public void run() {
        // Jumps straight to position with no smooth scroll.
        list.chapterListView.setSelection(position);
    }
}

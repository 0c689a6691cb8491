/*
 * Runnable that, when run, passes its stored group list to ShelfManager.regroupItems with a null
 * first argument; the activity passed to the constructor is not stored.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;

import java.util.List;

public class ShelfGroupEditTask implements Runnable {
    public final List groupList;

    public ShelfGroupEditTask(NovelShelfGroupEditActivity activity, List groups) {
        this.groupList = groups;
    }

    @Override
    public void run() {
        ShelfManager manager = ShelfManager.getInstance();
        manager.regroupItems(null, this.groupList);
    }
}

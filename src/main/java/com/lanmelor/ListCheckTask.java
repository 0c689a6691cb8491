package com.lanmelor;

import java.util.List;

public class ListCheckTask implements ResultCallback13 {

    public final boolean enabled;
    public final List items;

    public ListCheckTask(SearchBoxDownloadDao db, boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public void onResult() {
        // Does nothing unless enabled and the list has entries. It installs only when the shelf
        // JSON built from the list differs.
        if (enabled && items != null && !items.isEmpty()) {
            List novels = items;
            if(novels!=null && novels.size()>0){
                NovelShelfSync.initialize();
                String local = NovelShelfSync.buildShelfJson(novels, false);
                if (!NovelShelfSync.isSameShelf(novels, local, "")) {
                    Installer.instance.install(novels);
                }
            }
        }
    }

}

package com.lanmelor;

import java.util.List;

public class ListCheckTask implements ResultCallback13 {

    public final boolean enabled;
    public final List items;

    public ListCheckTask(BookDatabase2 db, boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public void onResult() {
        // Does nothing unless enabled and the list has entries. The rows go to the installer only
        // when their cloud sync task does not start.
        if (enabled && items != null && !items.isEmpty()) {
            List novels = items;
            if(novels!=null && novels.size()>0){
                Callback6<String> callback = NovelShelfSync.createCloudSyncCallback(novels, false);
                if (!NovelShelfSync.syncLocalBooks(novels, callback, "")) {
                    Installer.instance.install(novels);
                }
            }
        }
    }

}

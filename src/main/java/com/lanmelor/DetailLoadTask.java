/*
 * Runnable that, when run, builds a script from the stored query and cache flag and dispatches it
 * through the detail activity's controller. It does nothing if that activity has no controller at
 * that moment.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity$DetailCallback;

public class DetailLoadTask implements Runnable {
    public final boolean fromCache;
    public final String query;
    public final DiscoveryNovelDetailActivity$DetailCallback owner;

    public DetailLoadTask(DiscoveryNovelDetailActivity$DetailCallback owner, String query, boolean fromCache) {
        this.owner = owner;
        this.query = query;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        if (DiscoveryNovelDetailActivity.getController(owner.this$0) != null) {
            // fromCache is passed along so the built callback can tell cached results from fresh
            // ones.
            String script = NovelUtility.buildJsCallback(query, fromCache);
            DiscoveryNovelDetailActivity.getController(owner.this$0).getDispatcher().dispatch(script, null);
        }
    }
}

package novel.novel.core.data.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * Stand-in for the shelf library's download broadcast receiver (outside code no registry serves):
 * a novel download that begins starts the shelf's progress polling, one that completes reloads
 * the shelf.
 */
public class DownloadReceiver extends BroadcastReceiver {
    public final NovelBookShelfTab tab;

    public DownloadReceiver(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || tab == null) {
            return;
        }
        if ("com.baidu.searchbox.download.novel.BEGIN".equals(intent.getAction())) {
            tab.startOfflineUpdate();
        } else if ("com.baidu.searchbox.download.COMPLETE".equals(intent.getAction())) {
            tab.updateAllData();
        }
    }
}

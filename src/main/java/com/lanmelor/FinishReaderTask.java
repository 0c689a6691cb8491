/*
 * Runnable that ends the reader flow. It reads the host's target URL and, if it is empty, clears
 * the host target and resets the "finish_bdreader" reader config to null. Otherwise it opens the
 * target, resets the same config and finishes the activity held in the host's activityRef.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.ReaderManager;
import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

public class FinishReaderTask implements Runnable {

    public final JsBridge host;
    public final boolean clearHistory;
    public final String target;

    public FinishReaderTask(JsBridge host, boolean clearHistory, String target) {
        this.host = host;
        this.clearHistory = clearHistory;
        this.target = target;
    }

    @Override
    public void run() {
        // The activity is captured before anything else runs and stays null when no reference is
        // set or the reference holds nothing.
        NovelPiratedDialogActivity activity = null;
        if (host.activityRef != null) {
            activity = host.activityRef.get();
        }
        // 优先跳转目标页
        String url = host.getTargetUrl();
        if (TextUtils.isEmpty(url)) {
            host.clearTarget();
            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_bdreader", null);
            // This early return leaves the reading activity open; only the branch that opens a
            // target closes it.
            return;
        }
        host.openTarget(clearHistory, url, target);
        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("finish_bdreader", null);
        // 关闭阅读页
        if (activity != null) {
            activity.finish();
        }
    }
}

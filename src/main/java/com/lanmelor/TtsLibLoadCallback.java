package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

/**
 * Told when the speech libraries that checkTtsLib asked AnalyticsTracker to fetch are in place:
 * on success the waiting action (opening the speech reader) runs.
 */
public class TtsLibLoadCallback implements PermissionCallback3 {
    public final NovelCoreReaderManagerCallbackImpl callback;
    public final Runnable success;
    public final boolean onlyOpenTts;

    public TtsLibLoadCallback(NovelCoreReaderManagerCallbackImpl callback, Runnable success, boolean onlyOpenTts) {
        this.callback = callback;
        this.success = success;
        this.onlyOpenTts = onlyOpenTts;
    }

    public void onFinished(boolean loaded) {
        if (loaded && success != null) {
            success.run();
        }
    }
}

package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's internal channel to the reader's side screens: the interactive-comment (hudong)
 * cache by chapter id, and messages for the listening screen, which its presenter handles by the
 * intent's "type" (see TtsReaderPresenter.handleIntent and MenuMessageHandler).
 */
public final class InternalApi {
    public static final Map<String, CacheEntry> hudongCacheMap = new ConcurrentHashMap<>();

    private InternalApi() {
    }

    /** Opens the listening screen with the message type and its bundle. */
    public static void sendMessage(int type, Bundle bundle) {
        Context context = AppEnvironment.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NovelVoicePlayerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

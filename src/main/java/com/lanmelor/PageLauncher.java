package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.common.ui.helper.ActivityTracker;

/**
 * Opens the reader's float pages (NovelFloatGuideActivity) over the top activity: the TTS reward
 * page (1001), which reports back through callback, and the VIP charge page.
 */
public class PageLauncher {
    public static final int PAGE_TTS_REWARD = 1001;

    /** What the page was opened for (1: start TTS after the reward). */
    public static int requestType;
    /** Told what the user does on the TTS reward page. */
    public static TtsDialogCallback callback;

    public static void openPage(int pageId, Bundle extras) {
        String guideType = pageId == PAGE_TTS_REWARD ? "show_tts_jili_dialog" : "page_" + pageId;
        start(guideType, extras);
    }

    public static void showChargeMenu() {
        start("vip_charge", null);
    }

    public static void start(String guideType, Bundle extras) {
        Activity top = ActivityTracker.getTopActivity();
        Context context = top != null ? top : AppEnvironment.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NovelFloatGuideActivity.class);
        intent.putExtra("guide_type", guideType);
        intent.putExtra("is_fullscreen", true);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Holds the activity through a weak reference, so it can still be garbage collected, along with
 * the TTS reward data; showTtsPopup reports two fixed show events, one for the TTS popup and one
 * for an ad display.
 */
package com.lanmelor;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.novel.core.business.tts.reward.data.TtsJiliData;

/**
 * TTS弹窗追踪器类
 */
public class TtsPopupTracker {
    public WeakReference<Activity> activityRef;
    public TtsJiliData ttsData;

    public TtsPopupTracker(Activity activity, TtsJiliData ttsData) {
        this.activityRef = new WeakReference<>(activity);
        this.ttsData = ttsData;
    }

    /**
     * Sends both events on each call, the popup event first.
     */
    public void showTtsPopup() {
        // 记录TTS弹窗展示
        CursorUtils.reportCpidEvent(
                "novel",
                "show",
                "tts_popup",
                null,
                null,
                null,
                null,
                null
        );
        
        // 记录AFD展示
        CursorUtils.reportAdShow(
                "novel",
                "show",
                "afd",
                "1429",
                "tts_free",
                null,
                "encourage"
        );
    }
}

/*
 * Click handler for the reader's text-to-speech button. It refreshes ad settings, closes the menu
 * and selects the chapter of the page on screen. If a novel bridge exists, it then sends two stat
 * events tagged with the current group and chapter ids.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.json.JSONObject;

public class TtsButtonClickListener implements View.OnClickListener {
    /**
     * The handler keeps this reference for as long as it lives and passes it to each static
     * LiteReaderActivity helper.
     */
    public final LiteReaderActivity activity;

    public TtsButtonClickListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReaderAdManager.getInstance().refreshSettings();
        LiteReaderActivity.hideMenu(activity);
        // The chapter is selected only when a page view exists; without one, the stats below are
        // still sent.
        if (LiteReaderActivity.getPageView(activity) != null && LiteReaderActivity.getPageView(activity) != null) {
            int currentTextPageChapterIndex = LiteReaderActivity.getPageView(activity).getCurrentTextPageChapterIndex();
            LiteReaderActivity.selectChapter(activity, currentTextPageChapterIndex);
        }
        BookHelper h = ReaderUtility.getNovelBridge();
        // When ReaderUtility gives no bridge, no stat events are sent, but the menu and chapter
        // steps above have already run.
        if (h != null) {
            JSONObject params = new JSONObject();
            // A JSON failure is printed and swallowed, so the event is still sent with whatever
            // keys were added before the failure.
            try {
                params.put("isLegal", false);
                if (LiteReaderActivity.getCurrentPosition(activity) != null) {
                    params.put("gid", LiteReaderActivity.getCurrentPosition(activity).groupId);
                    params.put("cid", LiteReaderActivity.getCurrentPosition(activity).chapterId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            h.sendStat("NOTIFY_STAT_TTS_BTN_CLICK", params);
            JSONObject params2 = new JSONObject();
            try {
                params2.put("isLegal", false);
                // gid and cid are added only when a current position exists. A missing position
                // still yields an event with isLegal set to false.
                if (LiteReaderActivity.getCurrentPosition(activity) != null) {
                    params2.put("gid", LiteReaderActivity.getCurrentPosition(activity).groupId);
                    params2.put("cid", LiteReaderActivity.getCurrentPosition(activity).chapterId);
                }
                // yinseValue comes from the speaker icon name, computed with its first flag false
                // and with whether the voice config is streaming.
                params2.put("yinseValue", StatisticsTracker.getSpeakerIconName(false, TtsVoiceConfig.isStreamingType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            h.sendStat("NOTIFY_STAT_TTS_MULTI_ROLE_YINSE_USER_CLICK", params2);
        }
    }
}

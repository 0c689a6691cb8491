/*
 * Handles a click in the chapter-jump dialog. It either stores the chapter position for the lite
 * reader or updates the reader layout, then closes the guide activity.
 */
package com.lanmelor;

import android.content.DialogInterface;

import app.ad.model2.ReaderManager;
import app.ad.parcel.AdParcel;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 章节跳转对话框点击监听
 */
public class ChapterJumpListener implements DialogInterface.OnClickListener {

    public final NovelFloatGuideActivity activity;
    public final AdParcel chapter;

    public ChapterJumpListener(NovelFloatGuideActivity activity, AdParcel chapter) {
        this.activity = activity;
        this.chapter = chapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the check passes, the chapter position is stored as JSON under
        // "jump_chapter_for_lite". Otherwise videoType and the progress (score) go to updateReaderLayout.
        if (NovelFloatGuideActivity.isLiteReader(activity)) {
            JSONObject json = new JSONObject();
            try {
                json.put("lastReadChapterId", chapter.name);
                json.put("lastReadChapterIndex", chapter.count);
                json.put("chapterProgress", chapter.score);
            } catch (JSONException e) {
                // Only the stack trace is logged. The JSON written so far is still stored below,
                // possibly without some keys.
                Logger2.dumpStackTrace(NovelFloatGuideActivity.LOG_TAG);
            }
            ReaderManager.getInstance(AppEnvironment.getContext())
                    .putReaderConfig("jump_chapter_for_lite", json.toString());
        } else {
            ReaderManager.getInstance(AppEnvironment.getContext())
                    .updateReaderLayout(chapter.videoType, (int) chapter.score);
        }
        // Runs in both branches, so the activity always closes after a click.
        activity.finish();
    }
}

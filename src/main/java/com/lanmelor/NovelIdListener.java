/*
 * When onFailure receives a non-empty id, it writes that id into both the activity's book info and
 * its read params, then refreshes the content. onSuccess does nothing.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class NovelIdListener implements StatusCallback {
    public final ActivityHolder activity;

    public NovelIdListener(ActivityHolder activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String id) {
        // A null or empty id changes nothing and triggers no refresh.
        if (!TextUtils.isEmpty(id)) {
            LiteReaderActivity.getBookInfo(this.activity.activity).setNovelId(id);
            LiteReaderActivity.getReadParams(this.activity.activity).novelId = id;
            // The refresh runs only after both copies of the novel id have been updated.
            LiteReaderActivity.refreshContent(this.activity.activity);
        }
    }

    @Override
    public void onSuccess(String id) {
    }
}

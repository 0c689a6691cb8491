/*
 * Opens a chapter's jump URL when its view is tapped, reporting an ad click first.
 */
package com.lanmelor;

import android.view.View;

public class ChapterClickListener implements View.OnClickListener {
    public final AppUpdateInfo chapter;

    public ChapterClickListener(OverlayHost overlayHost, AppUpdateInfo chapter) {
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        // A true result from isFastClick(1000L) drops the tap, so neither the click report nor the
        // URL open happens.
        if (AppUtils2.isFastClick(1000L)) {
            return;
        }
        NovelAdHelper.reportAdShowOrClick("click", "yunyingencodechapter");
        NovelUtility.openUrl(v.getContext(), this.chapter.jumpUrl);
    }
}

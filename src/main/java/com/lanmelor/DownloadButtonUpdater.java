/*
 * Runnable that refreshes a download button: run sets its text, logs two of its values and
 * invalidates it so the view redraws.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.video.view.NovelDownloadButton;

public class DownloadButtonUpdater implements Runnable {
    public final NovelDownloadButton button;

    public DownloadButtonUpdater(NovelDownloadButton novelDownloadButton) {
        this.button = novelDownloadButton;
    }

    @Override
    public void run() {
        NovelDownloadButton novelDownloadButton = button;
        novelDownloadButton.setText(NovelDownloadButton.c(novelDownloadButton));
        LogUtil.log("updateUI" + NovelDownloadButton.a(button) + "-" + NovelDownloadButton.g(button));
        // Requests a redraw so the new text gets painted.
        button.invalidate();
    }
}

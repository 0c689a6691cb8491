/*
 * Turns download progress messages into progress bar and action button updates of an interstitial,
 * on the looper passed in. msg.what carries a percentage, and -100 signals a finished download.
 * The button wording differs between portrait and landscape layouts.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DownloadProgressHandler extends Handler {
    public final InterstitialAdImpl ad;

    @Override
    public final void handleMessage(Message msg) {
        // Updates are skipped if the looper thread was interrupted, but super.handleMessage still
        // runs.
        if (!Thread.currentThread().isInterrupted()) {
            int i = msg.what;
            AdLog.logDebug("ADallianceLog", "Handle apk 下载进度： " + i);
            // -100 is ignored when the download state is 1, which the inline comment calls
            // installed. Otherwise the bar is set to 100, the button shows the install text, and
            // onInstallReady is called. This is the only branch here that calls it.
            if (i == -100) {
                if (InterstitialAdImpl.getDownloadState(ad) != 1) { // 已安装则不提示，下载完成的准备样式
                    InterstitialAdImpl.markDownloadFinished(ad);
                    InterstitialAdImpl.getProgressBar(ad).setProgress(100);
                    if (InterstitialAdImpl.isPortrait(ad)) {
                        InterstitialAdImpl.getActionButton(ad).setText("安装");
                    } else {
                        InterstitialAdImpl.getActionButton(ad).setText("点击安装");
                    }
                    ad.onInstallReady();
                }
            } else {
                // Only values strictly between 0 and 100 count, so 0 and 100 do not call
                // recordRender.
                if (0 < i && i < 100) {
                    InterstitialAdImpl.recordRender(ad);
                }
                InterstitialAdImpl.getProgressBar(ad).setProgress(i);
                if (ad.paused) {  // 暂停标志
                    if (InterstitialAdImpl.isPortrait(ad)) {
                        InterstitialAdImpl.getActionButton(ad).setText("暂停");
                    } else {
                        InterstitialAdImpl.getActionButton(ad).setText("下载暂停");
                    }
                } else {
                    if (InterstitialAdImpl.isPortrait(ad)) {
                        InterstitialAdImpl.getActionButton(ad).setText(i + "%");
                    } else {
                        InterstitialAdImpl.getActionButton(ad).setText("下载中：" + i + "%");
                    }
                }
                // At 100 or more, the percent text just set is replaced by the install text. For
                // example, what = 100 shows "100%" and then the install text, without calling
                // onInstallReady.
                if (i >= 100) {
                    InterstitialAdImpl.markDownloadFinished(ad);
                    if (InterstitialAdImpl.isPortrait(ad)) {
                        InterstitialAdImpl.getActionButton(ad).setText("安装");
                    } else {
                        InterstitialAdImpl.getActionButton(ad).setText("点击安装");
                    }
                }
            }
        }
        super.handleMessage(msg);
    }

    public DownloadProgressHandler(InterstitialAdImpl ad, Looper looper) {
        super(looper);
        this.ad = ad;
    }
}

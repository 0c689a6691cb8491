/*
 * Picks a read-mode message from resource strings by the isOffline and checkNetwork flags, the
 * network type and the cached data and token from ReaderManager's readerCallback. It passes the
 * text, with the bottom_normal toast type, to ChapterUtils.logEvent, or returns without doing so.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.ad.model2.ReaderManager;

public class ToastRunnable implements Runnable {
    public final boolean isOffline;
    public final boolean checkNetwork;
    public final ZLAndroidWidget widget;

    public ToastRunnable(ZLAndroidWidget widget, boolean z, boolean z2) {
        this.widget = widget;
        this.isOffline = z;
        this.checkNetwork = z2;
    }

    @Override
    public void run() {
        String text = "";
        // Set from hasCachedData(); together with cachedToken it decides whether the online branch
        // reports anything.
        boolean invalidCache = false;
        String cachedToken = "";
        BookHelper bookHelper = ReaderManager.getInstance(widget.getContext()).readerCallback;
        // With no readerCallback the flag stays false and the token empty, so the code acts as if
        // nothing were cached.
        if (bookHelper != null) {
            invalidCache = bookHelper.hasCachedData();
            cachedToken = bookHelper.getCachedToken();
        }
        if (this.isOffline) {
            boolean show = false;
            // When the network need not be checked, or a token is cached, the changeToOffline text
            // is used; otherwise the text follows the network type.
            if (!this.checkNetwork || !TextUtils.isEmpty(cachedToken)) {
                text = ResourceKey.of("dialog").child("readType").child("changeToOffline").resolve();
                show = true;
            } else {
                int networkType = ReaderUtils2.getNetworkType(this.widget.getContext());
                // Type 0 picks the no-network text, 1 the Wi-Fi text and any other value the
                // no-Wi-Fi text.
                if (networkType == 0) {
                    text = ResourceKey.of("dialog").child("readType").child("changeToOnlineNoNetWork").resolve();
                    show = true;
                } else if (networkType == 1) {
                    text = ResourceKey.of("dialog").child("readType").child("changeToOnlineWifi").resolve();
                    show = true;
                } else {
                    text = ResourceKey.of("dialog").child("readType").child("changeToOnlineNoWifi").resolve();
                    show = true;
                }
            }
            // Nothing is reported only if the resolved text is empty; either way the offline
            // branch ends here.
            if (show && !TextUtils.isEmpty(text)) {
                ChapterUtils.logEvent(this.widget.getContext(), ResourceKey.of("toastType").child("bottom_normal").resolve(), text);
                return;
            }
            return;
        }
        boolean noCache = true;
        if (this.checkNetwork) {
            int networkType = ReaderUtils2.getNetworkType(this.widget.getContext());
            // With network type 0 the online branch reports nothing.
            if (networkType == 0) {
                return;
            }
            // On type 1 the text stays empty, so the final check reports nothing.
            if (networkType != 1) {
                // On other types a Wi-Fi-only helper gets the onlineNoWifiDaSheng text reported at
                // once, whatever is cached.
                if (bookHelper == null || !bookHelper.isWifiOnly()) {
                    text = ResourceKey.of("dialog").child("readType").child("onlineNoWifi").resolve();
                } else {
                    text = ResourceKey.of("dialog").child("readType").child("onlineNoWifiDaSheng").resolve();
                    ChapterUtils.logEvent(this.widget.getContext(), ResourceKey.of("toastType").child("bottom_normal").resolve(), text);
                    return;
                }
            }
        } else {
            text = ResourceKey.of("dialog").child("readType").child("offline").resolve();
        }
        // Any cached data or token suppresses the message; e.g. with checkNetwork false and no
        // helper, noCache stays true and the offline text is reported.
        if (invalidCache || !TextUtils.isEmpty(cachedToken)) {
            noCache = false;
        }
        if (noCache && !TextUtils.isEmpty(text)) {
            ChapterUtils.logEvent(this.widget.getContext(), ResourceKey.of("toastType").child("bottom_normal").resolve(), text);
        }
    }
}

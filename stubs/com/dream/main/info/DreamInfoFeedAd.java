package com.dream.main.info;

import android.content.Context;
import android.view.View;

import adstandin.PlainAd;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoFeedAd {
    private final DreamInfoAD adInfo;
    private DreamAdInteractionListener listener;

    public DreamInfoFeedAd(DreamInfoAD adInfo) {
        this.adInfo = adInfo;
    }

    public void setMgInteractionListener(DreamAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return 0;
    }

    /** The stand-in renders at once. */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess();
        }
    }

    /** The plain feed view: shown when attached, a tap is a click, close is a dislike. */
    public View getFeedView(Context context) {
        View view = PlainAd.inlineView(context, "Feed ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onDislikeClicked();
                    listener.onClose();
                }
            }
        });
        return view;
    }
}

package com.lanmelor;

import android.view.View;

import com.alliance.ssp.ad.api.stream.SAStreamAd;
import com.alliance.ssp.ad.api.stream.SAStreamAdInteractionListener;

/**
 * One loaded stream ad as the app gets it: the inflated view and the app's interaction listener,
 * which StreamAdController and its view listeners notify of show, click, skip and play errors.
 */
public class StreamAdHolder implements SAStreamAd {
    public View view;
    public SAStreamAdInteractionListener callback;

    @Override
    public View getStreamView() {
        return view;
    }

    @Override
    public void setStreamAdInteractionListener(SAStreamAdInteractionListener listener) {
        this.callback = listener;
    }
}

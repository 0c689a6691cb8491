package com.bytedance.sdk.openadsdk.wrapper.ad.impl;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adstandin.PlainAd;

/**
 * Stand-in for the CSJ ad SDK: the full-screen video over the bridge the SDK hands back; shows as
 * the plain full-screen ad, closing it counts as the video watched to the end.
 */
public class FullScreenVideoAdWrapper implements TTFullScreenVideoAd {
    private final Bridge bridge;
    private FullScreenVideoAdInteractionListener listener;

    public FullScreenVideoAdWrapper(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        PlainAd.showFullScreen(activity, "Full-screen video ad", new PlainAd.Events() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            }
        });
    }
}

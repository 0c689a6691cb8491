package com.velvovel.crestgain.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;

import adstandin.PlainAd;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCBannerView extends FrameLayout {
    private String placementId;
    private CMCBannerExListener listener;
    private CMCAdInfo adInfo;
    private Map<String, Object> localExtra;

    public CMCBannerView(Context context) {
        super(context);
    }

    public CMCBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(CMCBannerExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Loads at once: the plain banner goes into this view and onBannerLoaded follows. */
    public void loadAd() {
        PlainAd.post(() -> {
            final CMCAdInfo info = new CMCAdInfo(placementId);
            adInfo = info;
            PlainAd.showIn(this, "Banner ad", new PlainAd.Events() {
                @Override
                public void onShow() {
                    if (listener != null) {
                        listener.onBannerShow(info);
                    }
                }

                @Override
                public void onClick() {
                    if (listener != null) {
                        listener.onBannerClicked(info);
                    }
                }

                @Override
                public void onClose() {
                    if (listener != null) {
                        listener.onBannerClose(info);
                    }
                }
            });
            if (listener != null) {
                listener.onBannerLoaded();
            }
        });
    }

    public CMCAdStatusInfo checkAdStatus() {
        return new CMCAdStatusInfo(false, adInfo != null, adInfo);
    }

    public void destroy() {
        removeAllViews();
        adInfo = null;
    }
}

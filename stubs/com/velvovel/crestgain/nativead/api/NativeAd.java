package com.velvovel.crestgain.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;

import adstandin.PlainAd;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class NativeAd {
    private final CustomNativeAd material;
    private final CMCAdInfo adInfo;
    private CMCNativeEventExListener eventListener;
    private CMCNativeDislikeListener dislikeListener;
    private CMCNativeAdView adView;

    public NativeAd(CustomNativeAd material, CMCAdInfo adInfo) {
        this.material = material;
        this.adInfo = adInfo;
        material.setEventListener(new CustomNativeAd.EventListener() {
            @Override
            public void onAdImpressed() {
                if (eventListener != null) {
                    eventListener.onAdImpressed(adView, NativeAd.this.adInfo);
                }
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked(adView, NativeAd.this.adInfo);
                }
            }

            @Override
            public void onAdVideoStart() {
                if (eventListener != null) {
                    eventListener.onAdVideoStart(adView);
                }
            }

            @Override
            public void onAdVideoEnd() {
                if (eventListener != null) {
                    eventListener.onAdVideoEnd(adView);
                }
            }

            @Override
            public void onAdDislikeButtonClick() {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(adView, NativeAd.this.adInfo);
                }
            }
        });
    }

    public CMCAdInfo getAdInfo() {
        return adInfo;
    }

    public ICMCThirdPartyMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return material.isNativeExpress();
    }

    public void setNativeEventListener(CMCNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(CMCNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * Puts the ad into view: the given self-rendered content, or (express, content null) a plain
     * ad view whose tap is a click and whose close button is a dislike.
     */
    public void renderAdContainer(CMCNativeAdView view, View content) {
        adView = view;
        view.removeAllViews();
        if (content == null) {
            content = PlainAd.inlineView(view.getContext(), material.getTitle(), new PlainAd.Events() {
                @Override
                public void onShow() {
                }

                @Override
                public void onClick() {
                    material.notifyAdClicked();
                }

                @Override
                public void onClose() {
                    material.notifyAdDislikeClick();
                }
            });
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        view.addView(content);
    }

    /** Binds clicks on the click views (or the whole view) and reports the impression once the view is on screen. */
    public void prepare(CMCNativeAdView view, CMCNativePrepareInfo info) {
        adView = view;
        View.OnClickListener click = v -> material.notifyAdClicked();
        if (info != null && info.getClickViewList() != null && !info.getClickViewList().isEmpty()) {
            for (View v : info.getClickViewList()) {
                v.setOnClickListener(click);
            }
        } else {
            view.setOnClickListener(click);
        }
        if (info != null && info.getCloseView() != null) {
            info.getCloseView().setOnClickListener(v -> material.notifyAdDislikeClick());
        }
        material.prepare(view, info);
        if (view.isAttachedToWindow()) {
            material.notifyAdImpression();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                material.notifyAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void clear(View view) {
        material.clear(view);
    }

    public void destory() {
        material.destroy();
    }

    public void onPause() {
        material.onPause();
    }

    public void onResume() {
        material.onResume();
    }
}

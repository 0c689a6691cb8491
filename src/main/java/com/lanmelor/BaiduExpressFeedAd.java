/*
 * Wraps a Baidu ExpressResponse as a LanmeLorFeedAd. excute receives the context, ad and response,
 * then registers a listener that forwards click, render and exposure events to the
 * MgAdInteractionListener supplied through setMgInteractionListener. getFeedView, render and
 * getECPM all go straight to the response. Many of the other interface methods return null or 0 or
 * do nothing.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorDownloadListener;
import com.lanmelor.main.info.LanmeLorFeedAd;

public class BaiduExpressFeedAd extends AdapterBase implements LanmeLorFeedAd {

    public Context context;
    public LanmeLorAD mgAd;
    public ExpressResponse expressResponse;
    /**
     * Stays null until setMgInteractionListener is called; the click and exposure callbacks check
     * for null and drop the event.
     */
    public MgAdInteractionListener interactionListener;

    /**
     * Must run before getFeedView, render or getECPM, since those use expressResponse.
     */
    @Override
    public void excute(String methdoName, Object object) {
        // object must be an Object[] of {Context, LanmeLorAD, ExpressResponse} in that order.
        // Otherwise the casts or the indexing throw.
        super.excute(methdoName, object);
        Object[] params = (Object[]) object;
        context = (Context) params[0];
        mgAd = (LanmeLorAD) params[1];
        expressResponse = (ExpressResponse) params[2];
        // 事件监听
        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onAdClick() {
                if (interactionListener != null) {
                    interactionListener.onClicked();
                }
            }

            @Override
            public void onAdRenderFail(View view, String reason, int i) {
                interactionListener.onRenderFail(reason);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                interactionListener.onRenderSuccess();
            }

            @Override
            public void onAdExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }
        });

    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public String imageUrl() {
        return null;
    }

    @Override
    public int getECPM() {
        // The ECPM level string is parsed as a decimal int, e.g. "120" gives 120; a non-numeric
        // string throws NumberFormatException.
        return Integer.parseInt(expressResponse.getECPMLevel());
    }

    @Override
    public View getFeedView(Context context) {
        // Returns the view built by the response; the passed context is not used to create it.
        return expressResponse.getExpressAdView();
    }

    @Override
    public void doClick() {

    }

    @Override
    public void setMgDownLoadListener(LanmeLorDownloadListener listener) {

    }

    @Override
    public void uploadShow() {

    }

    @Override
    public void setVideoPlayConfig() {

    }

    @Override
    public void setVideoSoundEnable(boolean b) {

    }

    @Override
    public void setBidEcpm(long b, long a) {

    }

    @Override
    public void setMgInteractionListener(MgAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void reportAdExposureFailed(int i, AdExposureFailedReason reason) {

    }

    @Override
    public void render() {
        // The outcome arrives through onAdRenderSuccess or onAdRenderFail of the listener set in
        // excute.
        expressResponse.render();
    }
}

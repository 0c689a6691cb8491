/*
 * Adapts a RecyclerAdData feed ad to the LanmeLorFeedAd interface. excute takes the context, outer
 * ad object and recycler ad, builds a full-width RelativeLayout container and binds the ad to it,
 * with the container as its click view. Clicks go to the listener given through
 * setMgInteractionListener, and render reports success to that same listener, so that setter must
 * run before render or any click. getFeedView hands back the container, which stays null until
 * excute has run.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.haorui.sdk.core.ad.recycler.RecyclerAdData;
import cn.haorui.sdk.core.ad.recycler.RecylcerAdInteractionListener;

import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorDownloadListener;
import com.lanmelor.main.info.LanmeLorFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdView extends AdapterBase implements LanmeLorFeedAd {


    /**
     * Receives onClicked and onRenderSuccess; null until setMgInteractionListener is called.
     */
    public MgAdInteractionListener interactionListener;
    public RecyclerAdData recyclerAd;
    public RelativeLayout container;
    public LanmeLorAD mobiAd;
    public Context context;

    @Override
    public void excute(String funName, Object paramsObj) {
        super.excute(funName, paramsObj);
        // params must be an Object[] holding Context, LanmeLorAD and RecyclerAdData in that order;
        // anything else throws a cast or index exception.
        Object[] params = (Object[]) paramsObj;
        context = (Context) params[0];
        mobiAd = (LanmeLorAD) params[1];
        recyclerAd = (RecyclerAdData) params[2];
        // Width fills the parent and height wraps the bound ad content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container = new RelativeLayout(context);
        container.setLayoutParams(lp);
        List<View> clickV = new ArrayList<>();
        // The container is the only entry in the click list passed to bindAdToView.
        clickV.add(container);
        recyclerAd.bindAdToView(context, container, clickV, new RecylcerAdInteractionListener() {
            @Override
            public void onAdClicked() {
                interactionListener.onClicked();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdRenderFailed() {

            }
        });
    }

    @Override
    public void setMgDownLoadListener(LanmeLorDownloadListener listener) {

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
    public String imageUrl() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void doClick() {

    }

    @Override
    public void render() {
        interactionListener.onRenderSuccess();
    }

    @Override
    public void setMgInteractionListener(MgAdInteractionListener mgInteractionListener) {
        this.interactionListener = mgInteractionListener;
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {

    }

    @Override
    public void setVideoPlayConfig() {

    }

    @Override
    public View getFeedView(Context context) {
        return container;
    }

    @Override
    public void setBidEcpm(long winEcpm, long secondEcpm) {

    }

    @Override
    public void reportAdExposureFailed(int errorCode, AdExposureFailedReason adExposureFailedReason) {

    }

    @Override
    public void uploadShow() {

    }
}

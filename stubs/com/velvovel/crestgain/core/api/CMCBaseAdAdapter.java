package com.velvovel.crestgain.core.api;

import android.content.Context;

import adstandin.PlainAd;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CMCBaseAdAdapter extends BaseAd {
    public CMCCustomLoadListener mLoadListener;
    public CMCBiddingListener mBiddingListener;
    private Map<String, Object> networkInfoMap = new HashMap<>();
    private String userId = "";
    private String userCustomData = "";

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public boolean isAdReady() {
        return false;
    }

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, CMCBiddingListener biddingListener) {
        return false;
    }

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, CMCBidRequestInfoListener listener) {
        if (listener != null) {
            listener.onFailed("not supported");
        }
    }

    public void setNetworkInfoMap(Map<String, Object> map) {
        networkInfoMap = map;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCustomData() {
        return userCustomData;
    }

    public void postOnMainThread(Runnable runnable) {
        PlainAd.post(runnable);
    }

    public void runOnNetworkRequestThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    @Override
    public void destroy() {
        destory();
    }
}

/*
 * Stand-in for the Alliance (YouTui) ad SDK's ad request (no registry serves it): no ad server is
 * called; the request answers at once with one plain stream ad (template "5", a 5 second
 * countdown, no video), delivered to the callback on the main thread by AsyncResult.
 */
package com.alliance.ssp.ad.http.action;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.http.HttpException;
import com.lanmelor.ResultCallback10;

public class AdRequestAction extends BaseNetAction<SAAllianceEngineData> {
    public final SAAllianceAdParams params;
    public final String tag;
    public final int retryCount;
    public final ResultCallback10 callback;

    public AdRequestAction(SAAllianceAdParams params, String url, String tag, int retryCount,
                           ResultCallback10 callback, Method method) {
        super(url, method);
        this.params = params;
        this.tag = tag;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    @Override
    public SAAllianceEngineData create() {
        Material material = new Material();
        material.tempid = "5";
        material.duration = 5;
        SAAllianceAdData ad = new SAAllianceAdData();
        ad.material = material;
        ad.price = "0";
        SAAllianceEngineData data = new SAAllianceEngineData();
        data.data.add(ad);
        return data;
    }

    @Override
    public void onSuccess(SAAllianceEngineData result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onError(e.getCode(), e.getMessage());
        }
    }
}

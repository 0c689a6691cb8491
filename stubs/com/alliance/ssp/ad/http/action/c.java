/*
 * Stand-in for the Alliance (YouTui) ad SDK's feed ad request (no registry serves it): the same
 * local request as AdRequestAction (no ad server is called), asked for adCount ads, answering a
 * plain ResultCallback.
 */
package com.alliance.ssp.ad.http.action;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.lanmelor.ResultCallback;
import com.lanmelor.ResultCallback10;

public class c extends AdRequestAction {
    public final int adCount;

    public c(SAAllianceAdParams params, String url, int adCount, int retryCount,
             final ResultCallback callback, Method method) {
        super(params, url, "", retryCount, callback == null ? null : new ResultCallback10<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        }, method);
        this.adCount = adCount;
    }
}

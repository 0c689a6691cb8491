package com.velvovel.crestgain.core.api;

import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCBidRequestInfoListener {
    void onSuccess(Map<String, Object> requestInfo);

    void onFailed(String errorMsg);
}

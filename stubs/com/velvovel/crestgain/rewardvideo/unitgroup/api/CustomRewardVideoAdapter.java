package com.velvovel.crestgain.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.velvovel.crestgain.core.api.CMCBaseAdAdapter;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CustomRewardVideoAdapter extends CMCBaseAdAdapter {
    public CustomRewardedVideoEventListener mImpressionListener;

    public abstract void show(Activity activity);

    public void clearImpressionListener() {
        mImpressionListener = null;
    }
}

package com.velvovel.crestgain.banner.unitgroup.api;

import android.view.View;

import com.velvovel.crestgain.core.api.CMCBaseAdAdapter;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CustomBannerAdapter extends CMCBaseAdAdapter {
    public CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();
}

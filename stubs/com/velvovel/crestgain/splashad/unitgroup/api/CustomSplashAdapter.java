package com.velvovel.crestgain.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.CMCBaseAdAdapter;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CustomSplashAdapter extends CMCBaseAdAdapter {
    public CustomSplashEventListener mImpressionListener;

    public abstract void show(Activity activity, ViewGroup container);
}

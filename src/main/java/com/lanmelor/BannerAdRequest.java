/*
 * Builds a banner ad request on AllianceAdLoader. The constructor hands the activity reference,
 * strings, params, listener and config to the superclass along with the fixed strings "4" and "0",
 * and keeps the target ViewGroup in mContainer.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;

import java.lang.ref.WeakReference;

public class BannerAdRequest extends AllianceAdLoader<SABannerAdLoadListener> {
    public ViewGroup mContainer;
    public int adType;

    public BannerAdRequest(WeakReference<Activity> weakReference, String str, String str2, ViewGroup viewGroup, SAAllianceAdParams sAAllianceAdParams, SABannerAdLoadListener sABannerAdLoadListener, AdConfig3 adConfig3) {
        super(weakReference, str, str2, sAAllianceAdParams, sABannerAdLoadListener, adConfig3, "4", "0");
        this.mContainer = viewGroup;
        // Matches the "4" that is passed to the superclass.
        this.adType = 4;
    }

    public void setContainer(ViewGroup viewGroup) {
    }
}

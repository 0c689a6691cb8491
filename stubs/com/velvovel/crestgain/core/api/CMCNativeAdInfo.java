package com.velvovel.crestgain.core.api;

import android.view.View;

import com.velvovel.crestgain.nativead.api.CMCNativePrepareExInfo;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCNativeAdInfo {
    private final ICMCThirdPartyMaterial adMaterial;

    public CMCNativeAdInfo(ICMCThirdPartyMaterial adMaterial) {
        this.adMaterial = adMaterial;
    }

    public ICMCThirdPartyMaterial getAdMaterial() {
        return adMaterial;
    }

    /** Binds the click views of a self-rendered ad; a click is reported on the material. */
    public void prepare(AdPrepareInfo info) {
        if (info == null || !(adMaterial instanceof CustomNativeAd)) {
            return;
        }
        final CustomNativeAd ad = (CustomNativeAd) adMaterial;
        for (View v : info.getClickViewList()) {
            v.setOnClickListener(view -> ad.notifyAdClicked());
        }
        if (info.getCloseView() != null) {
            info.getCloseView().setOnClickListener(view -> ad.notifyAdDislikeClick());
        }
        ad.notifyAdImpression();
    }

    public static class AdPrepareInfo extends CMCNativePrepareExInfo {
    }
}

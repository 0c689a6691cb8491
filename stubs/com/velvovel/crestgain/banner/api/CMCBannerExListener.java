package com.velvovel.crestgain.banner.api;

import android.content.Context;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface CMCBannerExListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(CMCAdInfo adInfo);

    void onBannerShow(CMCAdInfo adInfo);

    void onBannerClose(CMCAdInfo adInfo);

    void onBannerAutoRefreshed(CMCAdInfo adInfo);

    void onBannerAutoRefreshFail(AdError adError);

    void onDeeplinkCallback(boolean isRefresh, CMCAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, CMCAdInfo adInfo, CMCNetworkConfirmInfo confirmInfo);
}

/*
 * Sets up the shared ad loader base for rewarded video ads, passing it the fixed type strings "6"
 * and "0" and keeping adType at 6.
 */
package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;

import java.lang.ref.WeakReference;

/**
 * Description: 激励视频广告加载器
 *
 */
public class RewardVideoAdLoader extends AllianceAdLoader<SARewardVideoAdLoadListener> {

    public int adType = 6;

    public RewardVideoAdLoader(WeakReference<Activity> weakReference, String thirdAdPosId, String uuId, SAAllianceAdParams param, SARewardVideoAdLoadListener listener, AdConfig3 config) {
        super(weakReference, thirdAdPosId, uuId, param, listener, config, "6", "0");
    }

    /**
     * Empty: the loader does no work when the activity becomes ready.
     */
    public void onActivityReady(Activity activity) {
    }
}

package com.lanmelor;

import android.app.Activity;

/**
 * A reward video as the pages use it: load or load-and-show by ad id, show, state, and the
 * RewardListener that hears its events.
 */
public interface AdApi extends BaseAdApi {
    void setTitle(String title);

    void loadAd(Activity activity, String adId);

    void show();

    void show(Activity activity);

    void setListener(RewardListener rewardListener);
}

package com.lanmelor;

import android.app.Activity;

/**
 * An interstitial placement: shown in the current, a given or an id-named placement, with its
 * events going to an InterstitialAdTracker.
 */
public interface InterstitialAdapter extends BaseAdApi {
    void show();

    void show(Activity activity);

    void show(Activity activity, String placeId);

    void showWithId(String placeId);

    void setListener(InterstitialAdTracker adListener);
}

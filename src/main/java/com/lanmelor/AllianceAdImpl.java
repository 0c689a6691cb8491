package com.lanmelor;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAd;

import java.lang.ref.WeakReference;

/**
 * The Alliance ad entry handed out by {@link AllianceAdManagerImpl}, bound to one activity.
 */
public class AllianceAdImpl implements SAAllianceAd {
    public final WeakReference<Activity> activityRef;

    public AllianceAdImpl(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}

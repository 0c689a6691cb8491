package com.lanmelor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alliance.ssp.ad.api.SAAllianceAdParams;

import java.lang.ref.WeakReference;

/**
 * Base of the Alliance ad loaders (splash, express feed, banner, interstitial, reward video,
 * unified feed): the request they were made for, the listener that hears the outcome, and the
 * touch points of the last gesture on the ad (integer strings, kept by GestureTracker) that click
 * reports carry.
 */
public class AllianceAdLoader<L> {
    public final WeakReference<Activity> activityRef;
    public final String thirdPosId;
    public final String uuid;
    public final SAAllianceAdParams adParams;
    public final L listener;
    public final AdConfig3 adConfig;
    /** The Alliance ad type: 1 splash, 2 unified feed, 3 express feed, 4 banner, 5 interstitial, 6 reward video. */
    public final String adType;
    public final String subType;

    public String downX;
    public String downY;
    public String upX;
    public String upY;
    public String downTime;
    /** The ad view's position on screen, which the touch points are measured from. */
    public String baseX = "0";
    public String baseY = "0";
    public String deltaDownX;
    public String deltaDownY;
    public String deltaUpX;
    public String deltaUpY;

    public AllianceAdLoader(WeakReference<Activity> activityRef, String thirdPosId, String uuid,
                            SAAllianceAdParams adParams, L listener, AdConfig3 adConfig,
                            String adType, String subType) {
        this.activityRef = activityRef;
        this.thirdPosId = thirdPosId;
        this.uuid = uuid;
        this.adParams = adParams;
        this.listener = listener;
        this.adConfig = adConfig;
        this.adType = adType;
        this.subType = subType;
    }

    /** Opens one of the ad's six-element links (app intro, permissions, privacy) from its activity. */
    public static void openUrl(AllianceAdLoader<?> ad, String url) {
        openUrl(ad.activityRef == null ? null : ad.activityRef.get(), url);
    }

    /** Opens url in whatever app views it; an empty url, no context or no such app opens nothing. */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.logError("ADallianceLog", "no app opens " + url);
        }
    }
}

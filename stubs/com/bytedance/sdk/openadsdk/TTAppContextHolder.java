package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import adstandin.PlainAd;

/** Stand-in for the CSJ ad SDK: the application context, taken from the foreground activity. */
public class TTAppContextHolder {

    public static Context getContext() {
        Activity activity = PlainAd.currentActivity();
        return activity == null ? null : activity.getApplicationContext();
    }
}

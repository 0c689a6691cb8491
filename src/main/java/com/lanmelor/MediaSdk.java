package com.lanmelor;

import android.content.Context;

/**
 * Holds the application context and the chosen mediation platform (AdSdkHelper.GRO_MORE or
 * AdSdkHelper.TOP_ON) once the ad SDK is started.
 */
public class MediaSdk {

    private static final MediaSdk INSTANCE = new MediaSdk();

    private Context context;
    private String mediaName = "";

    public static MediaSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaName) {
        this.context = context.getApplicationContext();
        this.mediaName = mediaName == null ? "" : mediaName;
        // The SDK's own start: its stats (AdStatUtils.init) and activity tracking.
        SdkHolder.getInstance().initSdk(this.context, this.mediaName);
    }

    public Context getContext() {
        return context;
    }

    public String getMediaName() {
        return mediaName;
    }
}

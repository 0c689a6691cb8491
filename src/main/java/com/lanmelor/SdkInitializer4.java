package com.lanmelor;

import android.app.Application;

import com.velvovel.crestgain.core.api.CMCSDK;

/**
 * Starts the mediation SDK with the app id and key from the ad config.
 */
public class SdkInitializer4 {

    public void initialize(Application context, String appId, String appKey) {
        CMCSDK.init(context, appId, appKey);
    }
}

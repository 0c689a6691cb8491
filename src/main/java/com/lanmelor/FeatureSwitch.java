/*
 * Static helpers that either read the enabled flag of the context's FeatureConfig instance or ask
 * that instance to refresh itself.
 */
package com.lanmelor;

import android.content.Context;

import sdk.common.config.feature.toggle.store.FeatureConfig;

public abstract class FeatureSwitch implements FeatureSwitchHandler {

    public static boolean isFeatureEnabled(Context context) {
        return FeatureConfig.getInstance(context).featureEnabled;
    }

    public static void refreshFeature(Context context) {
        FeatureConfig.getInstance(context).refresh();
    }
}

/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import android.content.Context;

public class AMSdk {
    private static Context appContext;

    public static void init(Context context, AMAdConfig config) {
        appContext = context.getApplicationContext();
        adstandin.PlainAd.trackActivities(appContext);
    }

    public static String getSdkVersion() {
        return "standin";
    }

    public static <T extends AMAdInterface> AMAdLoader<T> makeAdLoader(AMAdLoadSlot slot) {
        return new AMAdLoader<>(slot);
    }
}

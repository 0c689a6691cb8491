package com.lanmelor;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Screen orientation checks the Alliance ads make before they lock an activity's orientation.
 */
public final class DeviceOrientationUtils {

    private DeviceOrientationUtils() {
    }

    /** Whether the activity is shown in landscape now. */
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}

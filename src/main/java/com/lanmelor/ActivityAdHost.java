/*
 * Placeholder host implementing EmptyMarker2; the constructor accepts an Activity but keeps
 * nothing from it.
 */
package com.lanmelor;

import android.app.Activity;

public final class ActivityAdHost implements EmptyMarker2 {

    public ActivityAdHost(Activity activity) {
    }
}

package com.lanmelor;

import android.app.Activity;

/**
 * Holds the activity that a finishing callback ({@link FinishingCallback}) closes.
 */
public class ActivityOwner {
    public Activity activity;
}

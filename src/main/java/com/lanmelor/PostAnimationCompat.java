/*
 * Schedules a Runnable on a View's next animation frame through View.postOnAnimation.
 * postOnAnimation calls the API 16 method directly with no version check, so callers need API 16
 * or higher.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.view.View;

public class PostAnimationCompat {
    public static final int JELLY_BEAN_API = 16;

    public PostAnimationCompat() {
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        postOnAnimationApi16(view, runnable);
    }

    @TargetApi(16)
    public static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}

/*
 * Creates a FroyoGestureDetector for the context, registers the given listener on it, and returns
 * it as a TouchGestureHandler2.
 */
package com.lanmelor;

import android.content.Context;

import com.hz.lib.xui.widget.imageview.photoview.gestures.FroyoGestureDetector;

public final class GestureDetectorFactory {
    public static TouchGestureHandler2 createGestureDetector(Context context, GestureListener listener) {
        TouchGestureHandler2 detector = new FroyoGestureDetector(context);
        detector.setOnGestureListener(listener);
        return detector;
    }
}

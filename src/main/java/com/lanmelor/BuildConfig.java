package com.lanmelor;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The accessibility properties of a view that AccessibilityDelegateBridge copies onto its node;
 * ViewCompat keeps them.
 */
public final class BuildConfig {

    private BuildConfig() {
    }

    /** One property of a view. */
    public interface ViewProperty {
        Object get(View view);
    }

    public static ViewProperty screenReaderFocusable() {
        return ViewCompat::isScreenReaderFocusable;
    }

    public static ViewProperty heading() {
        return ViewCompat::isAccessibilityHeading;
    }

    public static ViewProperty contentDescription() {
        return View::getContentDescription;
    }

    public static CharSequence paneTitle(View view) {
        return ViewCompat.getAccessibilityPaneTitle(view);
    }
}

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
        return new ViewProperty() {
            @Override
            public Object get(View view) {
                return ViewCompat.isScreenReaderFocusable(view);
            }
        };
    }

    public static ViewProperty heading() {
        return new ViewProperty() {
            @Override
            public Object get(View view) {
                return ViewCompat.isAccessibilityHeading(view);
            }
        };
    }

    public static ViewProperty contentDescription() {
        return new ViewProperty() {
            @Override
            public Object get(View view) {
                return view.getContentDescription();
            }
        };
    }

    public static CharSequence paneTitle(View view) {
        return ViewCompat.getAccessibilityPaneTitle(view);
    }
}

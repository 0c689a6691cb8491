package com.lanmelor;

import android.view.View;
import android.view.WindowInsets;

/**
 * The host of one set of window insets (the compat insets object an implementation belongs to).
 */
public interface InsetsCompatCreator {

    /** The platform insets this host stands for. */
    WindowInsets toWindowInsets();

    /**
     * A host for the platform insets. The view would only supply its root's bounds, which the
     * platform keeps itself from API 30 on (ConsumedInsetsCompat passes none).
     */
    static InsetsCompatCreator create(final WindowInsets insets, View view) {
        return new InsetsCompatCreator() {
            @Override
            public WindowInsets toWindowInsets() {
                return insets;
            }
        };
    }
}

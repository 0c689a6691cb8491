package support.ui.core.view;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for a relocated copy of androidx ViewCompat's inset helpers: below API 30 the copy hands
 * the insets to the compat inset-animation callbacks set on the view; the program sets none, so
 * there is nothing to hand them to.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void dispatchInsets(WindowInsets insets, View view) {
    }
}

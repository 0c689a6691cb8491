package vendor.core.sdk.ui.common.toast;

import android.content.Context;

/**
 * Stand-in for the vendor UI SDK's toast helper (no registry serves it), written from its caller:
 * the toast layer AnimatedViewAdder lays over the activity's content view starts at its top.
 */
public class ToastHelper {

    /** The toast layer's top margin in px: none, the content view already sits below the bars. */
    public static int getTopMargin(Context context) {
        return 0;
    }
}

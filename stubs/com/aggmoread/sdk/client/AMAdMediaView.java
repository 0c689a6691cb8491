/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

import android.content.Context;
import android.widget.FrameLayout;

public class AMAdMediaView extends FrameLayout {
    public AMAdMediaView(Context context) {
        super(context);
    }
}

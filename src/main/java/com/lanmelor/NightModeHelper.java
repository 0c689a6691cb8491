package com.lanmelor;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Night-mode overlay of a translucent page: while night mode is on, a dim layer lies over the
 * page's window; in day mode it is taken away.
 */
public class NightModeHelper {
    /** Whether the overlay can be used on this platform. */
    public static final boolean supported = true;
    public static final boolean nightModeSupported = supported;

    public static final int OVERLAY_COLOR = Color.argb(0x80, 0, 0, 0);

    public final Activity activity;
    public View overlay;

    public NightModeHelper(Activity activity) {
        this.activity = activity;
    }

    /** Applies the current mode: adds the overlay in night mode, removes it in day mode. */
    public void show() {
        if (ThemeUtils2.isNightMode()) {
            addOverlay();
        } else {
            removeOverlay();
        }
    }

    public void start() {
        show();
    }

    /** Applies the current mode after delay milliseconds. */
    public void postDelayed(int delay) {
        View decor = activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, delay);
    }

    /** Takes the overlay away for good. */
    public void release() {
        removeOverlay();
    }

    public void stop() {
        release();
    }

    public void addOverlay() {
        if (overlay != null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new View(activity);
        overlay.setBackgroundColor(OVERLAY_COLOR);
        overlay.setClickable(false);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeOverlay() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}

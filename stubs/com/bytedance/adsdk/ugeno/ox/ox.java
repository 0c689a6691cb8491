package com.bytedance.adsdk.ugeno.ox;

import android.view.View;

/**
 * Stand-in for a component of CSJ's ugeno template engine: the view it renders (kk), its corner
 * radius (r) and the progress of its running effect, 0 to 1 (l).
 */
public class ox<T extends View> {
    public T view;
    public float cornerRadius;
    public float progress;

    public T kk() {
        return view;
    }

    public float r() {
        return cornerRadius;
    }

    public float l() {
        return progress;
    }
}

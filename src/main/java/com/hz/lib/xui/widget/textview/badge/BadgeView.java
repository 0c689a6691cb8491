package com.hz.lib.xui.widget.textview.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The badge view that ParticleAnimator bursts when the badge is dragged away; it redraws while
 * the burst runs and is reset once it has ended.
 */
public class BadgeView extends View {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the resting state after the burst: redrawn without it. */
    public void reset() {
        invalidate();
    }
}

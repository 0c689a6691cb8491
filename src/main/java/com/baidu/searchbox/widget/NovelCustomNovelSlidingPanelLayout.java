/*
 * A sliding panel layout that decides when a drag may start and manages whether its host
 * activity's window is translucent. Touch interception drops multi-touch events. For moves, it
 * checks an on/off flag and an optional predicate before handing over to the superclass. Attaching
 * an activity keeps a weak reference to it and clears the decor background. Unless the layout is
 * already marked translucent, it then asks a helper to convert the window, and the helper reports
 * back through a listener bound to this layout. Without a live activity, the toggle listener is
 * told the outcome directly.
 */
package com.baidu.searchbox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanmelor.MotionEventPredicate;
import com.lanmelor.NovelUtils3;
import com.lanmelor.ToggleCallback;
import com.lanmelor.TranslucentStateListener;

import java.lang.ref.WeakReference;

public class NovelCustomNovelSlidingPanelLayout extends NovelSlidingPaneLayout {
    public boolean canSlidable;
    public double canSlideRegionFactor;
    /**
     * Read by attachActivity, where false triggers a conversion; setTranslucentState overwrites
     * it.
     */
    public boolean activityTranslucent;
    public MotionEventPredicate slideInterceptor;
    public ToggleCallback transparentListener;
    /**
     * Weak, so the layout never keeps the activity alive; once it is cleared, both convert methods
     * fall back to the toggle listener.
     */
    public WeakReference<Activity> activityRef;

    public NovelCustomNovelSlidingPanelLayout(Context context) {
        super(context, (AttributeSet) null, 0);
        this.canSlidable = true;
        this.activityTranslucent = false;
        this.canSlideRegionFactor = 1.0D;
        // The fields are assigned before this call so that initSlidingPanel passes a factor of 1.0
        // rather than the field default of 0.0.
        this.initSlidingPanel();
    }

    public NovelCustomNovelSlidingPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.canSlidable = true;
        this.activityTranslucent = false;
        this.canSlideRegionFactor = 1.0D;
        this.initSlidingPanel();
    }

    public NovelCustomNovelSlidingPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.canSlidable = true;
        this.activityTranslucent = false;
        this.canSlideRegionFactor = 1.0D;
        this.initSlidingPanel();
    }

    // Accessor used by the translucency callbacks to reach the listener.
    public static ToggleCallback getTransparentListener(NovelCustomNovelSlidingPanelLayout layout) {
        return layout.transparentListener;
    }

    /**
     * Pushes the current region factor to the superclass setter and passes true to
     * setActivityIsTranslucent.
     */
    public void initSlidingPanel() {
        this.setCanSlideRegionFactor(this.canSlideRegionFactor);
        this.setActivityIsTranslucent(true);
    }

    public void setNightMode(boolean night) {
    }

    public void setCanSlidable(boolean slidable) {
        this.canSlidable = slidable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any gesture with two or more pointers never starts a slide, and returning false leaves
        // it to the children.
        if (ev.getPointerCount() > 1) {
            return false;
        } else {
            // Only moves are gated here, while down and up always reach the superclass.
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (!this.canSlidable) {
                    return false;
                }

                try {
                    // A predicate returning false vetoes the slide for this move, while a null
                    // predicate lets every move through.
                    if (this.slideInterceptor != null && !this.slideInterceptor.onTouch(ev)) {
                        return false;
                    }
                } catch (AbstractMethodError e) {
                    e.printStackTrace();
                }
            }

            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setOnTransparentListener(ToggleCallback listener) {
        this.transparentListener = listener;
    }

    public void setSlideInterceptor(MotionEventPredicate slideInterceptor) {
        this.slideInterceptor = slideInterceptor;
    }

    @Override
    public void setTranslucentState(boolean translucent) {
        this.activityTranslucent = translucent;
    }

    @Override
    public void attachActivity(Activity activity) {
        // If any link in this chain is null, nothing happens and activityRef keeps its previous
        // value.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            this.activityRef = new WeakReference<>(activity);
            // A transparent decor lets the activity underneath show while sliding.
            activity.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            if (!this.activityTranslucent) {
                this.convertActivityToTranslucent();
            }

        }
    }

    public void convertActivityToTranslucent() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            // The helper reports its result through a TranslucentStateListener bound to this
            // layout rather than returning it.
            NovelUtils3.convertToTranslucent(this.activityRef.get(), new TranslucentStateListener(this));
        } else if (this.transparentListener != null) {
            this.transparentListener.onToggle(true);
        }

    }

    @Override
    public void convertActivityFromTranslucent() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            Activity activity = this.activityRef.get();
            TranslucentStateListener listener = new TranslucentStateListener(this);

            try {
                NovelUtils3.convertFromTranslucent(activity, listener);
            } catch (Throwable e) {
                // Any failure in the helper is reported to the same listener as false, so callers
                // still receive an outcome.
                listener.onToggle(false);
            }

        } else if (this.transparentListener != null) {
            // With no live activity, false is reported straight to the toggle listener, mirroring
            // convertActivityToTranslucent.
            this.transparentListener.onToggle(false);
        }

    }
}

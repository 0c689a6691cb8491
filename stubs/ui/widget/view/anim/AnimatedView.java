package ui.widget.view.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for the relocated appcompat bar view that fades in and out (AbsActionBarView, not
 * public in appcompat): the running visibility animation, and the visibility set when one starts
 * and when it ends.
 */
public abstract class AnimatedView extends ViewGroup {
    public Object runningAnimation;

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The visibility shown while the animation runs (VISIBLE). */
    public static void setStartValue(AnimatedView view, int visibility) {
        view.setVisibility(visibility);
    }

    /** The visibility the view keeps once the animation has ended. */
    public static void setTargetValue(AnimatedView view, int visibility) {
        view.setVisibility(visibility);
    }
}

package androidx.novel.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for a relocated copy of constraintlayout's MotionLayout (not served): the real class.
 */
public class MotionLayout extends androidx.constraintlayout.motion.widget.MotionLayout {
    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

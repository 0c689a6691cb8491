package androidx.novel.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the relocated copy of constraintlayout's ImageFilterView: the real widget, plus
 * the static accessor the copy's outline provider reads the round percent through.
 */
public class ImageFilterView extends androidx.constraintlayout.utils.widget.ImageFilterView {

    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view's corner rounding as a fraction of its smaller side.
     */
    public static float a(ImageFilterView view) {
        return view.getRoundPercent();
    }
}

package androidx.novel.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the relocated copy of constraintlayout's ImageFilterButton: the real widget, plus
 * the static accessor the copy's outline provider reads the corner radius through.
 */
public class ImageFilterButton extends androidx.constraintlayout.utils.widget.ImageFilterButton {

    public ImageFilterButton(Context context) {
        super(context);
    }

    public ImageFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The button's corner radius in pixels.
     */
    public static float b(ImageFilterButton button) {
        return button.getRound();
    }
}

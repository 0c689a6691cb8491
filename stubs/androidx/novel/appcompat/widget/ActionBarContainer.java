package androidx.novel.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Stand-in for the relocated copy of appcompat's ActionBarContainer: the real widget, with its
 * backgrounds and split/stacked state kept where the copy's background drawable reads them
 * (e primary, f stacked, g split background; h split, i stacked).
 */
public class ActionBarContainer extends androidx.appcompat.widget.ActionBarContainer {
    public Drawable e;
    public Drawable f;
    public Drawable g;
    public boolean h;
    public boolean i;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPrimaryBackground(Drawable background) {
        e = background;
        super.setPrimaryBackground(background);
    }

    @Override
    public void setStackedBackground(Drawable background) {
        f = background;
        super.setStackedBackground(background);
    }

    @Override
    public void setSplitBackground(Drawable background) {
        g = background;
        super.setSplitBackground(background);
    }
}

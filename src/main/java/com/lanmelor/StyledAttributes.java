package com.lanmelor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * A view's styled attributes: the framework TypedArray the helpers read (and recycle) directly,
 * with drawables resolved through the view's context.
 */
public class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public static StyledAttributes obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return obtain(context, set, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The drawable at index, or null when the attribute is not set.
     */
    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return context.getDrawable(resId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * The colour state list at index, or null when the attribute is not set.
     */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return context.getColorStateList(resId);
            }
        }
        return typedArray.getColorStateList(index);
    }
}

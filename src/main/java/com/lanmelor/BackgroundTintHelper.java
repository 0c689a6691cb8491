/*
 * Keeps a view's background drawable tinted from three sources: a default tint that TintManager
 * looks up for the background resource id (tintInfo), a tint given through the support setters
 * (supportTintInfo), and a tint list or mode that ContentDispatcher reports for the view.
 * loadFromAttributes reads the XML attributes. setBackgroundResource, the support setters and
 * setInternalBackgroundTint each record their state and then call applySupportBackgroundTint. That
 * method picks one TintInfo and hands it to TintManager.applyTint with the view's drawable state.
 * tempTintInfo is scratch state that each apply reuses rather than allocating.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.novelaarmerge.R;

public class BackgroundTintHelper {
    public final View view;
    public final TintManager tintManager;
    public TintInfo tintInfo;
    public TintInfo supportTintInfo;
    public TintInfo tempTintInfo;

    /**
     * -1 means no background resource is known; it is set from android:background or by
     * setBackgroundResource.
     */
    public int backgroundResId = -1;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.tintManager = TintManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        final int[] ATTRS = R.styleable.ViewBackgroundHelper;

        // Attributes are resolved with defStyleAttr and no default style resource (0).
        StyledAttributes a = StyledAttributes.obtainStyledAttributes(context, attrs, ATTRS, defStyleAttr, 0);
        ContentDispatcher.saveAttributeDataForStyleable(view, view.getContext(), ATTRS, attrs, a.typedArray, defStyleAttr, 0);
        try {
            if (a.typedArray.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                // TypedArray returns -1 here when android:background holds a value that is not a
                // resource reference, such as a color literal.
                this.backgroundResId = a.typedArray.getResourceId(
                        R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tintList = tintManager.getTintList(view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    // Only a non-null default tint is stored; a null result leaves any existing
                    // tintInfo in place.
                    setInternalBackgroundTint(tintList);
                }
            }

            if (a.typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ContentDispatcher.setSupportBackgroundTintList(view, a.getColorStateList(
                        R.styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (a.typedArray.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ContentDispatcher.setSupportBackgroundTintMode(view, TintModeParser.parseTintMode(
                        a.typedArray.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if a lookup above throws.
            a.typedArray.recycle();
        }
    }

    public void setBackgroundResource(int resId) {
        // The id is stored before the lookup, so the default tint always follows the latest
        // resource.
        this.backgroundResId = resId;
        // Update the default background tint
        setInternalBackgroundTint(tintManager != null
                ? tintManager.getTintList(view.getContext(), resId)
                : null);

        applySupportBackgroundTint();
    }

    /**
     * Created lazily; hasTintList is set even for a null list, so an explicit null still counts as
     * a chosen value.
     */
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        if (supportTintInfo == null) {
            supportTintInfo = new TintInfo();
        }
        supportTintInfo.tintList = tintList;
        supportTintInfo.hasTintList = true;

        applySupportBackgroundTint();
    }

    /**
     * Returns null both when nothing was set and when null was set.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return supportTintInfo != null ? supportTintInfo.tintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (supportTintInfo == null) {
            supportTintInfo = new TintInfo();
        }
        supportTintInfo.tintMode = tintMode;
        supportTintInfo.hasTintMode = true;

        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return supportTintInfo != null ? supportTintInfo.tintMode : null;
    }

    /**
     * A null list drops tintInfo entirely, which turns off the view-reported-tint branch of
     * applySupportBackgroundTint.
     */
    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (tintInfo == null) {
                tintInfo = new TintInfo();
            }
            tintInfo.tintList = tintList;
            tintInfo.hasTintList = true;
        } else {
            tintInfo = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Order of choice: with no background nothing happens. When a default tint exists, any list or
     * mode the view reports wins. Otherwise supportTintInfo is used, falling back to tintInfo.
     * Example: tintInfo is set, the view reports neither, and supportTintInfo is null, so tintInfo
     * is applied.
     */
    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            if (tintInfo != null) {
                // Prefer the tint set directly on the view, if any
                if (tempTintInfo == null) {
                    tempTintInfo = new TintInfo();
                }
                final TintInfo tempInfo = tempTintInfo;
                // Clears values left from the previous call before refilling.
                tempInfo.reset();

                final ColorStateList viewTintList = ContentDispatcher.getSupportBackgroundTintList(view);
                if (viewTintList != null) {
                    tempInfo.hasTintList = true;
                    tempInfo.tintList = viewTintList;
                }
                final PorterDuff.Mode viewTintMode = ContentDispatcher.getSupportBackgroundTintMode(view);
                if (viewTintMode != null) {
                    tempInfo.hasTintMode = true;
                    tempInfo.tintMode = viewTintMode;
                }

                boolean isTintApplied = false;
                if (tempInfo.hasTintList || tempInfo.hasTintMode) {
                    TintManager.applyTint(background, tempInfo, view.getDrawableState());
                    isTintApplied = true;
                }

                if (isTintApplied) {
                    return;
                }
            }

            TintInfo info = supportTintInfo != null ? supportTintInfo : tintInfo;
            if (info != null) {
                TintManager.applyTint(background, info, view.getDrawableState());
                return;
            }
        }
    }
}

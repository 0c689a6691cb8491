/*
 * Applies AppCompat-style image attributes and tint to a wrapped ImageView. loadFromAttributes
 * reads the srcCompat drawable, tint and tint mode from XML and pushes the tint onto the view
 * itself. setImageResource, setImageTintList and setImageTintMode change the drawable or the
 * stored imageTint, then call applyImageTint, which picks one tint source and passes it to
 * TintManager with the view's current drawable state. Three TintInfo fields hold the helper's own
 * tint, an external tint and a reusable scratch object.
 */
package com.lanmelor;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.novelaarmerge.R;

public class ImageViewTintHelper {

    public final ImageView imageView;
    /**
     * Created lazily by the tint setters; when present it is preferred over externalTint in
     * applyImageTint.
     */
    public TintInfo imageTint;
    /**
     * When non-null, applyImageTint first tries the view's own tint list and mode, and uses this
     * only after imageTint.
     */
    public TintInfo externalTint;
    /**
     * Scratch object reused across applyImageTint calls, so it is reset before every use.
     */
    public TintInfo tmpInfo;

    public ImageViewTintHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void loadFromAttributes( AttributeSet set, int defStyleSet ) {
        StyledAttributes styledAttributes = StyledAttributes.obtain(this.imageView.getContext(),set,R.styleable.AppCompatImageView,defStyleSet,0);
        ImageView imageView = this.imageView;
        ContentDispatcher.saveAttributeData( imageView,imageView.getContext(),R.styleable.AppCompatImageView,set,styledAttributes.typedArray,defStyleSet,0 );

        try {
            Drawable drawable = this.imageView.getDrawable();
            int n = R.styleable.AppCompatImageView_srcCompat;
            int resId = styledAttributes.typedArray.getResourceId(n, -1);
            n = -1;
            // getResourceId returns the default -1 when srcCompat is absent; the attribute
            // drawable is loaded only if the view has no drawable yet, so an existing drawable is
            // kept.
            if (drawable == null && resId != n) {
                drawable = ColorStateListCompat.getDrawable(this.imageView.getContext(),resId);
                if (drawable != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            }

            if (drawable != null) {
                TintModeParser.prepareDrawable(drawable);
            }

            n = R.styleable.AppCompatImageView_tint;
            if (styledAttributes.typedArray.hasValue(n)) {
                // XML tint goes to the view's own setter, not to imageTint, so applyImageTint sees
                // it only through getImageTintList.
                this.imageView.setImageTintList(styledAttributes.getColorStateList(n));
            }

            n= R.styleable.AppCompatImageView_tintMode;
            if (styledAttributes.typedArray.hasValue(n)) {
                // The attribute is stored as an int code, with -1 as the default, and
                // TintModeParser turns it into a PorterDuff mode.
                this.imageView.setImageTintMode(TintModeParser.parseTintMode(styledAttributes.typedArray.getInt(n, -1), null));
            }
        }
        finally {
            // Recycling in finally frees the TypedArray even if loading the drawable throws;
            // styledAttributes must not be read after this.
            styledAttributes.typedArray.recycle();
        }

    }

    public void setImageResource(int resId) {
        Drawable drawable;
        // A resource id of 0 clears the drawable; in both branches the current tint is reapplied
        // afterwards.
        if (resId != 0) {
            drawable = ColorStateListCompat.getDrawable(this.imageView.getContext(),resId);

            if (drawable != null) {
                TintModeParser.prepareDrawable(drawable);
            }

            this.imageView.setImageDrawable(drawable);
        }
        else {
            this.imageView.setImageDrawable(null);
        }

        this.applyImageTint();
    }


    public void setImageTintList(ColorStateList colorStateList) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }

        this.imageTint.tintList = colorStateList;
        // hasTintList is set even for a null list, so a null list still counts as set in
        // imageTint.
        this.imageTint.hasTintList = true;
        this.applyImageTint();
    }

    // With an external tint set, the view's own tint list/mode take precedence when present
    public void applyImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if(drawable!=null){
            TintModeParser.prepareDrawable(drawable);
        }
        if (drawable != null) {
            boolean hasExternalTint = this.externalTint != null;
            if (hasExternalTint) {
                boolean applied;
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo();
                }
                TintInfo tintInfo = this.tmpInfo;
                // Reset clears values left from an earlier call before the view's current tint is
                // copied in.
                tintInfo.reset();

                ColorStateList colorStateList = this.imageView.getImageTintList();
                if (colorStateList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = colorStateList;
                }
                PorterDuff.Mode mode = this.imageView.getImageTintMode();
                if (mode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = mode;
                }

                // If the view reports neither a list nor a mode, applied stays false and the
                // method falls through to imageTint or externalTint.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    TintManager.applyTint(drawable, tintInfo, this.imageView.getDrawableState());
                    applied = true;
                }
                else {
                    applied = false;
                }
                if (applied) {
                    return;
                }
            }

            // imageTint wins over externalTint; with neither, the drawable is left untinted.
            if (this.imageTint != null) {
                TintManager.applyTint(drawable, this.imageTint, this.imageView.getDrawableState());
            }
            else if (this.externalTint != null) {
                TintManager.applyTint(drawable, this.externalTint, this.imageView.getDrawableState());
            }
        }
    }

    public boolean isNotRippleBackground() {
        // Also true for a null background, since instanceof is false for null.
        return !(this.imageView.getBackground() instanceof RippleDrawable);
    }

    public void setImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTint == null) {
            this.imageTint = new TintInfo();
        }
        this.imageTint.tintMode = mode;
        this.imageTint.hasTintMode = true;
        this.applyImageTint();
    }
}

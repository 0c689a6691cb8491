/*
 * Reads progress-bar and seek-bar XML attributes for a SeekBar and applies them to the view.
 * Indeterminate and progress drawables pass through roundAndTile, then the thumb, the tick mark
 * and the tick-mark tint are set. applyAttributes assigns mTickMark and the tint fields, and
 * applyTickMarkTint tints whatever mTickMark holds, replacing it with a mutated wrapper. The
 * fields are public, so callers can change the tint and call applyTickMarkTint again.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.example.novelaarmerge.R;

import androidx.core.graphics.drawable.DrawableCompat;

public class AppCompatSeekBarHelper extends ProgressDrawableHelper {
  /**
   * The tint list and mode take effect only once their matching mHas flag is set, because
   * applyTickMarkTint checks the flags rather than null-ness.
   */
  public ColorStateList mTickMarkTintList = null;
  public PorterDuff.Mode mTickMarkTintMode = null;
  public boolean mHasTickMarkTint = false;
  public boolean mHasTickMarkTintMode = false;
  public Drawable mTickMark;
  public final SeekBar mView;

  public AppCompatSeekBarHelper(SeekBar view) {
    super(view);
    this.mView = view;
  }

  @Override
  public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    StyledAttributes progressAttrs =
        StyledAttributes.obtainStyledAttributes(
            progressBar.getContext(), attrs, ProgressDrawableHelper.ATTRS, defStyleAttr, 0);
    // Progress attributes are read first: index 0 is used as the indeterminate drawable and index
    // 1 as the progress drawable.
    Drawable indeterminate = progressAttrs.getDrawable(0);
    if (indeterminate != null) {
      ProgressBar bar = progressBar;
      // An AnimationDrawable is rebuilt frame by frame so each frame goes through roundAndTile
      // while keeping its duration and one-shot flag; a three-frame animation becomes a new
      // three-frame animation.
      if (indeterminate instanceof AnimationDrawable) {
        AnimationDrawable source = (AnimationDrawable) indeterminate;
        int numberOfFrames = source.getNumberOfFrames();
        AnimationDrawable tiled = new AnimationDrawable();
        tiled.setOneShot(source.isOneShot());
        for (int frame = 0; frame < numberOfFrames; frame++) {
          Drawable frameDrawable = roundAndTile(source.getFrame(frame), true);
          // Level 10000 is the maximum Drawable level, so each frame and the rebuilt animation
          // draw at full level.
          frameDrawable.setLevel(10000);
          tiled.addFrame(frameDrawable, source.getDuration(frame));
        }
        tiled.setLevel(10000);
        indeterminate = tiled;
      }
      bar.setIndeterminateDrawable(indeterminate);
    }
    Drawable progress = progressAttrs.getDrawable(1);
    if (progress != null) {
      progressBar.setProgressDrawable(roundAndTile(progress, false));
    }
    // The first typed array is recycled before the seek-bar attributes are obtained.
    progressAttrs.typedArray.recycle();
    Context context = this.mView.getContext();
    StyledAttributes a =
        StyledAttributes.obtainStyledAttributes(
            context, attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
    ContentDispatcher.saveAttributeDataForStyleable(
        this.mView, this.mView.getContext(), R.styleable.AppCompatSeekBar, attrs, a.typedArray,
        defStyleAttr, 0);
    Drawable drawable = a.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
    if (drawable != null) {
      this.mView.setThumb(drawable);
    }
    Drawable tickMark = a.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
    // The previous tick mark's callback is cleared so it no longer invalidates this view once
    // replaced.
    if (this.mTickMark != null) {
      this.mTickMark.setCallback(null);
    }
    this.mTickMark = tickMark;
    if (tickMark != null) {
      tickMark.setCallback(this.mView);
      // Layout direction and drawable state are copied from the view so the new tick mark draws
      // like the view straight away.
      DrawableCompat.setLayoutDirection(tickMark, ContentDispatcher.getLayoutDirection(this.mView));
      if (tickMark.isStateful()) {
        tickMark.setState(this.mView.getDrawableState());
      }
      // This call uses whatever tint flags were already set; this style's tint attributes are read
      // below and applied by the second call.
      applyTickMarkTint();
    }
    this.mView.invalidate();
    int i = R.styleable.AppCompatSeekBar_tickMarkTintMode;
    if (a.typedArray.hasValue(i)) {
      // parseTintMode gets -1 as the default raw value and the current mode as its fallback.
      this.mTickMarkTintMode =
          TintModeParser.parseTintMode(a.typedArray.getInt(i, -1), this.mTickMarkTintMode);
      this.mHasTickMarkTintMode = true;
    }
    i = R.styleable.AppCompatSeekBar_tickMarkTint;
    if (a.typedArray.hasValue(i)) {
      this.mTickMarkTintList = a.getColorStateList(i);
      this.mHasTickMarkTint = true;
    }
    a.typedArray.recycle();
    applyTickMarkTint();
  }

  public final void applyTickMarkTint() {
    // Nothing happens without a tick mark or when neither a tint nor a mode was supplied, so an
    // untinted drawable is never mutated or wrapped.
    if (this.mTickMark != null && (this.mHasTickMarkTint || this.mHasTickMarkTintMode)) {
      // mutate() comes first so the tint does not reach other drawables sharing the same constant
      // state.
      this.mTickMark = DrawableCompat.wrap(this.mTickMark.mutate());
      if (this.mHasTickMarkTint) {
        DrawableCompat.setTintList(this.mTickMark, this.mTickMarkTintList);
      }
      if (this.mHasTickMarkTintMode) {
        DrawableCompat.setTintMode(this.mTickMark, this.mTickMarkTintMode);
      }
      // Tint lists are chosen by state, so reapplying the view's drawable state selects the
      // current colour.
      if (this.mTickMark.isStateful()) {
        this.mTickMark.setState(this.mView.getDrawableState());
      }
    }
  }
}

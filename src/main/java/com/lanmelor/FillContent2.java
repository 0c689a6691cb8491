/*
 * Fills the combined outline of the path contents that follow it, using an animated color and
 * opacity and an optional color filter. setContents collects the ListItem2 entries, and draw and
 * mapBounds rebuild the shared path field from them under the parent matrix, so that field is
 * scratch state reused on every call. The color and opacity animations are registered with the
 * drawable and list this object as a listener, so each change reaches onValueChanged, which
 * invalidates the animation context. addValueCallback lets callers override the color or opacity,
 * or attach or remove a color filter.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills content.
 */
public class FillContent2 implements DrawableLayer, DrawingContent, CompositeSource {
  public final Path path = new Path();
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final BaseDrawable drawable;

  public final String name;
  /**
   * Filled as one path; it grows only through setContents.
   */
  public final List<ListItem2> pathContents = new ArrayList<>();
  public final BaseKeyframeAnimation3<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation3<Integer, Integer> opacityAnimation;
  public BaseKeyframeAnimation3<ColorFilter, ColorFilter> colorFilterAnimation;

  public final AnimationContext animationContext;
  public FillContent2(
      AnimationContext animationContext, BaseDrawable drawable, ShapeFill fill) {
    this.drawable = drawable;
    this.name = fill.name;
    this.animationContext = animationContext;
    // If either color or opacity is missing, both animations stay null, nothing is registered with
    // the drawable, and the path's fill type is left at its default.
    if (fill.color == null || fill.opacity == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }
    path.setFillType(fill.fillType);
    colorAnimation = fill.color.createAnimation();
    colorAnimation.listeners.add(this);
    drawable.animations.add(colorAnimation);

    opacityAnimation  = fill.opacity.createAnimation();
    opacityAnimation.listeners.add(this);
    drawable.animations.add(opacityAnimation);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Logger2.beginSection("FillContent#draw");
    paint.setColor(colorAnimation.getValue());
    // Opacity is a percentage that scales the parent alpha; for example, parentAlpha 255 and
    // opacity 50 give 0.5 * 255 = 127.5, which truncates to 127.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100) * 255);
    // Clamping keeps the alpha within 0 to 255 even when an animated or callback opacity falls
    // outside 0 to 100.
    paint.setAlpha(Math.max(0, Math.min(255, alpha)));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    // Resetting first stops the outlines of earlier frames from building up in the reused path.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
    Logger2.endSection("FillContent#draw");
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, AnimatableValue3<T> callback) {
    // Properties are compared by reference, so only the constant objects themselves match; equal
    // but distinct values are ignored.
    if (property == AnimationConstants.INT_ONE) {
      colorAnimation.setValueCallback((AnimatableValue3<Integer>) callback);
    } else  if (property == AnimationConstants.INT_FOUR) {
      opacityAnimation.setValueCallback((AnimatableValue3<Integer>) callback);
    }  else if (property == AnimationConstants.COLOR_FILTER_KEY) {
      // The old filter animation is taken off the drawable first, so the drawable no longer
      // updates the one being replaced.
      if (colorFilterAnimation != null) {
        drawable.animations.remove(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackKeyframeAnimation<>((AnimatableValue3<ColorFilter>) callback);
        colorFilterAnimation.listeners.add(this);
        drawable.animations.add(colorFilterAnimation);
      }
    }
  }

  @Override
  public void onNodeMoved(KeyPath keyPath, int depth, List<KeyPath> childKeyPaths,
      KeyPath startingKeyPath) {
    // Key path matching is handed to StatsReporter2, with this fill as the candidate element.
    StatsReporter2.collectMatchingItems(keyPath, depth, childKeyPaths, startingKeyPath, this);
  }

  @Override
  public void onValueChanged() {
    animationContext.invalidateSelf();
  }

  @Override public void mapBounds(RectF outBounds, Matrix parentMatrix) {
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    // With exact set to false the bounds may come from control points, so they can be looser than
    // the drawn shape.
    path.computeBounds(outBounds, false);
    // Pad the bounds by one pixel on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override public void setContents(List<ChainHandler2> contentsBefore,
      List<ChainHandler2> contentsAfter) {
    // Only contents after this fill are collected, and non-ListItem2 entries are skipped; each
    // call appends, so calling it twice adds every path twice.
    for (int i = 0; i < contentsAfter.size(); i++) {
      ChainHandler2 content = contentsAfter.get(i);
      if (content instanceof ListItem2) {
        pathContents.add((ListItem2) content);
      }
    }
  }
}

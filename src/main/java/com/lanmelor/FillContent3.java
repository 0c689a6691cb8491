/*
 * Fills the union of linked path shapes with one animated color and opacity on a Lottie layer. The
 * constructor builds the color and opacity animations from a fill model and registers them with
 * the layer. It also makes this object their listener, so value changes invalidate the drawable.
 * link collects the path providers that follow this fill. draw and drawBounds both rebuild the
 * shared path from those providers under the parent matrix before painting or measuring. Value
 * callbacks can override color or opacity or attach a color filter.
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

public class FillContent3 implements CanvasDrawer, ContentGroupContainer, DrawingContent {
    public final Path path = new Path();
    public final Paint fillPaint = new XfermodePaint(1);
    public final List<PathProvider2> pathContents = new ArrayList<>();

    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent3(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill2 fill) {
        this.layer = layer;
        name = fill.path;
        hidden = fill.skipEmptyPages;
        this.lottieDrawable = lottieDrawable;

        // With no color or opacity model, both animations stay null, nothing is registered with
        // the layer, and the path fill type is not set.
        if (fill.color == null || fill.size == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.dataStartIndex);

        colorAnimation = fill.color.createAnimation();
        // Listening on the animation makes each value change call onValueChanged and so redraw the
        // drawable.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.size.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(final T property, final LottieValueCallback<T> callback) {
        if (property == PropertyKeys.CONST_INT_1) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == PropertyKeys.CONST_INT_4) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            // The previous filter animation is detached from both its listeners and the layer
            // before replacement, so a stale filter stops triggering redraws.
            if (colorFilterAnimation != null) {
                colorFilterAnimation.listeners.remove(this);
                layer.animations.remove(colorFilterAnimation);
            }
            // A null callback removes the filter animation without creating a new one.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticValueAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath2 keyPath, int depth, List<KeyPath2> accumulator, KeyPath2 currentPartialKeyPath) {
        PathMath.addIfMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void link(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only contents after this fill in the group are collected, and only those that provide
        // paths.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);
            if (content instanceof PathProvider2) {
                pathContents.add((PathProvider2) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden fills skip both drawing and the trace section.
        if (hidden) {
            return;
        }
        TraceUtil.beginSection("FillContent#draw");

        // 赋值颜色属性
        ColorValueAnimation colorValueAnimation = (ColorValueAnimation) colorAnimation;
        fillPaint.setColor(colorValueAnimation.evaluate(colorValueAnimation.getStartColor(), colorValueAnimation.getEndColor()));
        // Parent alpha (0 to 255) is scaled by opacity percent (0 to 100). For example, parent 255
        // with opacity 50 gives (1.0 * 50 / 100) * 255 = 127.5, truncated to 127.
        int alpha = (int) (
                (parentAlpha / 255f
                        * opacityAnimation.getValue() / 100f)
                        * 255);
        // Clamping keeps opacity values above 100 or below 0 within the paint's 0 to 255 range.
        fillPaint.setAlpha(PathMath.clamp(alpha, 0, 255));
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValue());
        }

        // The path is shared with drawBounds, so it is cleared and rebuilt from each provider's
        // current path transformed by the parent matrix.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }

        // 画
        canvas.drawPath(path, fillPaint);
        TraceUtil.endSection("FillContent#draw");
    }

    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);

        // Expand the bounds by 1 on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }
}

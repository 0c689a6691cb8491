/*
 * Fills the combined paths of the contents that follow it in its group with a linear or radial
 * gradient. The constructor builds color, opacity, start-point and end-point animations from the
 * fill data, listens to each and adds each to the layer, so any value change invalidates the
 * drawable through onValueChanged. link must run before draw so that the path providers are known.
 * Each draw rebuilds the path under the parent matrix, takes a shader from a cache keyed by the
 * animations' progress, and applies opacity and an optional color filter. Value callbacks can
 * override the opacity, the color filter and the colors.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import novel.animation.trim.GradientType;

public class GradientFillContent3 implements CanvasDrawer, ContentGroupContainer, DrawingContent {
    /**
     * Shaders are cached per progress key, so a frame that lands on an already-built key reuses
     * its shader instead of allocating a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache =
            new LongSparseArray<>(10);
    public final LongSparseArray<RadialGradient> radialGradientCache =
            new LongSparseArray<>(10);
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final Paint paint = new XfermodePaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final List<PathProvider2> pathContents = new ArrayList<>();
    public final GradientType gradientType;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation2<ColorGradient2, ColorGradient2> gradientColorAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final int cacheSteps;
    public StaticValueAnimation colorsAnimation;
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public GradientFillContent3(LottieDrawable lottieDrawable, BaseLayer layer,
                         GradientFillData acfg) {
        this.layer = layer;
        name = acfg.name;
        hidden = acfg.hidden;
        this.lottieDrawable = lottieDrawable;
        gradientType = acfg.gradientType;
        path.setFillType(acfg.fillType);
        // The number of progress buckets: for example, a duration of 3200 gives 100 steps. A
        // duration under 32 gives 0, so every progress maps to 0, the key stays 17, and a single
        // shader is reused.
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);
        gradientColorAnimation = acfg.colors.createAnimation();
        gradientColorAnimation.listeners.add(this);
        layer.addAnimation(gradientColorAnimation);

        opacityAnimation = acfg.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);

        startPointAnimation = acfg.startPoint.createAnimation();
        startPointAnimation.listeners.add(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = acfg.endPoint.createAnimation();
        endPointAnimation.listeners.add(this);
        layer.addAnimation(endPointAnimation);
    }

    /**
     * Gets an integer cache key for the gradient from the current progress of the
     * start point, end point and color animations.
     */
    public final int computeGradientHash() {
        // Progress is scaled to the bucket count and rounded: with 100 steps, a progress of 0.123
        // becomes 12.
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);

        int hash = 17;
        // Zero terms are skipped so they don't zero the product. For example, start 2, end 0 and
        // color 3 give 17*31*2 = 1054, then 1054*31*3 = 98022.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        TraceUtil.beginSection("GradientFillContent#draw");
        // The path is rebuilt on every draw from each linked content, already transformed into
        // parent coordinates.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(bounds, false);

        Shader shader;
        // Any gradient type other than LINEAR is drawn as radial.
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }

        // The gradient points are in content coordinates, so the shader gets the same parent
        // matrix as the path to stay aligned with it.
        matrix.set(parentMatrix);
        shader.setLocalMatrix(matrix);


        paint.setShader(shader);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Parent alpha and opacity percent are combined: parentAlpha 255 with opacity 50 gives 127
        // after truncating 127.5, and the clamp keeps the result within 0 to 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(PathMath.clamp(alpha, 0, 255));
        canvas.drawPath(path, paint);
        TraceUtil.endSection("GradientFillContent#draw");
    }


    @Override

    public <T> void addValueCallback(T property,  LottieValueCallback<T> callback) {
        // A POINT_A callback drives the opacity animation.
        if (property == PropertyKeys.POINT_A) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            // Any previous color filter animation is taken off the layer first, and a null
            // callback simply clears the filter.
            if (colorFilterAnimation != null) {
                layer.animations.remove(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // The static animation is given the listener and added to the layer like the
                // built-in ones, so changes from the callback also trigger invalidation.
                colorFilterAnimation = new StaticValueAnimation<ColorFilter, ColorFilter>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == PropertyKeys.CONST_INT_4) {
            if (callback == null) {
                if (colorsAnimation != null) {
                    layer.animations.remove(colorsAnimation);
                }
                colorsAnimation = null;
            } else {
                // Colors from this callback are read in resolveColors whenever a gradient has to
                // be built.
                colorsAnimation = new StaticValueAnimation<Integer[], Integer[]>((LottieValueCallback<Integer[]>)(LottieValueCallback<?>) callback, null);
                colorsAnimation.listeners.add(this);
                layer.addAnimation(colorsAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator, KeyPath2 currentPartialKeyPath) {
        PathMath.addIfMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void link(List<NamedNode> contentsBefore,List<NamedNode> contentsAfter) {
        // Only contents after this one are filled, and only those that provide paths;
        // contentsBefore is ignored.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);
            if (content instanceof PathProvider2) {
                pathContents.add((PathProvider2) content);
            }
        }
    }

    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // The bounds are widened by 1 on each side, so a path from (0,0) to (10,10) reports
        // (-1,-1) to (11,11).
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }

    public final int[] resolveColors(int[] colors) {
        // With a callback set, colors of the same length are overwritten in place in the array
        // passed in; otherwise a new array is sized to the callback, so 3 gradient colors and 2
        // callback colors give a new int[2].
        if (colorsAnimation != null) {
            Integer[] callbackColors = (Integer[]) colorsAnimation.getValue();
            if (colors.length == callbackColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for (int i = 0; i < callbackColors.length; i++) {
                    colors[i] = callbackColors[i];
                }
            }
        }
        return colors;
    }
    private LinearGradient getLinearGradient() {
        long gradientHash = computeGradientHash();

        // On a cache hit the shader built earlier for this key is returned, and points and colors
        // are read only on a miss, so changes inside one bucket don't show until the key changes.
        LinearGradient gradient = linearGradientCache.get(gradientHash, null);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        ColorGradient2 colorGradient = gradientColorAnimation.getValue();

        int[] colors = resolveColors(colorGradient.colors);
        float[] positions = colorGradient.positions;

        gradient =
                new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
                        positions, Shader.TileMode.CLAMP);
        // The shader is stored under the key it was built for, so later draws in the same bucket
        // skip rebuilding it.
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient getRadialGradient() {
        long gradientHash = computeGradientHash();

        RadialGradient gradient = radialGradientCache.get(gradientHash, null);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        ColorGradient2 colorGradient = gradientColorAnimation.getValue();
        int[] colors = resolveColors(colorGradient.colors);
        float[] positions = colorGradient.positions;

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The radius is the distance from start to end: points (0,0) and (3,4) give 5.
        float r =
                (float) Math.hypot(x1 - x0, y1 - y0);

        // When the two points coincide the radius would be 0, so it is set to 0.001 to keep it
        // positive.
        if (r <= 0) {
            r = 0.001f;
        }

        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);

        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }


}

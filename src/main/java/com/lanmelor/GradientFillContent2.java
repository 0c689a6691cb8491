/*
 * Fills the union of its child shapes' paths with a linear or radial gradient whose end points,
 * colour stops and opacity come from four animations registered on the owning layer. Built shaders
 * are cached in sparse arrays under a key made from each animation's progress, rounded to a fixed
 * number of steps, so nearby frames share one shader. Any animation change calls onValueChanged,
 * which invalidates the drawable; draw then rebuilds the path, finds or builds the shader and
 * paints. setContents must run before draw or mapBounds, or the path stays empty.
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
import android.util.LongSparseArray;

import app.app.core.animation.model.content.shape.content.fill.app.GradientType;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent2 implements DrawableLayer, Updatable, CompositeSource {
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final List<ListItem2> contents = new ArrayList<>();
    public final GradientType gradientType;
    public final ValueCallback2<ColorStops, ColorStops> colorsAnimation;
    public final ValueCallback2<Integer, Integer> opacityAnimation;
    public final ValueCallback2<PointF, PointF> startPointAnimation;
    public final ValueCallback2<PointF, PointF> endPointAnimation;

    public final String name;
    public final AnimationContext lottieDrawable;
    public final int cacheSteps;
    public final BaseDrawable baseDrawable;

    public GradientFillContent2(AnimationContext lottieDrawable, BaseDrawable layer, GradientFill animatableGradientFill) {
        this.baseDrawable = layer;
        this.name = animatableGradientFill.name;
        this.lottieDrawable = lottieDrawable;
        this.gradientType = animatableGradientFill.gradientType;
        this.path.setFillType(animatableGradientFill.fillType);
        // Number of cache steps is the duration in frames divided by 32, truncated: 320 frames
        // gives 10 steps, while under 32 frames gives 0, so every cache key becomes 17 and one
        // shader per type is reused for the whole animation.
        this.cacheSteps = (int)(lottieDrawable.composition.getDurationFrames() / 32.0F);
        this.colorsAnimation = animatableGradientFill.colors.createAnimation();
        // Each animation reports changes back through onValueChanged and is also added to the
        // layer's animation list; the same two steps repeat for opacity, start point and end
        // point.
        this.colorsAnimation.listeners.add(this);
        layer.animations.add(this.colorsAnimation);
        this.opacityAnimation = animatableGradientFill.opacity.createAnimation();
        this.opacityAnimation.listeners.add(this);
        layer.animations.add(this.opacityAnimation);
        this.startPointAnimation = animatableGradientFill.startPoint.createAnimation();
        this.startPointAnimation.listeners.add(this);
        layer.animations.add(this.startPointAnimation);
        this.endPointAnimation = animatableGradientFill.endPoint.createAnimation();
        this.endPointAnimation.listeners.add(this);
        layer.animations.add(this.endPointAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Logger2.beginSection("GradientFillContent#draw");
        // The path is rebuilt on every draw, with each child path transformed into parent
        // coordinates by parentMatrix.
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);
        Shader shader;
        if (this.gradientType == GradientType.Linear) {
            // The key comes from the current progress of the start, end and colour animations;
            // opacity is not part of it, because alpha is set on the paint instead of the shader.
            shader = this.linearGradientCache.get((long)this.getCacheKey());
            if (shader == null) {
                final PointF startPoint = this.startPointAnimation.getValue();
                final PointF endPoint = this.endPointAnimation.getValue();
                final ColorStops colorStops = this.colorsAnimation.getValue();
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colorStops.colors, colorStops.positions, Shader.TileMode.CLAMP);
                ((LongSparseArray) this.linearGradientCache).put((long)this.getCacheKey(), shader);
            }
        }
        else {
            shader = this.radialGradientCache.get((long)this.getCacheKey());
            if (shader == null) {
                final PointF startPoint = this.startPointAnimation.getValue();
                final PointF endPoint = this.endPointAnimation.getValue();
                final ColorStops colorStops = this.colorsAnimation.getValue();
                final int[] colors = colorStops.colors;
                final float[] positions = colorStops.positions;
                // The radius is the distance from start to end, e.g. (0,0) to (3,4) gives 5;
                // Math.max keeps it above zero when both points coincide, since RadialGradient
                // rejects a radius of zero or less.
                shader = new RadialGradient(startPoint.x, startPoint.y, Math.max(Float.MIN_VALUE, (float)Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y)), colors, positions, Shader.TileMode.CLAMP);
                ((LongSparseArray) this.radialGradientCache).put((long)this.getCacheKey(), shader);
            }
        }
        // The shader gets the same parent transform as the path, so gradient coordinates line up
        // with the transformed geometry.
        this.matrix.set(parentMatrix);
        shader.setLocalMatrix(this.matrix);
        this.paint.setShader(shader);
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        // Opacity is a percentage applied on top of parentAlpha: parentAlpha 255 and opacity 50
        // give 255/255*50/100*255 = 127.5, truncated to 127, then clamped to 0..255.
        this.paint.setAlpha(Math.max(0, Math.min(255, (int)(parentAlpha / 255.0f * this.opacityAnimation.getValue().intValue() / 100.0f * 255.0f))));
        canvas.drawPath(this.path, this.paint);
        Logger2.endSection("GradientFillContent#draw");
    }

    @Override
    public <T> void addValueCallback(final T property, final AnimatableValue3<T> callback) {
        // Only COLOR_FILTER is handled; the old filter animation is taken off the layer before
        // being replaced, and a null callback clears it.
        if (property == AnimationConstants.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                this.baseDrawable.animations.remove(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            }
            else {
                this.colorFilterAnimation = new CallbackKeyframeAnimation<>((AnimatableValue3<ColorFilter>)callback);
                this.colorFilterAnimation.listeners.add(this);
                this.baseDrawable.animations.add(this.colorFilterAnimation);
            }
        }
    }

    public ValueCallback2<ColorFilter, ColorFilter> colorFilterAnimation;

    /**
     * Rounds each progress value in 0..1 to a step in 0..cacheSteps and folds the non-zero steps
     * into a hash seeded with 17. Example with cacheSteps 10: start 0.26 gives 3, end 0 is
     * skipped, colours 0.5 gives 5, so 527*3 = 1581, then 1581*31*5 = 245055.
     */
    public final int getCacheKey() {
        final int round = Math.round(this.startPointAnimation.progress * this.cacheSteps);
        final int round2 = Math.round(this.endPointAnimation.progress * this.cacheSteps);
        final int round3 = Math.round(this.colorsAnimation.progress * this.cacheSteps);
        int n = 17;
        if (round != 0) {
            n = 527 * round;
        }
        int n2 = n;
        if (round2 != 0) {
            n2 = n * 31 * round2;
        }
        int n3 = n2;
        if (round3 != 0) {
            n3 = n2 * 31 * round3;
        }
        return n3;
    }

    @Override
    public void onNodeMoved(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key path matching is delegated to AdUtils, with this content offered as the candidate.
        AdUtils.collectMatchingItems(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void mapBounds(final RectF outBounds, final Matrix parentMatrix) {
        this.path.reset();
        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        // The computed bounds are grown by one unit on each side, e.g. (0,0,10,10) becomes
        // (-1,-1,11,11).
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    @Override
    public void setContents(final List<TimelineNode> contentsBefore, final List<TimelineNode> contentsAfter) {
        // Only entries of contentsAfter that are ListItem2 are kept; contentsBefore is not read,
        // and the list is appended to, so a second call adds the same paths again.
        for (int i = 0; i < contentsAfter.size(); ++i) {
            final TimelineNode timelineNode = contentsAfter.get(i);
            if (timelineNode instanceof ListItem2) {
                this.contents.add((ListItem2)timelineNode);
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}

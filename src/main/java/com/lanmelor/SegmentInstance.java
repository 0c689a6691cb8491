package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import novel.animation.trim.TrimPathType;

/**
 * The stroke content of a lottie stroke model (LayerModel): strokes the paths of the contents after
 * it with the model's colour, opacity, width and dash pattern, trimmed by the individual trim paths
 * before it. Written from its caller (LayerModel.toContent). The model's line cap and join types
 * carry no members here, so the paint keeps its default cap and join.
 */
public class SegmentInstance implements CanvasDrawer, ContentGroupContainer, DrawingContent {
    public final Path path = new Path();
    public final Paint strokePaint = new XfermodePaint(1);
    public final List<PathProvider2> pathContents = new ArrayList<>();
    public final PathContents trimPaths = new PathContents();
    public final RectF rect = new RectF();
    public final float[] scalePoints = new float[4];

    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation2<Float, Float> widthAnimation;
    public final List<BaseKeyframeAnimation2<Float, Float>> dashPatternAnimations = new ArrayList<>();
    public final BaseKeyframeAnimation2<Float, Float> dashOffsetAnimation;
    public final float[] dashPatternValues;
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public SegmentInstance(LottieDrawable lottieDrawable, BaseLayer layer, LayerModel stroke) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        name = stroke.name;
        hidden = stroke.closed;

        strokePaint.setStyle(Paint.Style.STROKE);
        // The model's float sits where the stroke's miter limit stands.
        strokePaint.setStrokeMiter(stroke.strokeWidth);

        colorAnimation = stroke.hints.createAnimation();
        opacityAnimation = stroke.options.createAnimation();
        widthAnimation = stroke.endPoint.createAnimation();
        dashOffsetAnimation = stroke.startPoint == null ? null : stroke.startPoint.createAnimation();
        List<FloatKeyframeAnimation2> dashPattern = stroke.controlPoints;
        dashPatternValues = new float[dashPattern == null ? 0 : dashPattern.size()];
        if (dashPattern != null) {
            for (int i = 0; i < dashPattern.size(); i++) {
                dashPatternAnimations.add(dashPattern.get(i).createAnimation());
            }
        }

        // Every animation is driven by the layer and invalidates the drawable when it changes.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
        widthAnimation.listeners.add(this);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternAnimations.get(i).listeners.add(this);
            layer.addAnimation(dashPatternAnimations.get(i));
        }
        if (dashOffsetAnimation != null) {
            dashOffsetAnimation.listeners.add(this);
            layer.addAnimation(dashOffsetAnimation);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void link(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Earlier trim groups of type INDIVIDUALLY trim this stroke; later path providers are
        // stroked.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof AnimationGroup2) {
                AnimationGroup2 trimPath = (AnimationGroup2) content;
                if (trimPath.type == TrimPathType.INDIVIDUALLY) {
                    trimPaths.contents.add(trimPath);
                    trimPath.children.add(this);
                }
            }
        }
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);
            if (content instanceof PathProvider2) {
                pathContents.add((PathProvider2) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        TraceUtil.beginSection("StrokeContent#draw");
        float scale = getScale(parentMatrix);
        // A transform that flattens one axis leaves nothing to stroke.
        if (scale == 0f) {
            TraceUtil.endSection("StrokeContent#draw");
            return;
        }
        strokePaint.setColor(colorAnimation.getValue());
        // Parent alpha (0-255) times opacity in percent (0-100), kept inside 0-255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        strokePaint.setAlpha(PathMath.clamp(alpha, 0, 255));
        strokePaint.setStrokeWidth(widthAnimation.getValue() * scale);
        if (strokePaint.getStrokeWidth() <= 0) {
            TraceUtil.endSection("StrokeContent#draw");
            return;
        }
        applyDashPattern(scale);
        if (colorFilterAnimation != null) {
            strokePaint.setColorFilter(colorFilterAnimation.getValue());
        }

        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        trimPaths.addPath(path);
        canvas.drawPath(path, strokePaint);
        TraceUtil.endSection("StrokeContent#draw");
    }

    /** Dash lengths and offset scaled like the width; fewer than two dash values draw solid. */
    public final void applyDashPattern(float scale) {
        if (dashPatternAnimations.size() < 2) {
            strokePaint.setPathEffect(null);
            return;
        }
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            float value = dashPatternAnimations.get(i).getValue();
            // Even entries are dashes: a dash shorter than 1 is drawn as 1 so a round cap still
            // shows; odd entries are gaps, kept above zero.
            if (i % 2 == 0) {
                if (value < 1f) {
                    value = 1f;
                }
            } else if (value < 0.1f) {
                value = 0.1f;
            }
            dashPatternValues[i] = value * scale;
        }
        float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
        strokePaint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
    }

    /** How much the matrix scales a unit diagonal; 0 when it flattens an axis. */
    public final float getScale(Matrix matrix) {
        scalePoints[0] = 0;
        scalePoints[1] = 0;
        float diagonal = (float) Math.sqrt(0.5);
        scalePoints[2] = diagonal;
        scalePoints[3] = diagonal;
        matrix.mapPoints(scalePoints);
        float dx = scalePoints[2] - scalePoints[0];
        float dy = scalePoints[3] - scalePoints[1];
        return (float) Math.hypot(dx, dy);
    }

    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);
        // The bounds grow by half the stroke width on each side, plus 1 like the fill.
        float halfWidth = widthAnimation.getValue() * getScale(parentMatrix) / 2f;
        outBounds.set(rect.left - halfWidth - 1, rect.top - halfWidth - 1,
                rect.right + halfWidth + 1, rect.bottom + halfWidth + 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == PropertyKeys.CONST_INT_2) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == PropertyKeys.CONST_INT_4) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == PropertyKeys.FLOAT_TWO) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            // A null callback clears the color filter animation reference.
            if (colorFilterAnimation != null) {
                layer.animations.remove(colorFilterAnimation);
            }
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
    public void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator,
                               KeyPath2 currentPartialKeyPath) {
        PathMath.addIfMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }
}

/*
 * Builds and caches an Android Path for a rectangle with rounded corners from three keyframe
 * animations: size, position and corner radius. Each animation reports updates back to this
 * object, which marks the cached path stale and asks the drawable to redraw, and getPath rebuilds
 * the path only when stale. Trim paths collected in setContents also notify it, and each rebuilt
 * path goes to the trim-path collector before it is cached.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation4.AnimationListener, DualListener, PathProvider {
    public final BaseKeyframeAnimation4<?, Float> cornerRadiusAnimation;
    public final AnimationComposition drawable;
    public final boolean hidden;
    public final String name;
    public final Path path = new Path();
    public final BaseKeyframeAnimation4<?, PointF> position;
    public boolean pathValid;
    public final RectF rect = new RectF();
    public final BaseKeyframeAnimation4<?, PointF> size;
    public TrimPathCollector trimPaths = new TrimPathCollector();

    public RoundedRectangleContent(AnimationComposition drawable, com.airbnb.lottie.model.layer.a layer, RoundedRectangleModel rectangleShape) {
        this.name = rectangleShape.getName();
        this.hidden = rectangleShape.isHidden();
        this.drawable = drawable;
        this.position = rectangleShape.getPosition().createAnimation();
        // One animation is created per property and this object listens to each, so any keyframe
        // change invalidates the path.
        BaseKeyframeAnimation4<?, PointF> createAnimation = rectangleShape.getSize().createAnimation();
        this.size = createAnimation;
        this.cornerRadiusAnimation = rectangleShape.getCornerRadius().createAnimation();
        layer.LNDLHČLNDLH҅Č(this.position);
        layer.LNDLHČLNDLH҅Č(createAnimation);
        layer.LNDLHČLNDLH҅Č(this.cornerRadiusAnimation);
        this.position.addUpdateListener(this);
        createAnimation.addUpdateListener(this);
        this.cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueHolder<T> callback) {
        // Properties are matched by reference against the PropertyKeys constants, and any other
        // property is ignored; the unchecked casts assume the callback's value type fits the
        // matched property.
        if (property == PropertyKeys.SIZE) {
            this.size.setValueCallback((ValueHolder<PointF>) callback);
        } else if (property == PropertyKeys.POSITION) {
            this.position.setValueCallback((ValueHolder<PointF>) callback);
        } else if (property == PropertyKeys.CORNER_RADIUS) {
            this.cornerRadiusAnimation.setValueCallback((ValueHolder<Float>) callback);
        }
    }

    public final void invalidate() {
        // The cleared flag makes the next getPath rebuild, and invalidateSelf requests a redraw of
        // the drawable.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
        // Only trim paths of type SIMULTANEOUSLY that come before this content are collected;
        // contentsAfter is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            AnimatableContent content = contentsBefore.get(i);
            if (content instanceof TrimPathContent2) {
                TrimPathContent2 trimPath = (TrimPathContent2) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // The cached path is returned untouched until invalidate clears the flag.
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // Hidden content yields the empty path left by reset, still cached as valid.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = this.size.getCurrentValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        BaseKeyframeAnimation4<?, Float> cornerRadius = this.cornerRadiusAnimation;
        // A missing corner-radius animation means square corners.
        float radius = cornerRadius == null ? 0.0f : ((FloatKeyframeAnimation) cornerRadius).getFloatValue();
        // The radius is capped at half the smaller side so opposite arcs cannot overlap: a size of
        // 100x40 gives half sizes 50 and 20, so a radius of 30 becomes 20.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        // Position is the rectangle's center; the outline starts on the right edge just below the
        // top-right corner and runs down, left, up and right, adding a quarter arc at each corner
        // only when the radius is positive, so a zero radius gives sharp corners.
        PointF pos = this.position.getCurrentValue();
        this.path.moveTo(pos.x + halfWidth, (pos.y - halfHeight) + radius);
        this.path.lineTo(pos.x + halfWidth, (pos.y + halfHeight) - radius);
        if (radius > 0.0f) {
            // Each arc is drawn in a square of side 2r tucked into its corner; start angles 0, 90,
            // 180 and 270 give the bottom-right, bottom-left, top-left and top-right arcs, each
            // sweeping 90 degrees.
            this.rect.set((pos.x + halfWidth) - (2.0f * radius), (pos.y + halfHeight) - (2.0f * radius), pos.x + halfWidth, pos.y + halfHeight);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((pos.x - halfWidth) + radius, pos.y + halfHeight);
        if (radius > 0.0f) {
            this.rect.set(pos.x - halfWidth, (pos.y + halfHeight) - (2.0f * radius), (pos.x - halfWidth) + (2.0f * radius), pos.y + halfHeight);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pos.x - halfWidth, (pos.y - halfHeight) + radius);
        if (radius > 0.0f) {
            this.rect.set(pos.x - halfWidth, pos.y - halfHeight, (pos.x - halfWidth) + (2.0f * radius), (pos.y - halfHeight) + (2.0f * radius));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pos.x + halfWidth) - radius, pos.y - halfHeight);
        if (radius > 0.0f) {
            this.rect.set((pos.x + halfWidth) - (2.0f * radius), pos.y - halfHeight, pos.x + halfWidth, (pos.y - halfHeight) + (2.0f * radius));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // addPath on the trim-path collector runs on every rebuild, before the path is marked
        // valid and cached.
        this.trimPaths.addPath(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void onAnimationUpdate() {
        invalidate();
    }

    @Override
    public void onItemChanged(Node keyPath, int currentPartialKeyPathDepth, List<Node> accumulator, Node currentParentKeyPath) {
        // Key-path resolution is delegated to PathUtils, passing this content along.
        PathUtils.resolveKeyPath(keyPath, currentPartialKeyPathDepth, accumulator, currentParentKeyPath, this);
    }
}

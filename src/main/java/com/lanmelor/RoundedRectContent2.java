/*
 * Builds an animated rounded-rectangle outline for a drawable. The constructor creates position,
 * size and corner-radius animations from the shape, adds them to the layer and listens to each
 * one. Any update marks the cached path stale and invalidates the drawable. getPath rebuilds the
 * path only when it is stale: it starts on the right edge, draws four lines with corner arcs, then
 * applies the trim path that setContents picked from the preceding contents.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import animation.trim.TrimPathType;

public class RoundedRectContent2 implements DrawingContent, CompositeSource, ListItem2 {
    public final String name;
    public final AnimationContext drawable;
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public final KeyframeAnimation<?, PointF> position;
    public final KeyframeAnimation<?, PointF> size;
    public final KeyframeAnimation<?, Float> cornerRadius;
    public AnimationGroup trimPath;
    /**
     * False whenever an animation or the trim path has changed since the last build; getPath
     * reuses the path only while this is true.
     */
    public boolean pathValid;

    public RoundedRectContent2(AnimationContext drawable, BaseDrawable layer, RectangleShape rectShape) {
        this.name = rectShape.label;
        this.drawable = drawable;
        this.position = rectShape.position.createAnimation();
        this.size = rectShape.size.createAnimation();
        this.cornerRadius = rectShape.cornerRadius.createAnimation();

        layer.animations.add(this.position);
        layer.animations.add(this.size);
        layer.animations.add(this.cornerRadius);

        // Because this object listens to all three animations, a change in any one of them reaches
        // onAnimationUpdate.
        this.position.listeners.add(this);
        this.size.listeners.add(this);
        this.cornerRadius.listeners.add(this);
    }

    @Override
    public void onAnimationUpdate() {
        // The flag is cleared before invalidating so that the redraw rebuilds the outline instead
        // of returning the stale one.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ChainHandler2> contentsBefore, List<ChainHandler2> contentsAfter) {
        // Only contents before this one are scanned; this object listens to every Simultaneously
        // trim path it finds, and the last one found is kept for getPath.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ChainHandler2 content = contentsBefore.get(i);
            if (content instanceof AnimationGroup
                    && ((AnimationGroup) content).type == TrimPathType.Simultaneously) {
                AnimationGroup trimPath = (AnimationGroup) content;
                this.trimPath = trimPath;
                trimPath.listeners.add(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        StatsReporter2.collectMatchingItems(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, AnimatableValue3<T> callback) {

    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Returns the same Path object each time, so callers share one path that is reset by the
        // next rebuild.
        if (pathValid) {
            return path;
        }

        path.reset();

        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        // A null corner animation gives square corners.
        float radius = cornerRadius == null ? 0f : cornerRadius.getValue();
        // The radius is limited to half of each side so that opposite arcs never overlap. Example:
        // size 40x20 with radius 15 gives halfWidth 20, halfHeight 10 and radius 10, so each short
        // side becomes a semicircle.
        if (radius > halfWidth) {
            radius = halfWidth;
        }
        if (radius > halfHeight) {
            radius = halfHeight;
        }

        PointF position = this.position.getValue();
        // Position is the rectangle's centre; the outline starts on the right edge, one radius
        // below the top.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With radius 0 each arc is skipped and the lines meet at sharp corners.
        if (radius > 0) {
            // Each arc fits in a square of side 2r in its corner; start angles 0, 90, 180 and 270
            // with 90-degree sweeps trace the bottom-right, bottom-left, top-left and top-right
            // corners in turn.
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);

        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }

        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);

        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }

        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);

        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }

        path.close();

        // Trimming is applied before the path is marked valid, so the cached path is the trimmed
        // one; trimPath stays null when setContents found no trim path.
        PathTrimmer.applyTrimPath(path, trimPath);

        pathValid = true;
        return path;
    }
}

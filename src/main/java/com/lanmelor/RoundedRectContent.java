/*
 * Builds a rounded-rectangle path from three keyframe animations: the center position, the size
 * and the corner radius. The path is cached until one of them changes. The constructor registers
 * the animations on the layer and adds this object as their listener, so onValueChanged clears the
 * cache and asks the drawable to redraw. link collects preceding trim paths of SIMULTANEOUSLY type
 * into pathContents, and getPath passes each rebuilt path to them. addValueCallback routes
 * property keys to the matching animation.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import novel.animation.trim.TrimPathType;

public class RoundedRectContent implements ContentGroupContainer, DrawingContent, PathProvider2 {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String name;
    public final boolean isReversed;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation2<?, Float> cornerRadius;

    /**
     * Cache flag. When true, getPath returns the existing path without rebuilding it.
     */
    public boolean pathValid;

    public PathContents pathContents = new PathContents();

    public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape2 rectangleShape) {
        this.name = rectangleShape.name;
        this.isReversed = rectangleShape.hidden;
        this.lottieDrawable = lottieDrawable;

        positionAnimation = rectangleShape.position.createAnimation();
        sizeAnimation = rectangleShape.size.createAnimation();
        cornerRadius = rectangleShape.direction.createAnimation();

        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadius);

        positionAnimation.listeners.add(this);
        sizeAnimation.listeners.add(this);
        cornerRadius.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void link(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only contents before this shape are checked, and only trim paths of SIMULTANEOUSLY type
        // are kept.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof AnimationGroup2) {
                AnimationGroup2 trimPath = (AnimationGroup2) content;
                if (trimPath.type == TrimPathType.SIMULTANEOUSLY) {
                    pathContents.contents.add(trimPath);
                    // Links both ways: the trim path lists this shape as a child, and this shape
                    // keeps the trim path in pathContents.
                    trimPath.children.add(this);
                }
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

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        // The same Path object is reset and reused, so any path returned earlier changes when the
        // path is rebuilt.
        path.reset();

        // When isReversed is set (taken from the shape's hidden flag), the cached result is an
        // empty path.
        if (isReversed) {
            pathValid = true;
            return path;
        }

        PointF rectSize = sizeAnimation.getValue();
        float halfWidth = rectSize.x / 2f;
        float halfHeight = rectSize.y / 2f;
        // The radius comes from the shape's direction animation and is read through a cast to
        // FloatKeyframeAnimation6.
        float radius = cornerRadius == null ? 0f : ((FloatKeyframeAnimation6) cornerRadius).getFloatValue();
        // The radius is clamped to the smaller half-side. For example, size 40x20 gives halves 20
        // and 10, so a radius of 15 becomes 10 and the short sides become full semicircles.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = positionAnimation.getValue();
        // Starts on the right edge just below the top-right corner. Then it runs down the right
        // edge, left along the bottom, up the left edge and right along the top, with a corner arc
        // after each edge.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            // Each corner arc is drawn in a square of side 2 times the radius, fitted into that
            // corner. The arc starts at the angle where the previous edge ended.
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);

            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);

            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);

            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);

            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // Hands the finished path to pathContents, which holds the linked trim paths, before the
        // path is marked valid.
        pathContents.addPath(path);

        pathValid = true;

        return path;
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Property keys are compared by identity. An unrecognised key matches no animation and is
        // ignored.
        BaseKeyframeAnimation2 animation = null;
        if (property == PropertyKeys.POINT_D) {
            animation = sizeAnimation;
        } else if (property == PropertyKeys.POINT_B) {
            animation = positionAnimation;
        } else if (property == PropertyKeys.FLOAT_ZERO) {
            animation = cornerRadius;
        }

        if (animation != null) {
            animation.setValueCallback(callback);
        }
    }

}

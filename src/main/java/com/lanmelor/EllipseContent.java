/*
 * Produces an Android Path for an ellipse whose size and position come from keyframe animations.
 * Changes to either animation, or to chained path handlers, reach onUpdate, which clears pathValid
 * and asks the composition to redraw. getPath then rebuilds the cached path from four cubic Bezier
 * curves, moves it to the current position and passes it through pathChain.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class EllipseContent implements BaseKeyframeAnimation4.AnimationListener, PathProvider, CompositeListener3 {
    public final BaseKeyframeAnimation4<?, PointF> position;
    public final BaseKeyframeAnimation4<?, PointF> size;

    public final AnimationComposition composition;
    public final String name;
    public final ShapeContent shape;

    /**
     * True while path matches the current animation values; invalidate clears it and getPath sets
     * it after rebuilding.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final PathPainterChain pathChain = new PathPainterChain();

    /**
     * Hands both animations to the base layer and listens to them, so any change in size or
     * position leads to onUpdate.
     */
    public EllipseContent(final AnimationComposition lottieDrawable, com.bytedance.adsdk.lottie.ox.ox.b baseLayer, ShapeContent ellipseShape) {
        name = ellipseShape.getName();
        composition = lottieDrawable;
        size = ellipseShape.getSize().createAnimation();
        position = ellipseShape.getPosition().createAnimation();
        shape = ellipseShape;

        baseLayer.PfFYjĢPfFYjИĢ(size);
        baseLayer.PfFYjĢPfFYjИĢ(position);

        size.addListener(this);
        position.addListener(this);
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            AnimatableContent content = contentsBefore.get(i);
            if (content instanceof PathHandler) {
                PathHandler path = (PathHandler) content;
                if (path.getType() == com.bytedance.adsdk.lottie.ox.d.gh.dq.SIMULTANEOUSLY) {
                    pathChain.addHandler(path);
                    path.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        if (shape.isEmpty()) {
            pathValid = true;
            return path;
        }

        // x holds the full width and y the full height, despite the local name.
        PointF position = size.getValue();

        float halfWidth = position.x / 2f;
        float halfHeight = position.y / 2f;

        // 0.55228 is the usual control-point ratio for drawing a quarter ellipse as one cubic; a
        // width of 100 gives halfWidth 50 and aa of about 27.6.
        float aa = halfWidth * 0.55228F;
        float bb = halfHeight * 0.55228F;

        this.path.reset();
        // Both branches start at the top point; the hidden branch goes through the left side
        // first, the other through the right side first.
        if (shape.isHidden()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - aa, -halfHeight, -halfWidth, 0 - bb, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + bb, 0 - aa, halfHeight, 0, halfHeight);
            path.cubicTo(0 + aa, halfHeight, halfWidth, 0 + bb, halfWidth, 0);
            path.cubicTo(halfWidth, 0 - bb, 0 + aa, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + aa, -halfHeight, halfWidth, 0 - bb, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + bb, 0 + aa, halfHeight, 0, halfHeight);
            path.cubicTo(0 - aa, halfHeight, -halfWidth, 0 + bb, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - bb, 0 - aa, -halfHeight, 0, -halfHeight);
        }

        // The ellipse is built around the origin, then shifted so that its centre lands on the
        // position animation's value.
        PointF position2 = this.position.getValue();
        path.offset(position2.x, position2.y);
        path.close();
        // The chained handlers get the path after offset and close, so they see the final
        // coordinates.
        pathChain.draw(this.path);

        pathValid = true;
        return path;
    }

    @Override
    public void onUpdate() {
        invalidate();
    }

    /**
     * The next getPath call rebuilds the path because the cache flag is cleared here.
     */
    public final void invalidate() {
        pathValid = false;
        composition.invalidateSelf();
    }
}

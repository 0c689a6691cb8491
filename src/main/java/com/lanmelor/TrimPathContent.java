/*
 * Supplies a cached Path taken from a keyframe animation's current value. Animation updates mark
 * the cache invalid and invalidate the drawable, and the next getPath rebuilds it with even-odd
 * fill and passes it to the merger. setContents adds simultaneous trim paths from the preceding
 * contents to the merger and subscribes to them.
 */
package com.lanmelor;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimPathContent implements PathProvider, BaseKeyframeAnimation4.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final AnimationComposition lottieDrawable;
    public final BaseKeyframeAnimation4<?, Path> shapeAnimation;

    /**
     * True after getPath builds path; cleared by onPathChanged.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public TrimPathMerger pathMerger = new TrimPathMerger();

    public TrimPathContent(AnimationComposition lottieDrawable, com.lanmelor.BaseLayer baseLayer, ShapePathModel trimPath) {
        name = trimPath.getName();
        hidden = trimPath.isHidden();
        this.lottieDrawable = lottieDrawable;
        shapeAnimation = trimPath.getTrimPath().createAnimation();
        baseLayer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    public final void onPathChanged() {
        // Clearing the flag before invalidating makes the redraw's getPath rebuild instead of
        // returning the old path.
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();
        // A hidden shape caches an empty path and skips the merger.
        if (hidden) {
            pathValid = true;
            return path;
        }

        path.set(shapeAnimation.getCurrentValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        pathMerger.addPath(path);

        pathValid = true;

        return path;
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {

        for (int i = 0; i < contentsBefore.size(); i++) {
            AnimatableContent content = contentsBefore.get(i);
            if (content instanceof TrimPathContent2) {
                TrimPathContent2 trimPath = (TrimPathContent2) content;
                // Only SIMULTANEOUSLY trim paths are collected; other types and non-trim contents
                // are ignored, and contentsAfter is not read.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathMerger.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }


    }

    @Override
    public void onAnimationUpdate() {
        onPathChanged();
    }

    @Override
    public String getName() {
        return name;
    }
}

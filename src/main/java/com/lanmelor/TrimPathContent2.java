/*
 * Trim-path content that creates start, end and offset keyframe animations from a ShapeTrimPath,
 * registers them with the owning layer and exposes them with the path's name, hidden flag and trim
 * type. It forwards each update from any of the three animations to its own listeners, so code
 * that draws trimmed paths can register once and recompute whenever any trim value changes.
 */
package com.lanmelor;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent2 implements AnimatableContent, BaseKeyframeAnimation4.AnimationListener {
    public final boolean hidden;
    /**
     * Listeners are kept in insertion order, and a listener added twice is called twice per
     * update.
     */
    public final List<BaseKeyframeAnimation4.AnimationListener> listeners = new ArrayList();
    public final String name;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final BaseKeyframeAnimation<?, Float> start;
    public final ShapeTrimPath.Type type;

    public TrimPathContent2(BaseLayer layer, ShapeTrimPath trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        // Each call creates a separate animation object, which the getters below return.
        this.start = trimPath.getStart().createAnimation();
        this.end = trimPath.getEnd().createAnimation();
        this.offset = trimPath.getOffset().createAnimation();
        // Adding the animations to the layer lets it drive their progress.
        layer.addAnimation(this.start);
        layer.addAnimation(this.end);
        layer.addAnimation(this.offset);
        // All three animations report to the same method, so a change to any trim value causes one
        // fan-out.
        this.start.addUpdateListener(this::onAnimationUpdate);
        this.end.addUpdateListener(this::onAnimationUpdate);
        this.offset.addUpdateListener(this::onAnimationUpdate);
    }

    @Override // com.lanmelor.BaseKeyframeAnimation4.AnimationListener
    public void onAnimationUpdate() {
        // Index-based iteration over the live list; listeners are notified in the order they were
        // added.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onAnimationUpdate();
        }
    }

    public void addListener(BaseKeyframeAnimation4.AnimationListener listener) {
        this.listeners.add(listener);
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offset;
    }

    @Override // com.lanmelor.AnimatableContent
    public String getName() {
        return this.name;
    }

    public ShapeTrimPath.Type getType() {
        return this.type;
    }

    @Override // com.lanmelor.AnimatableContent
    public void setContents(List<AnimatableContent> list, List<AnimatableContent> list2) {
    }
}

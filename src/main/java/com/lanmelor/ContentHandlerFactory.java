/*
 * Immutable description of a repeater, made of a name, start and end keyframe animations, a
 * transform model and an enabled flag; toContent turns it into a RepeaterContent bound to the
 * given drawable and layer, passing itself so the content can read these fields.
 */
package com.lanmelor;

public class ContentHandlerFactory implements ContentModel {
    public final String name;
    public final FloatKeyframeAnimation2 startKeyframes;
    public final FloatKeyframeAnimation2 endKeyframes;
    public final AnimatableTransformModel policy;
    public final boolean enabled;

    public ContentHandlerFactory(String name, FloatKeyframeAnimation2 startKeyframes, FloatKeyframeAnimation2 endKeyframes, AnimatableTransformModel policy, boolean enabled) {
        this.name = name;
        this.startKeyframes = startKeyframes;
        this.endKeyframes = endKeyframes;
        this.policy = policy;
        this.enabled = enabled;
    }

    @Override // com.lanmelor.ContentModel
    public NamedNode toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new RepeaterContent(lottieDrawable, baseLayer, this);
    }
}

/*
 * Stores a name, two FloatKeyframeAnimation4 values and a ChainPolicy, and passes itself whole to
 * each RepeaterContent2 that create builds.
 */
package com.lanmelor;

public class ChainFactoryImpl implements ChainFactory {

    public final String name;
    public final FloatKeyframeAnimation4 first;
    public final FloatKeyframeAnimation4 second;
    public final ChainPolicy policy;

    public ChainFactoryImpl(
            String name,
            FloatKeyframeAnimation4 first,
            FloatKeyframeAnimation4 second,
            ChainPolicy policy) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.policy = policy;
    }

    @Override
    public TimelineNode create(AnimationContext ctx, BaseDrawable owner) {
        // Each call returns a new node, and all of them receive this same factory instance.
        return new RepeaterContent2(ctx, owner, this);
    }

}

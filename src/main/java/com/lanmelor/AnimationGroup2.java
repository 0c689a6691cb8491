/*
 * Turns a trim-path model into a node that holds three float keyframe animations and passes their
 * changes on to child containers. The constructor builds each animation from the model, adds it to
 * the layer and subscribes this group to it. A change in any of the three then calls
 * onValueChanged, which forwards the call to every entry of children in list order. name, flag and
 * type are copied once from the model.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import novel.animation.trim.TrimPathType;

/**
 * 持有三个浮点动画, 动画更新时通知所有子节点
 */
public class AnimationGroup2 implements NamedNode, ContentGroupContainer {
    /**
     * Nothing shown here adds to this list; while it is empty, onValueChanged does nothing.
     */
    public final List<ContentGroupContainer> children = new ArrayList<>();

    public final String name;

    public final boolean flag;

    public final TrimPathType type;

    public final BaseKeyframeAnimation2<?, Float> firstValue;

    public final BaseKeyframeAnimation2<?, Float> secondValue;

    public final BaseKeyframeAnimation2<?, Float> thirdValue;

    /**
     * Creates the three animations from data and adds each one to the layer.
     */
    public AnimationGroup2(BaseLayer layer, TrimPathModel data) {
        this.name = data.name;
        this.flag = data.flag;
        this.type = data.type;
        this.firstValue = data.firstValue.createAnimation();
        this.secondValue = data.secondValue.createAnimation();
        this.thirdValue = data.thirdValue.createAnimation();
        layer.addAnimation(this.firstValue);
        layer.addAnimation(this.secondValue);
        layer.addAnimation(this.thirdValue);

        this.firstValue.listeners.add(this);
        this.secondValue.listeners.add(this);
        this.thirdValue.listeners.add(this);
    }

    public BaseKeyframeAnimation2<?, Float> getSecondValue() {
        return this.secondValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onValueChanged() {
        for (int i2 = 0; i2 < this.children.size(); i2++) {
            this.children.get(i2).onValueChanged();
        }
    }

    @Override
    public void link(List<NamedNode> list, List<NamedNode> list2) {
    }

    public BaseKeyframeAnimation2<?, Float> getThirdValue() {
        return this.thirdValue;
    }

    public BaseKeyframeAnimation2<?, Float> getFirstValue() {
        return this.firstValue;
    }
}

/*
 * Builds a node that owns translate, scale and rotation float animations, each created from the
 * matching factory in an AnimationSpec. The constructor adds all three to the context's animation
 * list and subscribes this group as a listener on each. Updating the group passes update on to
 * every entry in children, in list order.
 */
package com.lanmelor;

import animation.trim.TrimPathType;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup implements Updatable, TimelineNode {


    /*===================================
     * variables 实例变量定义
     *==================================*/
    public final List<Updatable> children = new ArrayList<>();
    public final TrimPathType trimPathType_trimPathType;
    public final ValueCallback2<?, Float> rotationAnimation;
    public final ValueCallback2<?, Float> translateAnimation;
    public final ValueCallback2<?, Float> scaleAnimation;


    /*===================================
     * constructors 构造函数
     *==================================*/

    /**
     * 构造函数
     */
    public AnimationGroup(AnimationContext layer,  AnimationSpec spec) {
        String name = spec.name;
        this.trimPathType_trimPathType = spec.trimPathType;

        // The three animations are created in the order translate, scale, rotation, and they join
        // layer.animations in that same order.
        translateAnimation = spec.translateAnimation.createAnimation();
        scaleAnimation = spec.scaleAnimation.createAnimation();
        rotationAnimation = spec.rotationAnimation.createAnimation();
        //注册监听
        layer.animations.add(translateAnimation);
        layer.animations.add(scaleAnimation);
        layer.animations.add(rotationAnimation);
        translateAnimation.listeners.add(this);
        scaleAnimation.listeners.add(this);
        rotationAnimation.listeners.add(this);
    }

    public ValueCallback2<?, Float> getScaleAnimation() {
        return scaleAnimation;
    }

    /*===================================
     * public methods 公有方法定义
     *==================================*/
    @Override
    public void update() {
        for (int i = 0; i < children.size(); i ++) {
            children.get(i).update();
        }
    }

    @Override
    public void prepareTransitions(List<TimelineNode> parentSpecs, List<TimelineNode> targetSpecs) {
    }

    public ValueCallback2<?, Float> getRotationAnimation() {
        return rotationAnimation;
    }

    public ValueCallback2<?, Float> getTranslateAnimation() {
        return translateAnimation;
    }
}

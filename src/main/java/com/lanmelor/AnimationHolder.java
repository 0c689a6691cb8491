/*
 * Wraps exactly one of an Animator or a legacy view Animation, so callers can carry either kind in
 * a single object and check which field is non-null.
 */
package com.lanmelor;

import android.animation.Animator;
import android.view.animation.Animation;

public class AnimationHolder {
    public final Animator animator;
    public final Animation animation;

    public AnimationHolder(Animator animator) {
        this.animation = null;
        this.animator = animator;

        // The field is assigned before the check, but the exception stops the object being used,
        // so a holder never has both fields null.
        if(animator == null) {
            throw new IllegalStateException("Animator cannot be null");
        }
    }

    public AnimationHolder(Animation animation) {
        this.animation = animation;
        this.animator = null;

        if(animation == null) {
            throw new IllegalStateException("Animation cannot be null");
        }
    }
}

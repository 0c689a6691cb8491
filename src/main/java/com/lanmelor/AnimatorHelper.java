/*
 * Loads the four fragment transition animations described by a FragmentAnimator into public
 * fields, substituting the no_anim resource whenever the animator reports a resource id of 0. The
 * constructor goes through setAnimator, so all four fields are filled before construction returns.
 * Any later change of animator must also go through setAnimator to refresh them.
 * createChildAnimation depends on the loaded enter animation for its duration, while the no-op and
 * blank animations are built lazily and cached on first request.
 */
package com.lanmelor;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;

public final class AnimatorHelper {

    public Context context;
    public FragmentAnimator animator;

    /**
     * Each load method replaces its field with a freshly loaded Animation instance rather than
     * reusing the old one.
     */
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popExitAnimation;
    public Animation popEnterAnimation;
    public Animation noAnimation;
    public Animation blankAnimation;

    public AnimatorHelper(Context context, FragmentAnimator fragmentAnimator) {
        this.context = context;
        setAnimator(fragmentAnimator);
    }

    public final Animation loadPopExitAnimation() {
        // An id of 0 means the animator supplies no resource for this transition, so no_anim is
        // loaded instead and the field still receives a real Animation.
        if (animator.getPopExit() == 0) {
            popExitAnimation = AnimationUtils.loadAnimation(context, com.hz.wzsdk.common.fragmentation.R.anim.no_anim);
        } else {
            popExitAnimation = AnimationUtils.loadAnimation(context, animator.getPopExit());
        }
        return popExitAnimation;
    }

    public final Animation loadEnterAnimation() {
        if (animator.getEnter() == 0) {
            enterAnimation = AnimationUtils.loadAnimation(context, com.hz.wzsdk.common.fragmentation.R.anim.no_anim);
        } else {
            enterAnimation = AnimationUtils.loadAnimation(context, animator.getEnter());
        }
        return enterAnimation;
    }

    public final Animation loadPopEnterAnimation() {
        if (animator.getPopEnter() == 0) {
            popEnterAnimation = AnimationUtils.loadAnimation(context, com.hz.wzsdk.common.fragmentation.R.anim.no_anim);
        } else {
            popEnterAnimation = AnimationUtils.loadAnimation(context, animator.getPopEnter());
        }
        return popEnterAnimation;
    }

    public final Animation loadExitAnimation() {
        if (animator.getExit() == 0) {
            exitAnimation = AnimationUtils.loadAnimation(context, com.hz.wzsdk.common.fragmentation.R.anim.no_anim);
        } else {
            exitAnimation = AnimationUtils.loadAnimation(context, animator.getExit());
        }
        return exitAnimation;
    }

    /**
     * The four loads are independent of each other; what matters is that they run before
     * createChildAnimation reads enterAnimation's duration.
     */
    public void setAnimator(FragmentAnimator fragmentAnimator) {
        this.animator = fragmentAnimator;
        loadPopExitAnimation();
        loadEnterAnimation();
        loadPopEnterAnimation();
        loadExitAnimation();
    }

    /**
     * ViewPager 中可见的子 Fragment，或父 Fragment 正在移除时，返回与进入动画等长的空动画，否则返回 null
     */
    @Nullable
    public Animation createChildAnimation(Fragment fragment) {
        // The "android:switcher:" prefix matches the tags that FragmentPagerAdapter gives its
        // pages, so the first branch picks visible pager pages. The second branch picks shown
        // children of a parent fragment that is being removed.
        if ((fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:") && fragment.getUserVisibleHint())
                || (fragment.getParentFragment() != null && fragment.getParentFragment().isRemoving()
                && !fragment.isHidden())) {
            // The anonymous subclass overrides nothing, so it changes nothing on screen and only
            // occupies time; a 300 ms enter animation yields a 300 ms placeholder.
            Animation animation = new Animation() {
            };
            animation.setDuration(enterAnimation.getDuration());
            return animation;
        }
        return null;
    }

    public Animation getNoAnimation() {
        // Loaded once and then shared across calls, unlike the load methods, which reload on every
        // call.
        if (noAnimation == null) {
            noAnimation = AnimationUtils.loadAnimation(context, com.hz.wzsdk.common.fragmentation.R.anim.no_anim);
        }
        return noAnimation;
    }

    public Animation getBlankAnimation() {
        if (blankAnimation == null) {
            // An Animation with no overrides and the default duration of 0, so it ends as soon as
            // it starts.
            blankAnimation = new Animation() {
            };
        }
        return blankAnimation;
    }
}

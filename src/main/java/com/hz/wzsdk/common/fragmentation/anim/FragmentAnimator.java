package com.hz.wzsdk.common.fragmentation.anim;

/**
 * The four transition animation resources of a fragment (0: none). The getters keep the names
 * their callers use: enter, exit, pop enter and pop exit.
 */
public class FragmentAnimator {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /** The enter animation. */
    public int getEnter() {
        return enter;
    }

    /** The exit animation. */
    public int getExit() {
        return exit;
    }

    /** The pop enter animation. */
    public int getPopEnter() {
        return popEnter;
    }

    /** The pop exit animation. */
    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator setEnterAnim(int enter) {
        this.enter = enter;
        return this;
    }

    public FragmentAnimator setExitAnim(int exit) {
        this.exit = exit;
        return this;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}

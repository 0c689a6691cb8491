package com.bytedance.adsdk.ugeno.ox;

import android.view.View;

/**
 * Stand-in for a component of CSJ's ugeno template engine: the view it renders (kk), its corner
 * radius (r) and the progress of its running effect, 0 to 1 (l; the reveal effect reads it as t,
 * the ripple effect as ob) and its current transform: translation (ig, mp), scale (q, jy),
 * rotation (f, fw, cd) and alpha (gh), from which keyframe animations start.
 */
public class ox<T extends View> {
    public T view;
    public float cornerRadius;
    public float progress;
    public float translateX;
    public float translateY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    public float alpha = 1f;

    public T kk() {
        return view;
    }

    public float r() {
        return cornerRadius;
    }

    public float l() {
        return progress;
    }

    public float t() {
        return progress;
    }

    public float ob() {
        return progress;
    }

    public float ig() {
        return translateX;
    }

    public float mp() {
        return translateY;
    }

    public float q() {
        return scaleX;
    }

    public float jy() {
        return scaleY;
    }

    public float f() {
        return rotateX;
    }

    public float fw() {
        return rotateY;
    }

    public float cd() {
        return rotateZ;
    }

    public float gh() {
        return alpha;
    }
}

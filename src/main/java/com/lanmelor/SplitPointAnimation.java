package com.lanmelor;

import android.graphics.PointF;

import java.util.Collections;

/**
 * A point whose x and y are animated separately; both follow this animation's progress. One point
 * is reused for every result.
 */
public class SplitPointAnimation extends KeyframeAnimation<PointF, PointF> {
    public final PointF point = new PointF();
    public final KeyframeAnimation<Float, Float> xAnimation;
    public final KeyframeAnimation<Float, Float> yAnimation;

    public SplitPointAnimation(KeyframeAnimation<Float, Float> xAnimation, KeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe2<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue(), yAnimation.getValue());
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        return getValueAt(null, 0f);
    }

    @Override
    public PointF getValueAt(Keyframe2<PointF> keyframe, float keyframeProgress) {
        return point;
    }
}

/*
 * Fades the background of the activity's first decor child from transparent to a resource color
 * while a ValueAnimator runs. Each frame reads the animated fraction and blends the two colors
 * with the shared ArgbEvaluator.
 */
package com.lanmelor;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.example.novelaarmerge.R;

public class NovelFloatGuideColorUpdater implements ValueAnimator.AnimatorUpdateListener{
    public final ArgbEvaluator colorEvaluator;
    public final NovelFloatGuideActivity activity;

    public NovelFloatGuideColorUpdater(NovelFloatGuideActivity activity,
                                       ArgbEvaluator colorEvaluator) {
        this.activity = activity;
        this.colorEvaluator = colorEvaluator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View decorView = activity.getWindow().getDecorView();
        // If the decor view is not a ViewGroup or has no children, the frame is skipped.
        if (decorView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) decorView;
            if (container.getChildCount() > 0) {
                View targetView = container.getChildAt(0);
                float fraction = animation.getAnimatedFraction();
                // Fraction 0 gives transparent and 1 the full resource color, e.g. 0.5 gives a
                // half-way blend of alpha and channels; the end color is resolved again on every
                // frame.
                int evaluate = (int) colorEvaluator.evaluate(fraction, Color.TRANSPARENT,
                        NovelUtils4.getColorById(R.color.novel_color_a5000000));
                targetView.setBackgroundColor(evaluate);
            }
        }
    }
}

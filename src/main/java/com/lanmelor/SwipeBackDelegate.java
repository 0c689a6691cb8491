package com.lanmelor;

import android.view.View;

import androidx.annotation.FloatRange;

import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;

/**
 * Contract for swipe-back support: attaching a view, exposing the layout, setting the edge size, a
 * parallax offset from 0 to 1, and turning swiping on or off.
 */
public interface SwipeBackDelegate {

    View attachToSwipeBack(View view);

    SwipeBackLayout getSwipeBackLayout();

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);
    void setEdgeLevel(int widthPixel);
    void setParallaxOffset(@FloatRange(from = 0.0f, to = 1.0f) float offset); // 视差

    void setSwipeBackEnable(boolean enable);
}

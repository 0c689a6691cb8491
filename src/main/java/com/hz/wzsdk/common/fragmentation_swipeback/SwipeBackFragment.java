/*
 * Base fragment that forwards swipe-back setup and lifecycle events to a SwipeBackFragmentDelegate
 * built around this fragment. The delegate is created as a field, so it exists before any callback
 * arrives. In onCreate, onViewCreated and onHiddenChanged the fragment's own handling runs first
 * and then the delegate's. In onDestroyView the order is reversed. Subclasses wrap their content
 * view with attachToSwipeBack and tune the swipe edge, the parallax and whether swiping is on
 * through the setters.
 */
package com.hz.wzsdk.common.fragmentation_swipeback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;
import com.hz.wzsdk.common.fragmentation.anim.DefaultNoAnimator;
import com.hz.wzsdk.common.fragmentation.anim.FragmentAnimator;
import com.lanmelor.SwipeBackDelegate;

/**
 * Fragment that hands all swipe-back behaviour to SwipeBackFragmentDelegate. Each lifecycle
 * callback passes its arguments on unchanged.
 */
public class SwipeBackFragment extends SupportFragment implements SwipeBackDelegate {
    public final SwipeBackFragmentDelegate mDelegate = new SwipeBackFragmentDelegate(this);

    @Override
    public View attachToSwipeBack(View view) {
        return mDelegate.attachToSwipeBack(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        // The delegate runs before the superclass tears the view down.
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        // Either setEdgeLevel overload sets how far from the edge a swipe may start: a preset
        // level or an explicit width in pixels.
        mDelegate.setEdgeLevel(edgeLevel);
    }

    @Override
    public void setEdgeLevel(int widthPixel) {
        mDelegate.setEdgeLevel(widthPixel);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mDelegate.getSwipeBackLayout();
    }

    /**
     * 设置是否允许滑动
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        mDelegate.setSwipeBackEnable(enable);
    }

    @Override
    public void setParallaxOffset(@FloatRange(from = 0.0, to = 1.0) float offset) {
        // The offset must lie between 0 and 1, as the annotation declares.
        mDelegate.setParallaxOffset(offset);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Overrides SupportFragment so this fragment's transitions use DefaultNoAnimator.
        return new DefaultNoAnimator();
    }
}

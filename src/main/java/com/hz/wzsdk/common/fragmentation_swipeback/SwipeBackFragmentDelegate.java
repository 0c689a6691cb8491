package com.hz.wzsdk.common.fragmentation_swipeback;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;

/**
 * The fragment side of swipe-back (SwipeBackHelper is the activity side): the fragment's view is
 * put in a FragmentSwipeBackLayout, whose swipe from the left edge pops the fragment.
 */
public class SwipeBackFragmentDelegate {
    public final SupportFragment fragment;
    public FragmentSwipeBackLayout swipeBackLayout;

    public SwipeBackFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        swipeBackLayout = new FragmentSwipeBackLayout(fragment.getActivity());
        swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public View attachToSwipeBack(View view) {
        swipeBackLayout.attachToFragment(fragment, view);
        return swipeBackLayout;
    }

    /**
     * A view without a background gets the window's, so the fragment below does not show through
     * while this one is dragged away.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View content = view instanceof SwipeBackLayout ? ((SwipeBackLayout) view).getChildAt(0) : view;
        if (content == null || content.getBackground() != null) {
            return;
        }
        TypedArray a = fragment.requireActivity().getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowBackground});
        content.setBackground(a.getDrawable(0));
        a.recycle();
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden && swipeBackLayout != null) {
            swipeBackLayout.cancelDrag();
        }
    }

    public void onDestroyView() {
        if (swipeBackLayout != null) {
            swipeBackLayout.detachFragment();
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        swipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        swipeBackLayout.setEdgeLevel(widthPixel);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setParallaxOffset(float offset) {
        swipeBackLayout.setParallaxOffset(offset);
    }
}

/*
 * Adds edge-swipe back gestures to an activity. A SlideInfo holds the sizes and allowed edges,
 * setupTouch builds a SwipeTouchListener from it, and attach installs arrow icons on the window's
 * decor view. This helper is handed to that listener, and its onStateChanged and onScaleChanged
 * move and stretch the icon for the swiped edge. The fluent setters must run before setupTouch,
 * because attach reads their values once; release drops the references afterwards.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hz.lib.xui.widget.slideback.widget.SlideBackIconView;
import com.hz.lib.xui.widget.slideback.widget.SlideBackInterceptLayout;

/**
 * clz: 左右滑动返回功能帮助类
 **/
public class SlideBackHelper implements ReaderStateListener {

    public SlideBackIconView leftIcon, rightIcon;
    public Activity activity;

    public SlideInfo slideInfo;
    /**
     * When true, attach moves the decor view's content into a SlideBackInterceptLayout before
     * adding the icons.
     */
    public boolean interceptLayout;
    public PageTouchState listener;

    public SlideBackHelper(Activity activity) {
        this.activity = activity;
        this.interceptLayout = false;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Defaults scale with the screen: on a 1080x1920 display the back view is 480 px tall, the
        // maximum slide is 90 px and the side slide is 45 px. Only the left edge is enabled.
        this.slideInfo = new SlideInfo()
                .setBackViewHeight(dm.heightPixels / 4f)
                .setArrowSize((dpToPx(5f)))
                .setScreenWidth(dm.widthPixels)
                .setMaxSlideLength(dm.widthPixels / 12f)
                .setSideSlideLength(dm.widthPixels / 24f)
                .setDragRate(3f)
                .setAllowEdgeLeft(true)
                .setAllowEdgeRight(false);


    }


    public final void wrapDecorView(ViewGroup decorView, SlideBackInterceptLayout interceptLayout) {
        // Moves the decor view's first child into the intercept layout at full size and puts the
        // layout back into the decor view in its place.
        View child = decorView.getChildAt(0);
        decorView.removeView(child);
        interceptLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        decorView.addView(interceptLayout);
    }

    public final void unwrapDecorView(ViewGroup decorView) {
        // Expects the decor's first child to be a FrameLayout, as left by wrapDecorView; that
        // layout's first child goes back into the decor view.
        FrameLayout interceptLayout = (FrameLayout) decorView.getChildAt(0);
        decorView.removeView(interceptLayout);
        View child = interceptLayout.getChildAt(0);
        interceptLayout.removeView(child);
        decorView.addView(child);
    }

    public SlideBackHelper setEdgeMode(int edgeMode) {
        // Modes 0 and 1 each enable one edge and mode 2 enables both; any other value throws.
        switch (edgeMode) {
            case 0:
                slideInfo.setEdges(true, false);
                break;
            case 1:
                slideInfo.setEdges(false, true);
                break;
            case 2:
                slideInfo.setEdges(true, true);
                break;
            default:
                throw new RuntimeException("未定义的边缘侧滑模式值：" + "EdgeMode = " + edgeMode);


        }
        return this;
    }

    /**
     * 释放引用
     */
    @SuppressLint("ClickableViewAccessibility")
    public void release() {
        // Only references are cleared: views added by attach stay in the decor view, and its touch
        // listener stays set.
        activity = null;
        listener = null;
        leftIcon = null;
        rightIcon = null;
    }

    @Override
    public void onStateChanged(boolean isLeft, int offset) {
        if (isLeft) {
            positionIcon(leftIcon, offset);
        } else {
            positionIcon(rightIcon, offset);
        }
    }

    /**
     * @see #setupTouch()
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attach(PageTouchListener touchListener) {

        // Icons are created only for enabled edges, each sized from SlideInfo.
        if (slideInfo.isAllowEdgeLeft()) {
            leftIcon = new SlideBackIconView(activity);
            leftIcon.setBackViewHeight(slideInfo.getBackViewHeight());
            leftIcon.setArrowSize(slideInfo.getArrowSize());
            leftIcon.setMaxSlideLength(slideInfo.getMaxSlideLength());

        }

        if (slideInfo.isAllowEdgeRight()) {
            rightIcon = new SlideBackIconView(activity);
            rightIcon.setBackViewHeight(slideInfo.getBackViewHeight());
            rightIcon.setArrowSize(slideInfo.getArrowSize());
            rightIcon.setMaxSlideLength(slideInfo.getMaxSlideLength());
            rightIcon.setRotationY(180);//屏幕右边的图标箭头，需要倒置翻转180°
        }


        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // Wrapping happens before the icons are added, so the icons go directly into the decor
        // view after the intercept layout and are drawn above it.
        if (interceptLayout) {
            SlideBackInterceptLayout interceptLayout = new SlideBackInterceptLayout(activity);
            interceptLayout.setSideSlideLength(slideInfo.getSideSlideLength());
            wrapDecorView(decorView, interceptLayout);
        }
        if (slideInfo.isAllowEdgeLeft()) {
            decorView.addView(leftIcon);
        }
        if (slideInfo.isAllowEdgeRight()) {
            decorView.addView(rightIcon);
        }

        //自定义 触摸时间处理
        decorView.setOnTouchListener(touchListener);

    }


    //更改 返回图标的 位置
    public final void positionIcon(SlideBackIconView backIcon, int maskY) {
        // Centres the icon vertically on the touch point: with maskY 600 and a 480 px view, the
        // top margin becomes 360.
        int matchMarginForTop = (int) (maskY - backIcon.getBackViewHeight() / 2f);
        // Copying into new FrameLayout params keeps the icon's width and height while changing
        // only the top margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(backIcon.getLayoutParams());
        params.topMargin = matchMarginForTop;
        backIcon.setLayoutParams(params);
    }

    @Override
    public void onScaleChanged(boolean isLeft, float rate) {
        if (isLeft) {
            leftIcon.setSlideLength(rate);
        } else {
            rightIcon.setSlideLength(rate);
        }
    }

    public SlideBackHelper setMaxSlideLengthDp(float maxSlideLengthDP) {
        slideInfo.setMaxSlideLength(dpToPx(maxSlideLengthDP));
        return this;
    }

    public SlideBackHelper setListener(PageTouchState listener) {
        this.listener = listener;
        return this;
    }

    public final float dpToPx(float dp) {
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // At density 2.0, 5 dp gives 5 * 2 + 0.5 = 10.5.
        return dp * dm.density + 0.5f;
    }

    public SlideBackHelper setBackViewHeightDp(float height) {
        slideInfo.setBackViewHeight(dpToPx(height));
        return this;
    }

    public SlideBackHelper setArrowSizeDp(float arrowSizeDP) {
        slideInfo.setArrowSize(dpToPx(arrowSizeDP));
        return this;
    }


    /**
     * 会在 DecorView 触摸事件绑定一个 SwipeTouchListener，用于处理滑动事件
     * {@link #attach(PageTouchListener)},
     */
    public void setupTouch() {

        // The current listener field is captured here, so calling setListener or setEdgeCallback
        // after this has no effect on swipes.
        PageTouchListener listener = new SwipeTouchListener().attach(slideInfo, this.listener, this);
        attach(listener);

    }

    public SlideBackHelper setDragRateDp(float dragRateDp) {
        // Unlike the other Dp setters, the rate is stored as given, with no dp conversion.
        slideInfo.setDragRate(dragRateDp);
        return this;
    }

    public SlideBackHelper setSideSlideLengthDp(float lengthDp) {
        slideInfo.setSideSlideLength(dpToPx(lengthDp));
        return this;
    }

    public SlideBackHelper setInterceptLayout(boolean intercept) {
        interceptLayout = intercept;
        return this;
    }

    public SlideBackHelper setEdgeCallback(final Task edgeCallback) {
        // Replaces any listener set through setListener. Every state change runs the callback,
        // whatever the value of sta.
        listener = new PageTouchState() {
            @Override
            public void onStateChanged(int sta) {
                if (edgeCallback != null) {
                    edgeCallback.execute();
                }
            }
        };
        return this;
    }
}

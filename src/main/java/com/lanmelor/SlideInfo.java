/*
 * A mutable holder of side-slide layout settings. Each setter returns this, so calls chain, as in
 * new SlideInfo().setEdges(true, false).setDragRate(0.5f). The fields are public, so they can also
 * be set directly. Unset flags default to false and unset sizes to 0.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

/**
 * 侧滑布局信息相关类
 */
public class SlideInfo {

    /**
     * 是否支持左滑
     */
    public boolean mIsAllowEdgeLeft;

    /**
     * 是否支持右滑
     */
    public boolean mIsAllowEdgeRight;

    /**
     * 屏幕宽度
     */
    public float mScreenWidth;

    /**
     * 底层布局高度
     */
    public float mBackViewHeight;

    /**
     * 箭头大小
     */
    public float mArrowSize;

    /**
     * 侧滑长度
     */
    public float mSideSlideLength;

    /**
     * 阻尼系数
     */
    public float mDragRate;

    /**
     * 最大滑动长度
     */
    public float mMaxSlideLength;

    public boolean isAllowEdgeLeft() {
        return mIsAllowEdgeLeft;
    }

    /**
     * Returns the same instance so another setter can follow in one expression.
     */
    public SlideInfo setAllowEdgeLeft(boolean allowEdgeLeft) {
        this.mIsAllowEdgeLeft = allowEdgeLeft;
        return this;
    }

    public boolean isAllowEdgeRight() {
        return mIsAllowEdgeRight;
    }

    public SlideInfo setAllowEdgeRight(boolean allowEdgeRight) {
        this.mIsAllowEdgeRight = allowEdgeRight;
        return this;
    }

    /**
     * Equivalent to calling setAllowEdgeLeft and then setAllowEdgeRight, in a single call.
     */
    public SlideInfo setEdges(boolean allowLeft, boolean allowRight) {
        this.mIsAllowEdgeLeft = allowLeft;
        this.mIsAllowEdgeRight = allowRight;
        return this;
    }

    public float getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * Stored as given, with no check for zero, negative or unit mismatch. The same holds for every
     * float setter below.
     */
    public SlideInfo setScreenWidth(float screenWidth) {
        this.mScreenWidth = screenWidth;
        return this;
    }

    public float getBackViewHeight() {
        return mBackViewHeight;
    }

    public SlideInfo setBackViewHeight(float backViewHeight) {
        this.mBackViewHeight = backViewHeight;
        return this;
    }

    public float getArrowSize() {
        return mArrowSize;
    }

    public SlideInfo setArrowSize(float arrowSize) {
        this.mArrowSize = arrowSize;
        return this;
    }

    public float getSideSlideLength() {
        return mSideSlideLength;
    }

    public SlideInfo setSideSlideLength(float sideSlideLength) {
        this.mSideSlideLength = sideSlideLength;
        return this;
    }

    public float getDragRate() {
        return mDragRate;
    }

    /**
     * The value is not clamped to any range here.
     */
    public SlideInfo setDragRate(float dragRate) {
        this.mDragRate = dragRate;
        return this;
    }

    public float getMaxSlideLength() {
        return mMaxSlideLength;
    }

    /**
     * The parameter name starts with a capital letter but is an ordinary local value.
     */
    public SlideInfo setMaxSlideLength(float MaxSlideLength) {
        this.mMaxSlideLength = MaxSlideLength;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all eight fields, in an order different from their declaration order.
        return "SlideInfo{" +
                "mBackViewHeight=" + mBackViewHeight +
                ", mArrowSize=" + mArrowSize +
                ", mMaxSlideLength=" + mMaxSlideLength +
                ", mSideSlideLength=" + mSideSlideLength +
                ", mDragRate=" + mDragRate +
                ", mIsAllowEdgeLeft=" + mIsAllowEdgeLeft +
                ", mIsAllowEdgeRight=" + mIsAllowEdgeRight +
                ", mScreenWidth=" + mScreenWidth +
                '}';
    }
}

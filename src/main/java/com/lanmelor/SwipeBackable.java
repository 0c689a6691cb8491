package com.lanmelor;

import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;

/**
 * 需要支持滑动返回的时候实现此方式
 */
public interface SwipeBackable {
    /**
     * 获取滑动返回功能的layout
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 设置滑动返回支持的边缘区域
     */
    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    /**
     * 设置滑动返回支持的边缘区域
     */
    void setEdgeLevel(int widthPixel);

    /**
     * 尝试滑动返回的优先级
     */
    boolean swipeBackPriority();

    /**
     * 设置是否支持滑动返回
     */
    void setSwipeBackEnable(boolean enable);
}

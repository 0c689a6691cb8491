/*
 * Runs one inertial-scroll step per timer tick on a wheel view: each run adds a tenth of the
 * remaining distance (truncated, but at least one unit in its direction) to the view's total
 * scroll, posts handler message 1000 and subtracts the step. Once at most one unit remains, or a
 * non-looping wheel reaches its top or bottom bound, it cancels the scheduled task and posts
 * message 3000.
 */
package com.lanmelor;

import com.hz.lib.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动定时器
 */
public final class WheelScrollTask extends TimerTask {

    public int initialOffset;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet loaded initialOffset.
     */
    public int remainingOffset = Integer.MAX_VALUE;
    public int step;
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        // 需要滚动的总距离
        this.initialOffset = offset;
        // 定时器走动一次的距离.负数表示反向
        this.step = 0;
    }

    @Override
    public final void run() {
        // 第一步: remainingOffset 初始为 Integer.MAX_VALUE 时，取 initialOffset
        if (remainingOffset == Integer.MAX_VALUE) {
            remainingOffset = initialOffset;
        }
        // 第二步：每次走动的距离step=remainingOffset*0.1;
        // 结果为0时，按方向取 -1 或 1
        step = (int) (remainingOffset * 0.1f);
        // For example 25 gives step 2, while 9 truncates to 0 and becomes 1, and -9 becomes -1.
        if (step == 0) {
            if (remainingOffset < 0) {
                // 小于0时
                step = -1;
            } else {
                step = 1;
            }
        }
        // 剩余距离不超过1时停止滚动
        if (Math.abs(remainingOffset) <= 1) {
            wheelView.cancelScheduledTask();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            // 非循环模式下超出边界时，撤回这一步并停止滚动
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelScheduledTask();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            remainingOffset -= step;
        }

    }
}

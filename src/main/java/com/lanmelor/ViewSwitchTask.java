/*
 * Runnable that applies a tip popup's current state to its views through static accessors on
 * TipPopup. State 0 removes the tip view and any enabled arrows from the container. Any other
 * state chooses the top or bottom view, places the tip at the computed position, optionally
 * animates it, aligns the bottom arrow with the anchor, marks the tip shown and schedules message
 * 0 on the popup's handler after the auto-hide delay.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.reader.view.ArrowView;

public class ViewSwitchTask implements Runnable {

    public final TipPopup controller;

    public ViewSwitchTask(TipPopup controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int state = TipPopup.getState(controller);
        if (state == 0) {
            // 隐藏tipView
            TipPopup.getContainer(controller).removeView(TipPopup.getTipView(controller));
            // 隐藏上下箭头
            if (TipPopup.isTopArrowEnabled(controller) && TipPopup.getTopArrow(controller) != null) {
                TipPopup.getContainer(controller).removeView(TipPopup.getTopArrow(controller));
            }
            if (TipPopup.isBottomArrowEnabled(controller) && TipPopup.getBottomArrow(controller) != null) {
                TipPopup.getContainer(controller).removeView(TipPopup.getBottomArrow(controller));
            }
            return;
        }
        // Only state 1 selects the top view; any other nonzero value, such as 2, falls through to
        // the bottom view.
        TipPopup.setCurrentView(controller, state == 1
                ? TipPopup.getTopView(controller) : TipPopup.getBottomView(controller));
        if (state == 1) {
            // top
            if (TipPopup.getTopView(controller) instanceof ArrowView) {
                ((ArrowView) TipPopup.getTopView(controller)).setDirection(4);
            }
            // Hides the opposite view; the chosen view's visibility is left as it is.
            TipPopup.getBottomView(controller).setVisibility(View.GONE);
        } else {
            // bottom
            if (TipPopup.getBottomView(controller) instanceof ArrowView) {
                ((ArrowView) TipPopup.getBottomView(controller)).setDirection(2);
            }
            TipPopup.getTopView(controller).setVisibility(View.GONE);
        }
        // The container is made visible first and then hidden again when the popup asks for it, so
        // the hide flag takes precedence.
        TipPopup.getArrowContainer(controller).setVisibility(View.VISIBLE);
        if (TipPopup.isHideArrowContainer(controller)) {
            TipPopup.getArrowContainer(controller).setVisibility(View.GONE);
        }
        int[] position = TipPopup.calculatePosition(controller, state);
        // showing tip at the position
        TipPopup.getTipView(controller).setX(position[0]);
        TipPopup.getTipView(controller).setY(position[1]);
        TipPopup.getTipView(controller).setVisibility(View.VISIBLE);
        // 是否有动画效果（如有则设置终点位置）
        if (TipPopup.isAnimated(controller)) {
            // The offset y lies 11 dp plus the anchor height from the final y, below it for state
            // 1 and above it otherwise; e.g. with a 20 dp anchor the offset is 31 dp converted to
            // pixels, and both values go to updateArrowPosition.
            float y = state == 1 ? position[1] + ReaderHelper2.dpToPx(null,
                    11.0f + TipPopup.getAnchorHeight(controller))
                    : position[1] - ReaderHelper2.dpToPx(null,
                                    11.0f + TipPopup.getAnchorHeight(controller));

            TipPopup.updateArrowPosition(controller, TipPopup.getTipView(controller),
                    y, position[1]);
        }
        // 设置位于框之下的箭头
        if (TipPopup.isBottomArrowEnabled(controller) && TipPopup.getBottomArrow(controller) != null) {
            ViewGroup.LayoutParams llp =
                    TipPopup.getBottomArrow(controller).getLayoutParams();
            // 设置箭头的宽高
            llp.width = TipPopup.getAnchorView(controller).getMeasuredWidth();
            llp.height = TipPopup.getAnchorView(controller).getMeasuredHeight();
            TipPopup.getBottomArrow(controller).setLayoutParams(llp);
            // 箭头的位置
            int[] anchorViewLoc = new int[2];
            TipPopup.getAnchorView(controller).getLocationOnScreen(
                    anchorViewLoc);
            // parent container location on screen
            int[] containerViewLoc = new int[2];
            TipPopup.getContainer(controller).getLocationOnScreen(
                    containerViewLoc);
            // Subtracting the container's screen location turns the anchor's screen coordinates
            // into container coordinates, e.g. an anchor at (300, 900) in a container at (0, 80)
            // gives (300, 820).
            TipPopup.getBottomArrow(controller).setX(
                    anchorViewLoc[0] - containerViewLoc[0]);
            TipPopup.getBottomArrow(controller).setY(
                    anchorViewLoc[1] - containerViewLoc[1]);
        }
        TipPopup.setTipShown(controller, true);
        // Each run that shows the tip posts another delayed message 0; pending ones are not
        // removed here.
        TipPopup.getHandler(controller).sendEmptyMessageDelayed(0,
                TipPopup.getAutoHideDelay(controller));
    }
}

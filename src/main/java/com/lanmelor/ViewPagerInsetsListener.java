/*
 * Window-insets listener for a ViewPager that first lets the pager apply the insets, then
 * dispatches them to each page. It reports, per edge, the smallest inset left by the pager or any
 * page. The result is rebuilt with a builder chosen by API level.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.novel.viewpager.widget.ViewPager;

public class ViewPagerInsetsListener implements WindowInsetsListener {
    public final Rect insetsRect;
    public final ViewPager pager;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

    @Override
    public ConfigSource onApplyWindowInsets(View v, ConfigSource insets) {
        ConfigSource applied =
                ViewInsetsHelper.onApplyWindowInsets(v, insets);
        // Consumed insets are returned as they are, without reaching the children.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect insets1 = insetsRect;
        insets1.left = applied.getLeftInset();
        insets1.top = applied.getTopInset();
        insets1.right = applied.getRightInset();
        insets1.bottom = applied.getBottomInset();

        int numChildren = pager.getChildCount();
        // Each child gets the pager's applied insets, not what a sibling returned, and each edge
        // keeps the minimum. For example, top 48 with one child returning 0 reports 0. With no
        // children, the pager's own insets stand.
        for (int i = 0; i < numChildren; ++i) {
            View child = pager.getChildAt(i);

            ConfigSource childInsets =
                    ViewInsetsHelper.dispatchApplyWindowInsets(child, applied);
            insets1.left = Math.min(childInsets.getLeftInset(), insets1.left);
            insets1.top = Math.min(childInsets.getTopInset(), insets1.top);
            insets1.right = Math.min(childInsets.getRightInset(), insets1.right);
            insets1.bottom = Math.min(childInsets.getBottomInset(), insets1.bottom);
        }

        // Picks the builder by SDK level: one for R and up, one for Q, and one for older levels.
        int SDK_INT = Build.VERSION.SDK_INT;
        InsetsBuilder builder;
        if (SDK_INT >= Build.VERSION_CODES.R) {
            builder = new BaseConfigHolder(applied);
        } else if (SDK_INT >= Build.VERSION_CODES.Q) {
            builder = new BaseEncoder(applied);
        } else {
            builder = new LegacyInsetsBuilder(applied);
        }
        builder.setSystemWindowInsets(
                EdgeInsets.of(insets1));
        return builder.build();
    }
}

/*
 * On each global layout pass, refreshes the shimmer layout's visible-to-user state. It starts the
 * animation when auto start is on or the layout was visible before the refresh.
 */
package com.lanmelor;

import android.view.ViewTreeObserver;

import com.baidu.searchbox.ui.ShimmerFrameLayout;

/**
 * Global layout callback for {@link ShimmerFrameLayout}.
 */
public class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerLayoutListener(ShimmerFrameLayout shimmerLayout) {
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public void onGlobalLayout() {

    // Read before updating, so the decision uses the prior visibility.
    boolean oldIsVisibleToUser = ShimmerFrameLayout.isVisibleToUser(shimmerLayout);
    ShimmerFrameLayout.updateVisibleToUser(shimmerLayout);

    if (ShimmerFrameLayout.isAutoStart(shimmerLayout) || oldIsVisibleToUser) {
      shimmerLayout.startShimmerAnimation();
    }
  }
}

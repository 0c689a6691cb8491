/*
 * Click-result callback that refreshes the held shimmer view, ignoring the result value.
 */
package com.lanmelor;

import com.baidu.searchbox.ui.BdShimmerView;

public class ShimmerCallback implements ClickResultCallback {

    public final BdShimmerView view;

    public ShimmerCallback(BdShimmerView bdShimmerView) {
        view = bdShimmerView;
    }

    @Override
    public void onResult(boolean result) {
        view.updateShimmer();
    }
}

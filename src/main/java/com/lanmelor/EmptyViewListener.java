/*
 * Forwards each click result from a ClickResultCallback to the held empty view's
 * handleClickResult. The clicked flag is ignored.
 */
package com.lanmelor;

import com.baidu.searchbox.ui.CommonEmptyView;

public class EmptyViewListener implements ClickResultCallback {
    public final CommonEmptyView emptyView;

    @Override
    public void onResult(boolean clicked) {
        emptyView.handleClickResult();
    }

    public EmptyViewListener(CommonEmptyView emptyView) {
        this.emptyView = emptyView;
    }
}

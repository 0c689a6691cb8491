/*
 * On click, casts the target to ToolbarPresenter, which must be its actual type, and calls
 * handleClick only when its listener exists and isReady returns false.
 */
package com.lanmelor;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
    public final ConfigSource2 target;

    public OnClickHandler(ConfigSource2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ToolbarPresenter presenter = (ToolbarPresenter) this.target;
        final NativeAdAdapter adapter = presenter.listener;
        if (adapter != null && !adapter.isReady()) {
            presenter.handleClick();
        }
    }
}

package com.lanmelor;

import android.view.View;
import android.widget.PopupWindow;

import tips.popup.widget.core.PopupHolder;
import tips.popup.widget.core.PopupState;

public class PopupDismissListener extends ViewAttachListener3 {
    public final PopupHolder holder;

    public PopupDismissListener(PopupHolder popupHolder) {
        this.holder = popupHolder;
    }

    @Override
    public void onHide(View view) {
        // The content is hidden before it is dismissed or detached.
        this.holder.state.contentView.setVisibility(View.GONE);
        PopupState popupState = this.holder.state;
        PopupWindow popupWindow = popupState.popupWindow;
        if (popupWindow != null) {
            // A content view shown in a PopupWindow is dismissed through the window. Otherwise its
            // parent view is asked to apply the window insets again.
            popupWindow.dismiss();
        } else if (popupState.contentView.getParent() instanceof View) {
            ContentDispatcher.requestApplyInsets((View) this.holder.state.contentView.getParent());
        }
        this.holder.state.contentView.reset();
        // The callback must be set at this point. It is cleared right after, so each show needs a
        // new one.
        this.holder.state.callback.onDismiss(null);
        PopupState current = this.holder.state;
        current.callback = null;
        ContentDispatcher.requestApplyInsets(current.anchorView);
    }
}

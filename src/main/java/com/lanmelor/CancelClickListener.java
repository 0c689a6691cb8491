/*
 * Click listener that cancels through its TouchHandler owner: it removes pending what-1 messages
 * from the owner's handler, then calls the owner listener's onCancel, doing nothing when no
 * listener is set.
 */
package com.lanmelor;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final TouchHandler owner;

    public CancelClickListener(TouchHandler touchHandler) {
        this.owner = touchHandler;
    }

    @Override
    public void onClick(View view) {
        // AVOID NPE
        if (owner.listener != null) {
            owner.handler.removeMessages(1);
            owner.listener.onCancel();
        }
    }
}

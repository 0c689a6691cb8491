/*
 * Delivers a cancel signal on a Handler's thread. A message whose what is 1 first removes any
 * other queued what-1 messages from the controller's cancelHandler and then calls the controller's
 * CancelListener, if one is set. The controller is held weakly, so a message that arrives after
 * the controller has been collected does nothing, and any other what value is ignored.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CancelHandler extends Handler {
    /**
     * Stays weak so a pending message does not keep the controller reachable; a cleared or null
     * reference turns handleMessage into a no-op.
     */
    public WeakReference<ProgressDialogController> ownerRef;

    public CancelHandler(ProgressDialogController interceptor) {
        this.ownerRef = new WeakReference<>(interceptor);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        final ProgressDialogController interceptor = ownerRef == null ? null : ownerRef.get();
        if (interceptor != null) {
            int what = msg.what;
            switch (what) {
                case 1:
                    interceptor.cancelHandler.removeMessages(1);

                    CancelListener listener = interceptor.cancelListener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;
            }
        }
    }
}

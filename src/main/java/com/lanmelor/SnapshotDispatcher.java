/*
 * Routes download message snapshots through one shared instance: DirectFlowSnapshot instances go
 * synchronously to the listener, and all others are handed to a SnapshotThreadPool built around
 * that same listener. setListener must be called before dispatch, because until then both fields
 * are null and every snapshot is dropped.
 */
package com.lanmelor;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotDispatcher {

    public volatile SnapshotThreadPool receiver;
    public volatile SnapshotListener listener;


    public void dispatch(final MessageSnapshot snapshot) {

        // Direct snapshots go straight to the listener, the rest through the thread pool.
        if (snapshot instanceof DirectFlowSnapshot) {
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else if (receiver != null) {
            receiver.dispatch(snapshot);
        }

    }

    public void setListener(final SnapshotListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.receiver = null;
        } else {
            // Each non-null call builds a fresh pool with argument 5, while null disables both
            // routes.
            this.receiver = new SnapshotThreadPool(5, listener);
        }
    }

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    public static SnapshotDispatcher getInstance() {
        return SnapshotDispatcherHolder.getInstance();
    }


    public static final class SnapshotDispatcherHolder {
        public static final SnapshotDispatcher INSTANCE = new SnapshotDispatcher();

        public static SnapshotDispatcher getInstance() {
            return INSTANCE;
        }
    }
}

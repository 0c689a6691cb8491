package com.lanmelor;

public class ForwardingListener implements ReaderCallback4 {
    @Override
    public void onComplete() {
        PendingRequests.INSTANCE.flush();
    }

    public ForwardingListener(ListenerOwner owner) {
    }
}

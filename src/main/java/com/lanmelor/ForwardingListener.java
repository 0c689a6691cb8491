/*
 * Relays onComplete to AdCallbackHolder2.instance.onReady(); the constructor keeps nothing from
 * its argument.
 */
package com.lanmelor;

public class ForwardingListener implements ReaderCallback4 {
    @Override
    public void onComplete() {
        AdCallbackHolder2.instance.onReady();
    }

    public ForwardingListener(ListenerOwner owner) {
    }
}

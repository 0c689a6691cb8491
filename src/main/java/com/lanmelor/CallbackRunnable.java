/*
 * Runnable that, when run, sends the host's callback one message made of its type and tag joined
 * by a colon.
 */
package com.lanmelor;

public class CallbackRunnable implements Runnable {
    public final LayoutUtils host;
    public final int type;
    public final String tag;

    public CallbackRunnable(LayoutUtils host, int type, String tag) {
        this.host = host;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Does nothing when the host has no callback; type 3 with tag "load" sends "3:load".
        if (LayoutUtils.getCallback(host) != null)
            LayoutUtils.getCallback(host).notify(type + ":" + tag);
    }
}

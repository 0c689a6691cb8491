package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

import app.receiver.JsBroadcastReceiver;

/** The web pages' broadcast receivers registered so far (StatsReporter2.registerWebReceiver). */
public class JsReceiverRegistry {
    public static final JsReceiverRegistry INSTANCE = new JsReceiverRegistry();

    private final List<JsBroadcastReceiver> receivers = new ArrayList<JsBroadcastReceiver>();

    public synchronized void addReceiver(JsBroadcastReceiver receiver) {
        receivers.add(receiver);
    }

    public List<JsBroadcastReceiver> getReceivers() {
        return receivers;
    }
}

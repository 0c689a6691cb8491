/*
 * Adapts a JSON callback result into a message sent through SystemInfoProvider, tagged with the
 * key fixed at construction.
 */
package com.lanmelor;

public class ForwardingCallback2 implements JsonCallbackRunner.ResultCallback{
    public final SystemInfoProvider provider;
    public final String key;

    public ForwardingCallback2(SystemInfoProvider provider, String key) {
        this.provider = provider;
        this.key = key;
    }

    public void dispatch(String event) {
        SystemInfoProvider.sendMessage(provider, event, key);
    }

    /**
     * The result must be a String or null, or the cast throws ClassCastException.
     */
    @Override
    public void onResult(Object event) {
        dispatch((String)event);
    }
}

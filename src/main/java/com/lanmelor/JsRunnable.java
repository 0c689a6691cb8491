/*
 * Runnable that passes its stored script to the bridge's loadUrl when run.
 */
package com.lanmelor;

public class JsRunnable implements Runnable {

    public final JsBridge5 owner;
    public final String script;

    public JsRunnable(JsBridge5 owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public void run() {
        JsBridge5.loadUrlOn(owner, script);
    }
}

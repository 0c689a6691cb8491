/*
 * Passes JavaScript bridge calls through to the bridge held by the wrapped OrderPayloadImpl.
 */
package com.lanmelor;

public final class PageUrlBridge implements JsBridge6 {
    /**
     * Must be an OrderPayloadImpl, because both methods cast to it and otherwise throw
     * ClassCastException.
     */
    public final OrderPayload webView;

    public PageUrlBridge(OrderPayload webView) {
        this.webView = webView;
    }

    @Override
    public void callHandler(String handler, String params) {
        ((OrderPayloadImpl) webView).bridge.callHandler(handler, params);
    }

    @Override
    public String getCurrentPageUrl() {
        return ((OrderPayloadImpl) webView).bridge.getCurrentPageUrl();
    }
}

package com.lanmelor;

/**
 * The light browser's presenter as the listener its page's handler is bound to
 * (BrowserBridge.bindHandler).
 */
public class ContainerJsBridge implements BridgeCallback {
    public final BaseContainerPresenter presenter;

    public ContainerJsBridge(BaseContainerPresenter presenter) {
        this.presenter = presenter;
    }
}

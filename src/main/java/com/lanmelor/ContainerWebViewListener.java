package com.lanmelor;

/**
 * The light browser's presenter as the listener its web view is given.
 */
public class ContainerWebViewListener {
    public final BaseContainerPresenter presenter;

    public ContainerWebViewListener(BaseContainerPresenter presenter) {
        this.presenter = presenter;
    }
}

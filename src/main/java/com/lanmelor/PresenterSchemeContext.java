package com.lanmelor;

/**
 * The light browser's presenter as the context its page's scheme calls are handled in.
 */
public class PresenterSchemeContext implements SchemeContext {
    public final BaseContainerPresenter presenter;

    public PresenterSchemeContext(BaseContainerPresenter presenter) {
        this.presenter = presenter;
    }
}

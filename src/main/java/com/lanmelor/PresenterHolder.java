/*
 * Holds one presenter so release() can clear that presenter's disposables from outside it.
 */
package com.lanmelor;

public class PresenterHolder {
    public final BasePresenter<?> presenter;

    public PresenterHolder(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    public void release() {
        presenter.disposables.clear();
    }
}

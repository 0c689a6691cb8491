package com.lanmelor;

/** Written from its callers. */

public class RefreshPageAction extends com.lanmelor.BaseTask {
    public RefreshPageAction(app.reader.presenter.ReaderPresenter arg0) {
    }

}

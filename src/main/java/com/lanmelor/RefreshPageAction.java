package com.lanmelor;

/** Written from its callers: refreshes the reader's view. */

public class RefreshPageAction extends com.lanmelor.BaseTask {
    public RefreshPageAction(app.reader.presenter.ReaderPresenter arg0) {
        super(arg0);
    }

    @Override
    public void run(Object... params) {
        target.refreshReaderView();
    }

}

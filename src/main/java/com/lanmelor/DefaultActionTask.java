package com.lanmelor;

/** Written from its callers. */

public class DefaultActionTask extends com.lanmelor.BaseTask {
    public DefaultActionTask(app.reader.presenter.ReaderPresenter arg0) {
    }

}

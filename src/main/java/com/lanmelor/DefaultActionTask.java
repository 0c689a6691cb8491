package com.lanmelor;

/** Written from its callers: the reader's "exit" handler closes the reader. */

public class DefaultActionTask extends com.lanmelor.BaseTask {
    public DefaultActionTask(app.reader.presenter.ReaderPresenter arg0) {
        super(arg0);
    }

    @Override
    public void run(Object... params) {
        org.geometerplus.android.fbreader.FBReader reader = target.getFBReader();
        if (reader != null) {
            reader.finish();
        }
    }

}

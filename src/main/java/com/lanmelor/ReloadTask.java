package com.lanmelor;

/** Written from its callers: switches the reader to the colour profile themeKey and refreshes the reader's view. */

public class ReloadTask extends com.lanmelor.BaseTask {
    public final String themeKey;

    public ReloadTask(app.reader.presenter.ReaderPresenter presenter, String themeKey) {
        super(presenter);
        this.themeKey = themeKey;
    }

    @Override
    public void run(Object... params) {
        target.setColorProfile(themeKey);
        target.refreshReaderView();
    }
}

package com.lanmelor;

/** Written from its callers: steps the text style (the font size level the settings panel shows) by step. */

public class SaveTextSizeTask extends com.lanmelor.BaseTask {
    public final int step;

    public SaveTextSizeTask(app.reader.presenter.ReaderPresenter presenter, int step) {
        super(presenter);
        this.step = step;
    }

    @Override
    public void run(Object... params) {
        StyleManager styles = StyleManager.getInstance();
        styles.setStyleIndex(styles.getStyleIndex() + step);
    }
}

package com.lanmelor;

/** Written from its callers: sets the current text style's line spacing (161 close, 170 middle, 180 loose). */

public class LineSpaceAction extends com.lanmelor.BaseTask {
    public final int lineSpace;

    public LineSpaceAction(app.reader.presenter.ReaderPresenter presenter, int lineSpace) {
        super(presenter);
        this.lineSpace = lineSpace;
    }

    @Override
    public void run(Object... params) {
        StyleManager.getInstance().getCurrentStyle().rowSpacingStyle.setValue(lineSpace);
    }
}

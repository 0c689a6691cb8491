package com.lanmelor;

/** Written from its callers: a volume key turns the page forward or back (the page turn is the text engine's). */

public class VolumeKeyScrollAction extends com.lanmelor.BaseTask {
    public final boolean forward;

    public VolumeKeyScrollAction(app.reader.presenter.ReaderPresenter presenter, boolean forward) {
        super(presenter);
        this.forward = forward;
    }

    @Override
    public void run(Object... params) {
        target.forwardEvent(forward ? app.core.model.view.page.PageDirection.next : app.core.model.view.page.PageDirection.previous);
    }
}

package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

/**
 * A named reader action (the presenter's handlers map): subclasses say whether it can run now
 * (canRun/isEnabled) and what it does (execute); tryRun checks, then runs.
 */
public abstract class ConditionalAction extends BaseTask {

    public ConditionalAction(ReaderPresenter reader) {
        super(reader);
    }

    public abstract void execute(Object... params);

    @Override
    public void run(Object... params) {
        execute(params);
    }
}

package com.lanmelor;

import app.ui.menu.ToolbarView;

/** Shows the toolbar's tool 10 once its action data has arrived (posted to the toolbar view). */
public class ToolPostTask implements Runnable {
    public final ToolbarPresenter presenter;
    public final ActionInfo actionInfo;

    public ToolPostTask(ToolbarPresenter presenter, ActionInfo actionInfo) {
        this.presenter = presenter;
        this.actionInfo = actionInfo;
    }

    @Override
    public void run() {
        ToolbarView toolbar = ReaderToolbarHelper.getToolbarView(presenter);
        if (toolbar != null) {
            toolbar.setItemVisible(10, true);
        }
    }
}

package com.lanmelor;

import app.ui.menu.ToolbarView;

/**
 * Hands tool 7's action data (its count, num) to the toolbar: the tool is shown on the toolbar's
 * thread when the count is set.
 */
public class ResultDispatchTask implements Runnable {
    public final ToolbarPresenter presenter;
    public final String num;
    public final ActionInfo actionInfo;

    public ResultDispatchTask(ToolbarPresenter presenter, String num, ActionInfo actionInfo) {
        this.presenter = presenter;
        this.num = num;
        this.actionInfo = actionInfo;
    }

    @Override
    public void run() {
        final ToolbarView toolbar = ReaderToolbarHelper.getToolbarView(presenter);
        if (toolbar != null && num != null && !num.isEmpty()) {
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    toolbar.setItemVisible(7, true);
                }
            });
        }
    }
}

package com.lanmelor;

import android.view.View;

/**
 * Dismisses the end card through the static presenter on NovelAdDetailController. The constructor
 * argument is not kept.
 */
public class ControlClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        VideoEndCardPresenter presenter = NovelAdDetailController.videoPresenter;
        if (presenter != null) {
            presenter.dismissCard();
        }
    }

    public ControlClickListener(NovelAdDetailController controller) {}
}

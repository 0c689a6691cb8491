package com.lanmelor;

import android.view.View;

public class ViewClickForwarder implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The static presenter is read at click time; if none is set, nothing happens.
        VideoEndCardPresenter videoEndCardPresenter = NovelAdDetailController.activePresenter;
        if (videoEndCardPresenter != null) {
            videoEndCardPresenter.handleClick();
        }
    }

    public ViewClickForwarder(NovelAdDetailController controller) {
    }
}

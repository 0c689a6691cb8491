/*
 * Forwards a click on any view to the presenter in the static ListAdapter2.presenter field, read
 * at click time; nothing happens when it is null.
 */
package com.lanmelor;

import android.view.View;

public class ViewClickForwarder implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        VideoEndCardPresenter videoEndCardPresenter = ListAdapter2.presenter;
        if (videoEndCardPresenter != null) {
            videoEndCardPresenter.onHotAreaClick();
        }
    }

    public ViewClickForwarder(NovelAdDetailController controller) {
    }
}

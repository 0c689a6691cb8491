/*
 * Click handler that runs the title-link action of the static end-card presenter held by
 * NovelAdOverlayManager, doing nothing while that presenter is null.
 */
package com.lanmelor;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public DismissClickListener2(NovelAdOverlayManager manager) {
    }

    @Override
    public void onClick(View view) {
        VideoEndCardPresenter presenter = NovelAdOverlayManager.endCardPresenter;
        if (presenter != null) {
            presenter.clickTitleLink();
        }
    }
}

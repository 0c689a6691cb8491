package com.lanmelor;

import android.view.View;

/**
 * Hands a click on the detail ad's video cover to the static presenter on ListAdapter2, which
 * opens the ad link. The constructor argument is not kept.
 */
public class CoverClickListener2 implements View.OnClickListener {
    public CoverClickListener2(ListAdapter2 controller) {
    }

    @Override
    public void onClick(View view) {
        VideoEndCardPresenter presenter = ListAdapter2.presenter;
        if (presenter != null) {
            presenter.openAdLink();
        }
    }
}

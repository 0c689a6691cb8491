package com.lanmelor;

import android.view.View;

/**
 * Hands a click on the ad's detail button to the static presenter on ListAdapter2. The
 * constructor argument is not kept.
 */
public class ControlClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        VideoEndCardPresenter presenter = ListAdapter2.presenter;
        if (presenter != null) {
            presenter.onButtonClick();
        }
    }

    public ControlClickListener(ListAdapter2 controller) {}
}

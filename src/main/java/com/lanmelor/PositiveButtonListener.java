/*
 * Forwards every click to the dialog's positiveListener with the dialog and clicked view, so that
 * listener must be set first.
 */
package com.lanmelor;

import android.view.View;

public class PositiveButtonListener implements View.OnClickListener {

    public final NovelAlertDialog presenter;

    public PositiveButtonListener(
            NovelAlertDialog presenter
    ) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        this.presenter.positiveListener.onAction(this.presenter, view);
    }
}

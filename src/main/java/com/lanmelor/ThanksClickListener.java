package com.lanmelor;

/** Written from its callers. */

public class ThanksClickListener implements android.view.View.OnClickListener {
    public ThanksClickListener(com.lanmelor.ReaderPreferences arg0) {
    }

    @Override
    public void onClick(android.view.View arg0) {
    }
}

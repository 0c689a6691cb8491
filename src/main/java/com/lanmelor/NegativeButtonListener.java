package com.lanmelor;

/** Written from its callers. */

public class NegativeButtonListener implements android.view.View.OnClickListener {
    public NegativeButtonListener(com.lanmelor.NovelAlertDialog arg0) {
    }

    @Override
    public void onClick(android.view.View arg0) {
    }
}

package com.lanmelor;

/** Written from its callers. */

public class NeutralButtonListener implements android.view.View.OnClickListener {
    public NeutralButtonListener(com.lanmelor.NovelAlertDialog arg0) {
    }

    @Override
    public void onClick(android.view.View arg0) {
    }
}

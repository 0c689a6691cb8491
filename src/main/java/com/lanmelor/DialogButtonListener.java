package com.lanmelor;

/** Written from its callers. */

public class DialogButtonListener {
    public void onAction(com.lanmelor.NovelAlertDialog arg0, android.view.View arg1) {
    }

}

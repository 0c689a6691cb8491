package com.lanmelor;

/** Written from its callers. */

public class ClickCallback {
    public void onClick(android.view.View arg0, com.lanmelor.ClickEvent arg1) {
    }

}

package com.lanmelor;

/** Written from its callers. */

public class RightMenuClickListener {
    public RightMenuClickListener(com.lanmelor.ToolbarPresenter arg0) {
    }

}

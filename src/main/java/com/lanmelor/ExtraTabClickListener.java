package com.lanmelor;

/** Written from its callers. */

public class ExtraTabClickListener implements android.view.View.OnClickListener {
    public ExtraTabClickListener(com.lanmelor.TabViewFactory arg0) {
    }

    @Override
    public void onClick(android.view.View arg0) {
    }
}

package com.lanmelor;

/** Makes the indicator view of a tab; the default is a centred text of the item's title. */

public class TabViewFactory {
    public android.view.View createTabView(app.core.ui.base.HostActivity arg0, com.lanmelor.TabItem arg1) {
        android.widget.TextView view = new android.widget.TextView(arg0);
        view.setText(arg1.title != null ? arg1.title : arg1.label);
        view.setGravity(android.view.Gravity.CENTER);
        view.setSelected(arg1.selected);
        return view;
    }

    public Object tabHost;
}

package com.lanmelor;

import android.view.View;

public class ViewUpdateListener2 implements Callback6 {
    public final CommentClickHandler handler;
    public final View view;

    public ViewUpdateListener2(CommentClickHandler handler,
                               View view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onUpdate(Object resultObject) {
        // A comment item is bound into the view (posted to the main thread); a null result or
        // anything else is ignored.
        if (resultObject instanceof ReportItem) {
            handler.reportItem(view, (ReportItem) resultObject);
        }
    }
}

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
        // A null result is ignored; an object that is not an UpdateResult throws
        // ClassCastException.
        UpdateResult result = (UpdateResult) resultObject;
        if (result != null) {
            handler.updateView(view, result.getValue());
        }
    }
}

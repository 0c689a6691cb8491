package com.lanmelor;

import android.view.View;

/**
 * Long-click listener that ignores its constructor argument and never consumes the event.
 */
public class EmptyLongClickListener implements View.OnLongClickListener {

    public EmptyLongClickListener(ReaderPreferences tailView) {}

    @Override
    public boolean onLongClick(View v) {

        return false;
    }
}

/*
 * Adapts a View's accessibility pane title to the ViewProperty get, set and compare hooks.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

public final class PaneTitleProperty extends ViewProperty {
    public PaneTitleProperty(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override
    public Object getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    @Override
    public void setPaneTitle(View view, Object value) {
        // The value must be a CharSequence or null, otherwise the cast throws ClassCastException.
        view.setAccessibilityPaneTitle((CharSequence) value);
    }

    @Override
    public boolean valuesDiffer(Object oldValue, Object newValue) {
        // TextUtils.equals compares text content and treats two nulls as equal, so only a real
        // change in text counts as a difference.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}

package com.lanmelor;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A platform node info with the compat setters; info is the wrapped platform node.
 */
public class AccessibilityNodeInfoWrapper extends AccessibilityNodeInfoCompat {
    /** Where releases before API 28 keep the boolean properties (1 screen-reader focusable, 2 heading). */
    public static final String BOOLEAN_PROPERTY_KEY =
            "androidx.novel.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";

    public final AccessibilityNodeInfo info;

    @SuppressWarnings("deprecation")
    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
        this.info = info;
    }

    /** Sets or clears one boolean property bit in the node's extras. */
    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = getExtras();
        if (extras != null) {
            int booleanProperties = extras.getInt(BOOLEAN_PROPERTY_KEY, 0);
            booleanProperties &= ~property;
            booleanProperties |= value ? property : 0;
            extras.putInt(BOOLEAN_PROPERTY_KEY, booleanProperties);
        }
    }

    /** Sets the text and keeps its clickable spans, so they can be reached from the node. */
    public void setText(CharSequence text, View view) {
        setText(text);
        addSpansToExtras(text, view);
    }

    public void addAction(AccessibilityActionWrapper action) {
        addAction(action.action);
    }
}

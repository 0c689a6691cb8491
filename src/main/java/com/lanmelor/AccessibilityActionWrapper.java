package com.lanmelor;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * One accessibility action of a view, as AccessibilityNodeInfoWrapper adds it to a node.
 */
public class AccessibilityActionWrapper {
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public AccessibilityActionWrapper(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        this.action = action;
    }
}

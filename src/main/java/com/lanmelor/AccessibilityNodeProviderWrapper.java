package com.lanmelor;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * A view's accessibility node provider; provider is the platform AccessibilityNodeProvider.
 */
public class AccessibilityNodeProviderWrapper extends AccessibilityNodeProviderCompat {
    public final Object provider;

    public AccessibilityNodeProviderWrapper(Object provider) {
        super(provider);
        this.provider = provider;
    }
}

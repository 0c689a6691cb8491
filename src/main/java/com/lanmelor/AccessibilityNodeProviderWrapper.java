package com.lanmelor;

public interface AccessibilityNodeProviderWrapper {
}

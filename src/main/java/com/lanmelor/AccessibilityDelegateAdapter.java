package com.lanmelor;

public interface AccessibilityDelegateAdapter {
}

package com.lanmelor;

public interface AccessibilityActionWrapper {
}

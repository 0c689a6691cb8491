package com.lanmelor;

public class AccessibilityNodeInfoWrapper {
}

package com.lanmelor;

/**
 * Told about the end of AnalyticsTracker.uploadFiles; nothing calls it yet.
 */
public interface PermissionCallback3 {
}

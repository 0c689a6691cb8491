package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): told after a reported
 * error's upload whether it went through.
 */
public interface IUploadCallback {
    void afterUpload(boolean success);
}

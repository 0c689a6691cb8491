package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): extra user data the app
 * attaches to crash reports of a CrashType. The stand-in SDK reports no crashes, so none is read.
 */
public interface AttachUserData {
}

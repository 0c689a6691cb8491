package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): decides which crashes
 * are reported. The stand-in SDK reports no crashes, so none is asked.
 */
public interface ICrashFilter {
}

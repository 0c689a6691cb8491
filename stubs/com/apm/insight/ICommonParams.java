package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): the app's common report
 * parameters handed to the SDK at init. The stand-in SDK reads none of them.
 */
public interface ICommonParams {
}

package com.bytedance.services.apm.api;

/**
 * Stand-in for the APM SDK (not served by any registry): the HTTP service through which the SDK
 * sends its reports. The stand-in SDK sends none, so it declares no calls.
 */
public interface IHttpService {
}

package com.hz.sdk.core;

/**
 * The SDK's current API domain, as the domain check last chose it.
 */
public class CoreConfig {
    public static String baseUrl;
}

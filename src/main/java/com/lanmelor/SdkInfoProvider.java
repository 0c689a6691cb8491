package com.lanmelor;

/**
 * Values the web kernel SDK keeps under numeric keys. The framework WebView keeps none, so every
 * lookup answers its default.
 */
public class SdkInfoProvider {
    public static String getString(int key, String defaultValue) {
        return defaultValue;
    }
}

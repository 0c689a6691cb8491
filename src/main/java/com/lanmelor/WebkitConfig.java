package com.lanmelor;

/**
 * The web kernel's global settings, made before cookies are written. The framework WebView the
 * app uses needs no settings object, so making one sets nothing.
 */
public class WebkitConfig {
    public WebkitConfig() {
    }
}

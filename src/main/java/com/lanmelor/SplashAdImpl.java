package com.lanmelor;

/**
 * An Alliance splash ad; the handler that shows its container (VisibilityHandler) only holds it.
 */
public class SplashAdImpl {
}

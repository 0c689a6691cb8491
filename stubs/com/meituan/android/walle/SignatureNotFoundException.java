package com.meituan.android.walle;

/** Stand-in for Walle's exception (not served): the APK has no APK Signing Block. */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}

package com.lanmelor;

/**
 * State checks of the crash SDK (npth) made before it touches its own files.
 */
public class HashUtils {

    /**
     * The SDK's storage is ready once it knows the app context, from which its files directory
     * comes (CrashInit.attach sets it).
     */
    public static boolean isStorageReady() {
        return CrashInit.getContext() != null;
    }
}

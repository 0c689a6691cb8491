package com.lanmelor;

import android.annotation.SuppressLint;

/**
 * Helper class for loading the native library.
 */
public final class NativeLibLoader {
    public void loadLibrary(String libname) {
        System.loadLibrary(libname);
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public void loadLibraryFromPath(String libPath) {
        // System.load needs a full file path; loadLibrary takes a bare name.
        System.load(libPath);
    }
}

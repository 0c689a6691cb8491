package com.lanmelor;

import android.Manifest;

/**
 * Permission names grouped as they are asked for together.
 */
public final class Permissions {
    private Permissions() {
    }

    public static final class Group {
        private Group() {
        }

        /** Reading and writing shared storage. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

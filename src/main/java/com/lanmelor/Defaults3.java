package com.lanmelor;

import java.util.HashMap;

public abstract class Defaults3 {
    static {
        new HashMap<>();
    }

    /**
     * Both methods return constants and read no state.
     */
    public static boolean isDefaultEnabled() {
        return true;
    }

    public static String getDefaultString() {
        return "";
    }

    /** Nothing to load: the API list handed out is the fixed default. */
    public static void prepare() {
    }
}

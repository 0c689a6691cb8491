/*
 * Shared key string under which the app's foreground flag is stored.
 */
package com.lanmelor;

public class AppStateKeys {
    public static final String FOREGROUND_KEY = "is_foreground";
}

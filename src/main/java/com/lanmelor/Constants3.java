/*
 * Exposes one shared SkinPrefs built with a null argument as a default.
 */
package com.lanmelor;

public abstract class Constants3 {
    public static final SkinPrefs DEFAULT_INSTANCE = new SkinPrefs(null);
}

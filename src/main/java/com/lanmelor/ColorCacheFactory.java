/*
 * Static factory that returns a new, stateless instance on every call to create.
 */
package com.lanmelor;

public final class ColorCacheFactory {
    public static ColorCacheFactory create(int sdk) {
        return new ColorCacheFactory();
    }
}

/*
 * Holds a map from any key to named float arrays, created empty.
 */
package com.lanmelor;

import java.util.HashMap;

public class MatrixCache {
    public MatrixCache() {
        cache = new HashMap<>();
    }

    public HashMap<Object, HashMap<String, float[]>> cache;
}

/*
 * BaseCallback whose getName always returns null.
 */
package com.lanmelor;

public class NullNameProvider implements BaseCallback {

    public String getName() {
        return null;
    }
}

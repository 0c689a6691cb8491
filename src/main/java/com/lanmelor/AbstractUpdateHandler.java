/*
 * Base type whose onUpdate hook does nothing unless a subclass overrides it.
 */
package com.lanmelor;

public abstract class AbstractUpdateHandler {
    public void onUpdate() {
    }
}

/*
 * Implements EventHandler with no members of its own, and its constructor ignores the int
 * argument.
 */
package com.lanmelor;

public class FallbackEventHandler implements EventHandler {
    public FallbackEventHandler(int i) {
    }
}

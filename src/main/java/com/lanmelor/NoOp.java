/*
 * Holds a static run method whose body is empty, so calling it has no effect.
 */
package com.lanmelor;

public class NoOp {
    public static void run() {
    }
}

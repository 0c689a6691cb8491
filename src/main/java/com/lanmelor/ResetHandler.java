/*
 * Provides a reset() method whose body performs no action.
 */
package com.lanmelor;

public class ResetHandler {

    public void reset() {

    }
}

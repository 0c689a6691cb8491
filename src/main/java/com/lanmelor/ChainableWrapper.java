/*
 * Subclass of AdContainer whose create returns this same instance instead of a new one.
 */
package com.lanmelor;

public class ChainableWrapper extends AdContainer {

    @Override
    public AdContainer create() {
        return this;
    }

}

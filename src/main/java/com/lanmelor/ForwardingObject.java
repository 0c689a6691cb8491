package com.lanmelor;

/**
 * An object that hands its calls on to a delegate; its string form is the delegate's.
 */
public abstract class ForwardingObject {

    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}

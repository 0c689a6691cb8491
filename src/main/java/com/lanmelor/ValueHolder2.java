/*
 * Interface for an object that holds one untyped value callers can read and replace.
 */
package com.lanmelor;

public interface ValueHolder2 {
    public Object getValue();

    public void setValue(Object obj);
}

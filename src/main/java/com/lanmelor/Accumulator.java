/*
 * Declares a long counter that can be added to, incremented and summed.
 */
package com.lanmelor;

@NonnullByDefault
public interface Accumulator
{
    public abstract void add(long v);

    public abstract void increment();

    public abstract long sum();
}

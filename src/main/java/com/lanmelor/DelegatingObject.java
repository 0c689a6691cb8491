/*
 * Abstract base whose toString prints the object that subclasses return from delegate().
 */
package com.lanmelor;

@NonnullByDefault3
@PlatformCompatible
public abstract class DelegatingObject {
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}

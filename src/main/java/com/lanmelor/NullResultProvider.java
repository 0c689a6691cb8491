/*
 * ValueResolver whose resolve returns null for every input.
 */
package com.lanmelor;

public final class NullResultProvider implements ValueResolver {
    @Override
    public Object resolve(Keyframe5 scheme) {
        return null;
    }
}

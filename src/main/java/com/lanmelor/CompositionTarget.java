package com.lanmelor;

/**
 * The object that a nested configuration element is being built for.
 */
public class CompositionTarget {
    public final Object target;

    public CompositionTarget(Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}

package com.lanmelor;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * A state, the function that updates it with a new value, and the supplier of that value.
 */
public class StateHolder<S, V> {
    public S state;
    public BiFunction<S, V, ?> updater;
    public Supplier<V> stateSupplier;
}

package com.lanmelor;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Adds no members; exists only as a type over AbstractFuture.
 */
@ConcurrencyMarker
@ConditionMarker
@GwtCompatible(emulated = true)
public abstract class EmulatedFuture<V> extends AbstractFuture<V> {

}

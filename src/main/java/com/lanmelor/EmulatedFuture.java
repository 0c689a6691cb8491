package com.lanmelor;

/**
 * Adds no members; exists only as a type over AbstractFutureBase.
 */
@ConcurrencyMarker
@ConditionMarker
@GwtCompatible(emulated = true)
public abstract class EmulatedFuture<V> extends AbstractFutureBase<V> {

}

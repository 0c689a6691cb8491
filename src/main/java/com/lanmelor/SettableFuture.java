/*
 * A future whose result is supplied from outside. The create method returns a new instance, and
 * set, setException and setFuture all pass straight to the base class, which decides what each of
 * them returns.
 */
package com.lanmelor;

@PlatformCompatible
@ConcurrencyMarker
public final class SettableFuture<V> extends FutureBase.SettableBase<V> {

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    @Unchecked
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }

    @Override
    @Unchecked
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    @Unchecked
    public boolean set(@Nullable V v) {
        return super.set(v);
    }
}

/*
 * Declares an asynchronous transform from an input to a ListenableFuture output; apply may throw.
 */
package com.lanmelor;

@Compatibility
@PlatformCompatible
public interface AsyncFunction<I, O> {

    ListenableFuture<O> apply(@Nullable2 I input) throws Exception;
}

/*
 * Wraps a Composition so that each call yields a new CompositionResult for it.
 */
package com.lanmelor;

import java.util.concurrent.Callable;

public final class SourceWrapperCallable implements Callable {

    public final Composition source;

    public SourceWrapperCallable(Composition source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return new CompositionResult<>(source);
    }
}

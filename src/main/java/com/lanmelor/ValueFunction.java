package com.lanmelor;

import javax.annotation.CheckForNull;

/**
 * Generic one-argument function from F to T that also redeclares equals with a nullable argument.
 */
@NonnullByDefault
@PlatformCompatible
public interface ValueFunction<F, T> {
    @BindingAnnotation
    T apply(@BindingAnnotation F f);

    @Override // java.lang.Object
    boolean equals(@CheckForNull Object obj);
}

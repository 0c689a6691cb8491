/*
 * Generic supplier contract whose single get method yields a value of type T.
 */
package com.lanmelor;

@NonnullByDefault
@PlatformCompatible
public interface Supplier3<T> {

    @BindingAnnotation
    T get();
}

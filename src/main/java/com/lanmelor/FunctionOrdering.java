/*
 * Ordering that maps each input through a function and compares the results with a wrapped
 * ordering. Both parts must be non-null, and equality, hashing and toString are all derived from
 * the pair.
 */
package com.lanmelor;

import java.io.Serializable;

import javax.annotation.CheckForNull;

@CompatibilityMarker
@GwtCompatible(serializable = true)
public final class FunctionOrdering<F, T> extends BaseOrdering<F> implements Serializable {
    private static final long serialVersionUID = 0;
    public final ValueFunction<F, ? extends T> function;
    public final BaseOrdering<T> ordering;

    public FunctionOrdering(ValueFunction<F, ? extends T> function, BaseOrdering<T> ordering) {
        this.function = Preconditions.checkNotNull(function);
        this.ordering = Preconditions.checkNotNull(ordering);
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionOrdering)) {
            return false;
        }
        FunctionOrdering functionOrdering = (FunctionOrdering) obj;
        return this.function.equals(functionOrdering.function) && this.ordering.equals(functionOrdering.ordering);
    }

    @Override
    public int compare(@NullableAnnotation F left, @NullableAnnotation F right) {
        // Each side is mapped once per call. With a length function, for example, "bb" against "a"
        // returns whatever the inner ordering gives for 2 against 1. Null inputs are passed to the
        // function unchanged.
        return this.ordering.compare(this.function.apply(left), this.function.apply(right));
    }

    @Override
    public int hashCode() {
        return Objects2.hashCode(this.function, this.ordering);
    }

    @Override
    public String toString() {
        return this.ordering + ".onResultOf(" + this.function + ")";
    }
}

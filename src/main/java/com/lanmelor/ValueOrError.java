/*
 * Holds either a value or an error: each constructor sets one field and leaves the other null.
 */
package com.lanmelor;

import java.util.Arrays;

public final class ValueOrError<V> {

    public final V value;
    public final Throwable error;

    public ValueOrError(V value) {
        this.value = value;
        this.error = null;
    }

    public ValueOrError(Throwable error) {
        this.error = error;
        this.value = null;
    }

    public Throwable getError() {
        return error;
    }

    public V getValue() {
        return value;
    }

    // Errors are compared by their string form
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ValueOrError<?>))
            return false;

        ValueOrError<V> otherValueOrError = (ValueOrError<V>) other;
        // Equal when this value is non-null and equals the other's value, or when both errors are
        // non-null and match; two instances with null values and null errors are equal only if
        // they are the same object.
        if (getValue() != null && getValue().equals(otherValueOrError.getValue()))
            return true;
        if (getError() != null && otherValueOrError.getError() != null) {
            return getError().toString().equals(otherValueOrError.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the value together with the error's string, the same form that equals compares.
        return Arrays.hashCode(new Object[] { getValue(), getError() == null ? null : getError().toString() });
    }
}

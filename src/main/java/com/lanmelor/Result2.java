/*
 * Carries either a value or a Throwable as the outcome of an operation, with the other field left
 * null.
 */
package com.lanmelor;

import java.util.Arrays;

public final class Result2<V> {
    public final V value;
    public final Throwable error;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Result2)) {
            return false;
        }

        Result2 otherResult = (Result2) other;
        if (this.value != null && this.value.equals(otherResult.value)) {
            return true;
        } else {
            return this.error != null && otherResult.error != null && this.error.toString().equals(otherResult.error.toString());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the value together with the error's toString text, matching how equals compares
        // errors.
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public Result2(V value) {
        this.value = value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }

}

package com.lanmelor;

/**
 * Makes the {@link TypeAdapter} for a type, or answers null when it does not handle that type.
 */
public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson2 gson, TypeToken2<T> type);
}

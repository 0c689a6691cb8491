package com.lanmelor;

public interface EventSink<T> {
    /** Receives the answer: the result object, or "" when there is none. */
    default void emit(Object value) {
    }
}

package com.lanmelor;

/**
 * Base of the reader's text elements: each element keeps the element it was built from.
 *
 * @param <T> element type
 */
public abstract class BaseTextElement<T extends BaseTextElement<T>> {
    protected final T parent;

    protected BaseTextElement(T parent) {
        this.parent = parent;
    }
}

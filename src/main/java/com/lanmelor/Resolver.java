package com.lanmelor;

/**
 * Adds a view conversion and a value accessor to ContextProvider.
 */
public interface Resolver extends ContextProvider {
    Object convert(Object view);
    Object value();
}

package com.lanmelor;

/**
 * Supplies a service instance.
 */
public interface ServiceProvider<T> {
    T getService();
}

/*
 * Abstract base whose subclasses each supply a string key through getKey().
 */
package com.lanmelor;

public abstract class StringProvider {
    public abstract String getKey();
}

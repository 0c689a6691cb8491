/*
 * Abstract base type that carries one public, mutable timestamp value.
 */
package com.lanmelor;

public abstract class FieldReader {
    public long timestamp;
}

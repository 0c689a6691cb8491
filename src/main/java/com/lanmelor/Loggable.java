package com.lanmelor;

/**
 * Marks a type whose instances describe themselves in logs.
 */
public interface Loggable {
}

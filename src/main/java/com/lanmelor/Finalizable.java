package com.lanmelor;

/**
 * Marks a reference that is cleaned up once its referent has been collected.
 */
public interface Finalizable {
}

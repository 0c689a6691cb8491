/*
 * Abstract base type with no members; it cannot be instantiated directly.
 */
package com.lanmelor;

public abstract class BaseChapterState {
}

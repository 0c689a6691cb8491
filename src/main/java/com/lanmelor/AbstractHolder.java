/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.lanmelor;

public abstract class AbstractHolder {
}

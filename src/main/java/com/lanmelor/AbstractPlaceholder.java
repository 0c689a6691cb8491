/*
 * An empty abstract class with no fields, constructors or methods.
 */
package com.lanmelor;

public abstract class AbstractPlaceholder {
}

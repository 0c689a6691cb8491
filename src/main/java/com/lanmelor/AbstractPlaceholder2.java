/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package com.lanmelor;

public abstract class AbstractPlaceholder2 {
}

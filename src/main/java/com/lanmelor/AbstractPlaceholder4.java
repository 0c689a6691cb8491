/*
 * Empty abstract base class with no members, available only for subclasses to extend.
 */
package com.lanmelor;

public abstract class AbstractPlaceholder4 {
}

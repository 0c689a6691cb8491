/*
 * Declares an empty abstract base type with no fields or methods to inherit.
 */
package com.lanmelor;

 abstract public class AbstractBase4 {
}

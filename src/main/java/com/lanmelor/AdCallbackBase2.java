/*
 * Declares an empty abstract class in the com.lanmelor package, with no members.
 */
package com.lanmelor;

public abstract class AdCallbackBase2 {
}

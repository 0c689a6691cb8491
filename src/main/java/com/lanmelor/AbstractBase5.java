/*
 * Declares an empty abstract base class with no members.
 */
package com.lanmelor;

public abstract class AbstractBase5 {
}

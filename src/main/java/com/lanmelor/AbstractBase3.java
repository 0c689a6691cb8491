/*
 * Declares an empty abstract base class, so subclasses gain no fields or methods from it.
 */
package com.lanmelor;

public abstract class AbstractBase3 {

}

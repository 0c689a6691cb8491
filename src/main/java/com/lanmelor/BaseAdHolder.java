/*
 * Declares an empty abstract class that holds no state and defines no methods of its own.
 */
package com.lanmelor;

public abstract class BaseAdHolder {

}

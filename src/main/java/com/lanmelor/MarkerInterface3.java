/*
 * Empty interface; implementing it adds no methods to a type.
 */
package com.lanmelor;

public interface MarkerInterface3 {

}

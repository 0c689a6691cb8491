/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.lanmelor;

abstract public interface Marker2 {

}

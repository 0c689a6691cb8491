/*
 * Empty marker interface with no methods.
 */
package com.lanmelor;

public interface Marker35 {

}

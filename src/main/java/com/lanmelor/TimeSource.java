/*
 * Declares a one-method contract whose implementers supply a stamp as a long value.
 */
package com.lanmelor;

public interface TimeSource {

  long getStamp();

}

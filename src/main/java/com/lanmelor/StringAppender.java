/*
 * Contract for objects that write their text form into a caller-supplied StringBuilder.
 */
package com.lanmelor;

public interface StringAppender {
  void appendTo(StringBuilder builder);
}

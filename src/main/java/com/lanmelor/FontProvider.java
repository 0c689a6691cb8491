/*
 * One-method lookup that turns a font name into a LogBackend.
 */
package com.lanmelor;

public interface FontProvider {

  LogBackend loadFont(String name);
}

/*
 * Loggable type that also exposes a title string.
 */
package com.lanmelor;

public interface Titled extends Loggable {
    String getTitle();
}

/*
 * Declares a Startable check of whether a file matches a given value.
 */
package com.lanmelor;

import java.io.File;

public interface FileMatcher<E> extends Startable {
    boolean matches(File file, E e);
}

/*
 * Declares an empty final class with no members or behavior.
 */
package com.lanmelor;

public final class EmptyMarker9 {
}

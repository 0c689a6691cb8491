/*
 * Declares an empty final class with no members at all.
 */
package com.lanmelor;

public final class Markers {



}

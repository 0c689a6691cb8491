/*
 * Abstract class with no members, usable only through subclasses.
 */
package com.lanmelor;

public abstract class TapGestureMapper {
}

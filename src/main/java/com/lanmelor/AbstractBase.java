/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package com.lanmelor;

public abstract class AbstractBase {}

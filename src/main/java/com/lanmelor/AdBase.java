/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.lanmelor;

public abstract class AdBase {}

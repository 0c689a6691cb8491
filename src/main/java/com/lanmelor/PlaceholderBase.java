/*
 * An empty abstract class with no members.
 */
package com.lanmelor;

public abstract class PlaceholderBase {}

/*
 * Declares a class with no members of its own.
 */
package com.lanmelor;

public class EmptyPlaceholder2 {
}

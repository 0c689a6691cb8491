/*
 * Declares no fields, constructors or methods, so its instances carry no state.
 */
package com.lanmelor;

public class EmptyPlaceholder {
}

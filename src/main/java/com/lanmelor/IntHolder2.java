/*
 * Mutable holder for a single int, shared by reference.
 */
package com.lanmelor;

public class IntHolder2 {
    public int value;
}

/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.lanmelor;

public interface MarkerInterface4 {
}

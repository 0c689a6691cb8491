/*
 * Empty interface; implementing types gain no members from it.
 */
package com.lanmelor;

public interface MarkerInterface2 {

}

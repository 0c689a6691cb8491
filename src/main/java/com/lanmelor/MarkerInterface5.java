/*
 * Declares no members of its own and only extends ContextProvider.
 */
package com.lanmelor;

public interface MarkerInterface5 extends ContextProvider {

}

/*
 * Declares an empty marker interface with no methods.
 */
package com.lanmelor;

public interface Tag {

}

/*
 * Empty sub-interface of BaseListener that adds no members of its own.
 */
package com.lanmelor;

public interface ExtendedListener extends BaseListener {

}

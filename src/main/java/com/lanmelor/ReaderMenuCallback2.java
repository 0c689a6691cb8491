/*
 * Interface that adds no members beyond those of EmptyMarker2.
 */
package com.lanmelor;

public interface ReaderMenuCallback2 extends EmptyMarker2 {}

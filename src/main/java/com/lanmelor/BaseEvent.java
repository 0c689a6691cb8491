/*
 * Abstract event base that adds nothing beyond implementing EmptyMarker2.
 */
package com.lanmelor;

public abstract class BaseEvent implements EmptyMarker2 {}

/*
 * Implements EmptyMarker2 without adding any members, giving that interface a concrete type.
 */
package com.lanmelor;

public class NoOpListener2 implements EmptyMarker2 {
}

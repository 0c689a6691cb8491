/*
 * Annotation type with no members, itself marked with @PlatformCompatible.
 */
package com.lanmelor;

@PlatformCompatible
public @interface MarkerAnnotation3 {
}

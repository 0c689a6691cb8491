/*
 * Empty abstract class whose only content is its three annotations.
 */
package com.lanmelor;

@ConditionMarker
@Compatibility
@PlatformCompatible(emulated = true)
public abstract class AbstractMarker2 {
}

/*
 * Empty class that carries only the compatibility and emulation marker annotations.
 */
package com.lanmelor;

@CompatibilityMarker
@EmulationMarker(emulated = true)
public class Placeholder2 {
}

/*
 * An empty abstract base type that carries the non-null-by-default and emulated cross-platform
 * annotations.
 */
package com.lanmelor;

@NonNullByDefault2
@CrossPlatform(emulated = true)
public abstract class EmulatedAbstractBase {}

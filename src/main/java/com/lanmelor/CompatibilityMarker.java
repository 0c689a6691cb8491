package com.lanmelor;

/**
 * Marker type with no members; only its annotations carry meaning.
 */
@NonnullByDefault
@GwtCompatible(emulated = true)
public abstract class CompatibilityMarker {}

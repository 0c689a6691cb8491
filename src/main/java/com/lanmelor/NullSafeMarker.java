/*
 * Marker interface that carries only null-safety annotations, making parameters non-null by
 * default.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@NullSafe
@ParametersAreNonnullByDefault
public interface NullSafeMarker {}

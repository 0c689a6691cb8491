/*
 * Empty interface carrying non-null-by-default annotations.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@NonnullByDefault
@ParametersAreNonnullByDefault
public interface NonNullMarker {
}

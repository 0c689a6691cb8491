/*
 * Marker interface that combines Annotated with non-null-by-default parameter annotation.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@Annotated
@ParametersAreNonnullByDefault
public interface ParametersNonNull {
}

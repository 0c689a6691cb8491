/*
 * Carries non-null-by-default annotations and declares no members.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@NonNullApi
@ParametersAreNonnullByDefault
public interface NonNullDefault2 {
}

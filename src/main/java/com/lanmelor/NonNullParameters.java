/*
 * Empty marker interface whose two annotations make its parameters non-null by default.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@NonNullByDefault
@ParametersAreNonnullByDefault
public interface NonNullParameters {
}

package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Declares no members and only carries the nullness defaults.
 */
@NonNullDefault
@ParametersAreNonnullByDefault
public interface NonNullParameters {
}

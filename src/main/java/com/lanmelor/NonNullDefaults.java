package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Empty marker interface annotated so its elements default to non-null.
 */
@NonNullByDefault
@ParametersAreNonnullByDefault
public interface NonNullDefaults {}

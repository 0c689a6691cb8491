/*
 * Empty interface whose only content is ParametersAreNonnullByDefault and
 * DefaultParameterAnnotation.
 */
package com.lanmelor;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@DefaultParameterAnnotation
public interface NonNullDefault {
}

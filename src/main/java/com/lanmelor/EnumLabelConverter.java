/*
 * Declares two ways to turn any enum constant into a label string.
 */
package com.lanmelor;

public interface EnumLabelConverter {

    <N extends Enum<?>> String toDisplayString(N n);

    <N extends Enum<?>> String toShortString(N n);
}

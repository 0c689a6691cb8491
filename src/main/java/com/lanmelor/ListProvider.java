/*
 * Supplies string labels and number values as lists, plus an integer buy state.
 */
package com.lanmelor;

import java.util.List;

public interface ListProvider {
    @ResultQualifier
    List<String> getLabels();

    int buyState();

    @ResultQualifier
    List<Number> getValues();
}

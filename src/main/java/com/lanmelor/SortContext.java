package com.lanmelor;

/**
 * The solver's goal row, whose variables (WidgetState) are ordered by their coefficient vectors;
 * Coefficients9 and SortKeyComparator are made for one. Its users name only the type.
 */
public class SortContext {
}

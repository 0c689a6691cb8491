package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Comparator;

import org.junit.Test;

public class CompoundOrderingTest {
    private final Comparator<String> byLength = Comparator.comparingInt(String::length);
    private final Comparator<String> natural = Comparator.naturalOrder();

    @Test
    public void laterComparatorBreaksTies() {
        CompoundOrdering<String> ordering = new CompoundOrdering<>(byLength, natural);
        assertTrue(ordering.compare("zz", "aaa") < 0);
        assertTrue(ordering.compare("ab", "aa") > 0);
        assertEquals(0, ordering.compare("ab", "ab"));
    }

    @Test
    public void equalOnlyWithSameComparatorsInSameOrder() {
        assertTrue(new CompoundOrdering<>(byLength, natural).equals(new CompoundOrdering<>(byLength, natural)));
        assertFalse(new CompoundOrdering<>(byLength, natural).equals(new CompoundOrdering<>(natural, byLength)));
    }
}

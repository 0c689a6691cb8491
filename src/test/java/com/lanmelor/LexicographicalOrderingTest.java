package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.junit.Test;

public class LexicographicalOrderingTest {
    private final LexicographicalOrdering<Integer> ordering =
            new LexicographicalOrdering<>(Comparator.<Integer>naturalOrder());

    @Test
    public void shorterPrefixSortsFirst() {
        assertTrue(ordering.compare(Arrays.asList(1, 2), Arrays.asList(1, 2, 3)) < 0);
        assertTrue(ordering.compare(Collections.<Integer>emptyList(), Arrays.asList(1)) < 0);
        assertTrue(ordering.compare(Arrays.asList(1, 2, 3), Arrays.asList(1, 2)) > 0);
    }

    @Test
    public void firstDifferingElementDecides() {
        assertTrue(ordering.compare(Arrays.asList(1, 5), Arrays.asList(2, 0, 0)) < 0);
        assertEquals(0, ordering.compare(Arrays.asList(3, 4), Arrays.asList(3, 4)));
    }
}

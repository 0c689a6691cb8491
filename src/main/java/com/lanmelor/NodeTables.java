package com.lanmelor;

import java.util.Arrays;

/**
 * Tables of the Aztec text modes (0 upper, 1 lower, 2 digit, 3 mixed, 4 punctuation).
 */
public final class NodeTables {

    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * costTable[from][to]: the latch codes that switch from one mode to another, packed as the
     * code value in the low 16 bits and its bit count in the high 16.
     */
    public static final int[][] costTable = {
            {
                    0,
                    (5 << 16) + 28,              // UPPER -> LOWER
                    (5 << 16) + 30,              // UPPER -> DIGIT
                    (5 << 16) + 29,              // UPPER -> MIXED
                    (10 << 16) + (29 << 5) + 30, // UPPER -> MIXED -> PUNCT
            },
            {
                    (9 << 16) + (30 << 4) + 14,  // LOWER -> DIGIT -> UPPER
                    0,
                    (5 << 16) + 30,              // LOWER -> DIGIT
                    (5 << 16) + 29,              // LOWER -> MIXED
                    (10 << 16) + (29 << 5) + 30, // LOWER -> MIXED -> PUNCT
            },
            {
                    (4 << 16) + 14,              // DIGIT -> UPPER
                    (9 << 16) + (14 << 5) + 28,  // DIGIT -> UPPER -> LOWER
                    0,
                    (9 << 16) + (14 << 5) + 29,  // DIGIT -> UPPER -> MIXED
                    (14 << 16) + (14 << 10) + (29 << 5) + 30, // DIGIT -> UPPER -> MIXED -> PUNCT
            },
            {
                    (5 << 16) + 29,              // MIXED -> UPPER
                    (5 << 16) + 28,              // MIXED -> LOWER
                    (10 << 16) + (29 << 5) + 30, // MIXED -> UPPER -> DIGIT
                    0,
                    (5 << 16) + 30,              // MIXED -> PUNCT
            },
            {
                    (5 << 16) + 31,              // PUNCT -> UPPER
                    (10 << 16) + (31 << 5) + 28, // PUNCT -> UPPER -> LOWER
                    (10 << 16) + (31 << 5) + 30, // PUNCT -> UPPER -> DIGIT
                    (10 << 16) + (31 << 5) + 29, // PUNCT -> UPPER -> MIXED
                    0,
            },
    };

    /**
     * transitionTable[from][to]: the shift code that encodes one character of another mode, or
     * -1 where there is no shift.
     */
    public static final int[][] transitionTable = new int[6][6];

    static {
        for (int[] row : transitionTable) {
            Arrays.fill(row, -1);
        }
        transitionTable[0][4] = 0;  // UPPER -> PUNCT
        transitionTable[1][4] = 0;  // LOWER -> PUNCT
        transitionTable[1][0] = 28; // LOWER -> UPPER
        transitionTable[3][4] = 0;  // MIXED -> PUNCT
        transitionTable[2][4] = 0;  // DIGIT -> PUNCT
        transitionTable[2][0] = 15; // DIGIT -> UPPER
    }

    private NodeTables() {
    }
}

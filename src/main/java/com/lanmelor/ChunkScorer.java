/*
 * Each readNext call must update the shared DecodeState for one step, setting markCount or
 * skipped, and return false when the input ends; the subclass supplies that decoding.
 */
package com.lanmelor;

import java.util.Arrays;

public abstract class ChunkScorer extends BaseFactory {
    // Scores the input from 0 to 100 from its multi-byte values, invalid sequences and
    // matches against the sorted table of common values.
    public int computeScore(BitReader reader, int[] dicts) {
        DecodeState state = new DecodeState();
        state.markCount = 0;
        state.position = 0;
        state.skipped = false;
        state.endReached = false;

        int bigvalues = 0;
        int num_bands = 0;
        int match = 0;
        int all = 0;
        while (readNext(state, reader)) {
            all++;
            if (state.skipped) {
                num_bands++;
            } else {
                long v = state.markCount & 0xFFFFFFFFL;
                if (v > 255) {
                    bigvalues++;

                    // binarySearch needs dicts sorted in ascending order; a null table matches
                    // nothing.
                    if (dicts == null ? false : Arrays.binarySearch(dicts, (int) v) >= 0) {
                        match++;
                    }
                }
            }
            // Returns 0 early once two or more steps were skipped and they number at least a fifth
            // of the values above 255.
            if (num_bands >= 2 && (num_bands * 5) >= bigvalues) {
                return 0;
            }
        }
        if (bigvalues > 10 || num_bands != 0) {
            // Each skipped step cancels 20 large values: 50 with 1 skipped gives 30, or 60 when
            // there is no table.
            int diff = bigvalues - (num_bands * 20);

            if (diff < 0) {
                return 0;
            }
            if (dicts == null) {
                diff += 30;
                return diff <= 100 ? diff : 100;
            }

            double f = 90.0 / Math.log((float) bigvalues / 4.0);

            // With 40 large values, f is 90/ln 10, about 39.1; 4 matches become 5, so the score is
            // (int)(1.61*39.1+10) = 72.
            match++;
            int score = (int) (Math.log(match) * f + 10.0);
            if (score > 100) {
                score = 100;
            }
            return score;
        } else if (bigvalues == 0 && all < 10) {
            return 0;
        } else {
            return 10;
        }
    }

    public abstract boolean readNext(DecodeState state, BitReader reader);
}

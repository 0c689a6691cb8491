/*
 * Computes integer statistics over rows of at least three floats. Index 2 is a score, index 1 a
 * weight for that score, and index 0 a value sorted into ten-wide buckets. Sums and counts skip
 * rows whose score is not positive, and both averages divide by countPositive.
 */
package com.lanmelor;

import java.util.ArrayList;

public class ScoreStats {

    public static int countPositive(ArrayList<ArrayList<Float>> list) {
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (list.get(i2).get(2).floatValue() > 0.0f) {
                i++;
            }
        }
        return i;
    }

    public static int averageScore(ArrayList<ArrayList<Float>> list) {
        // Both sums are already rounded before the division. With no positive scores, 0/0 is NaN
        // and Math.round(NaN) returns 0.
        return Math.round(((float) sumPositive(list)) / ((float) countPositive(list)));
    }

    public static int weightedAverage(ArrayList<ArrayList<Float>> list) {
        int countPositive = countPositive(list);
        return Math.round(((float) weightedSum(list)) / ((float) countPositive));
    }

    public static int countAtLeast15(ArrayList<ArrayList<Float>> list) {
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (list.get(i2).get(2).floatValue() >= 15.0f) {
                i++;
            }
        }
        return i;
    }

    public static int weightedSum(ArrayList<ArrayList<Float>> list) {
        float f = 0.0f;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get(2).floatValue() > 0.0f) {
                // Rows with score 10 and weight 2 and score 5 and weight 3 add 20 + 15 = 35,
                // rounded once after the loop.
                f += list.get(i).get(2).floatValue() * list.get(i).get(1).floatValue();
            }
        }
        return Math.round(f);
    }

    // Share of the 36 ten-unit buckets (1..36) that hold at least one entry, in per mille.
    public static int bucketCoverage(ArrayList<ArrayList<Float>> list) {
        int i;
        int i2 = 0;
        int[] buckets = new int[37];
        for (i = 0; i < list.size(); i++) {
            // A value of 25 lands in bucket ceil(2.5) = 3, while 0 lands in bucket 0, which the
            // coverage loop skips. The array holds values from 0 through 360.
            int ceil = (int) Math.ceil((double) (list.get(i).get(0).floatValue() / 10.0f));
            buckets[ceil] = buckets[ceil] + 1;
        }
        for (i = 1; i <= 36; i++) {
            if (buckets[i] > 0) {
                i2++;
            }
        }
        // For example, 18 filled buckets give 18 / 36 * 1000 = 500.
        return Math.round(((float) i2) / 36.0f * 1000.0f);
    }

    public static int countAtLeast20(ArrayList<ArrayList<Float>> list) {
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (list.get(i2).get(2).floatValue() >= 20.0f) {
                i++;
            }
        }
        return i;
    }

    public static int sumPositive(ArrayList<ArrayList<Float>> list) {
        float f = 0.0f;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get(2).floatValue() > 0.0f) {
                f += list.get(i).get(2).floatValue();
            }
        }
        return Math.round(f);
    }
}

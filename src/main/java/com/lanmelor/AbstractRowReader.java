/*
 * Shared helpers and scratch arrays for row readers built on OneDReader. isValidPattern screens a
 * four-width run by a ratio and a spread test. findBestMatch returns the index of the first
 * candidate row whose variance is low enough. incrementLargest and decrementSmallest nudge a
 * single counter by its variance. The public arrays are per-instance buffers exposed through the
 * getters, so callers share and overwrite the same storage.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

public abstract class AbstractRowReader extends OneDReader {

  public static final float MAX_AVG_VARIANCE = 0.2f;
  public static final float MAX_INDIVIDUAL_VARIANCE = 0.45f;

  public static final float MIN_RATIO = 0.7916667f;
  public static final float MAX_RATIO = 0.89285713f;

  public final int[] counters = new int[4];
  public final int[] pattern = new int[8];
  public final float[] averages = new float[4];
  public final float[] variances = new float[4];

  /**
   * Each holds half of pattern's 8 slots, so both have length 4.
   */
  public final int[] evenCounters = new int[pattern.length / 2];
  public final int[] oddCounters = new int[pattern.length / 2];

  /**
   * Plain int addition with no overflow check; an empty array gives 0.
   */
  public static int sum(int[] counts) {
    int sum = 0;
    for (int count : counts) sum += count;

    return sum;
  }

  public static boolean isValidPattern(int[] cache2d) {
    // The ratio compares the first two widths with all four, e.g. {5,5,1,1} gives 10/12 = 0.833,
    // which is inside the range, while {3,4,1,1} gives 7/9 = 0.778, which is rejected.
    int moduleSize = cache2d[0] + cache2d[1];
    int spaceWidth = cache2d[2] + moduleSize + cache2d[3];
    float ratio = (float) moduleSize / spaceWidth;

    if (ratio >= MIN_RATIO && ratio <= MAX_RATIO) {
      // A pattern with a large difference between the smallest width and the largest width is
      // rejected.
      int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
      for (int counter : cache2d) {
        if (counter > max) max = counter;
        if (counter < min) min = counter;
      }

      // For {5,5,1,1}, max 5 < 10 * min 1, so the pattern passes; {20,1,1,1} would fail here even
      // if its ratio fit.
      return max < 10 * min;
    }

    return false;
  }

  public static int findBestMatch(int[] patterns, int[][] counters) throws NotFoundException {
    // Returns the first row under the threshold, not the lowest variance; an empty counters array
    // goes straight to the throw.
    for (int i = 0; i < counters.length; i++) {
      // Ask OneDReader to do this for us.
      float variance = OneDReader.patternMatchVariance(patterns, counters[i], MAX_INDIVIDUAL_VARIANCE);
      if (variance < MAX_AVG_VARIANCE) {
        return i;
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

  // Increments the counter whose variance is the largest.
  public static void incrementLargest(int[] arr, float[] variances) {
    int largest = 0;

    float curLargest = variances[largest];
    // Strict comparison keeps the earliest index on ties, so equal variances always bump index 0.
    for (int i = 1; i < arr.length; i++) {
      if (variances[i] <= curLargest) continue;

      largest = i;
      curLargest = variances[i];
    }

    arr[largest]++;
  }

  // Decrements the counter whose variance is the smallest.
  public static void decrementSmallest(int[] arr, float[] variances) {
    int smallest = 0;

    float curSmallest = variances[smallest];
    // As with incrementLargest, ties resolve to the lowest index.
    for (int i = 1; i < arr.length; i++) {
      if (variances[i] >= curSmallest) continue;

      smallest = i;
      curSmallest = variances[i];
    }

    arr[smallest]--;
  }

  public final int[] getEvenCounters() {
    return evenCounters;
  }

  public final int[] getCounters() {
    return counters;
  }

  public final int[] getOddCounters() {
    return oddCounters;
  }

  public final float[] getVariances() {
    return variances;
  }

  public final float[] getAverages() {
    return averages;
  }

  public final int[] getPattern() {
    return pattern;
  }
}

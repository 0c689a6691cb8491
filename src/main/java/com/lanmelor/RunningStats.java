/*
 * Accumulates count, mean, minimum, maximum and the sum of squared deviations from the mean for a
 * stream of doubles in one pass, without storing the values. Single values go through add with a
 * running-mean update, whole summaries merge through addAggregate, and the variance and deviation
 * getters derive their results from those five fields. A non-finite input turns the sum of squares
 * into NaN and leaves the mean to chooseMean. It converts to and from Guava's Stats.
 */
package com.lanmelor;

import com.google.common.math.Stats;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

@J2ktExcluded
@GwtExcluded
@NonnullElementsByDefault
public final class RunningStats {
    public long count;
    public double max;
    public double min;
    public double mean;
    public double sumOfSquaresOfDeltas;

    /**
     * min and max start as NaN and the mean as 0, but the first value overwrites them, so they
     * mean nothing while count is 0.
     */
    public RunningStats() {
        this.count = 0;
        this.mean = 0.0d;
        this.sumOfSquaresOfDeltas = 0.0d;
        this.min = Double.NaN;
        this.max = Double.NaN;
    }

    // Mean to keep when either the previous mean or the new value is not finite
    public static double chooseMean(double d, double d2) {
        // E.g. mean 3.0 then +Infinity gives +Infinity; +Infinity then -Infinity gives NaN;
        // +Infinity then 5.0 keeps +Infinity.
        if (DoubleBits.isFinite(d)) {
            return d2;
        }
        return (DoubleBits.isFinite(d2) || d == d2) ? d : Double.NaN;
    }

    public void add(double d) {
        if (this.count == 0) {
            this.count = 1;
            this.mean = d;
            this.min = d;
            this.max = d;
            if (!DoubleBits.isFinite(d)) {
                this.sumOfSquaresOfDeltas = Double.NaN;
                return;
            }
            return;
        }
        this.count++;
        if (!DoubleBits.isFinite(d) || !DoubleBits.isFinite(this.mean)) {
            this.mean = chooseMean(this.mean, d);
            this.sumOfSquaresOfDeltas = Double.NaN;
        } else {
            // Running-mean step: for values 2 then 4, d2 is 2, the mean moves to 3 and the sum of
            // squares gains 2 × (4 − 3) = 2.
            double d2 = d - this.mean;
            this.mean += d2 / ((double) this.count);
            this.sumOfSquaresOfDeltas += d2 * (d - this.mean);
        }
        this.min = Math.min(this.min, d);
        this.max = Math.max(this.max, d);
    }

    public long getCount() {
        return this.count;
    }

    public double getMean() {
        Preconditions.checkState(this.count != 0);
        return this.mean;
    }

    /**
     * Unlike the other getters this has no count check, and it returns 0 when empty.
     */
    public final double getSum() {
        return this.mean * ((double) this.count);
    }

    public double getMin() {
        Preconditions.checkState(this.count != 0);
        return this.min;
    }

    public double getMax() {
        Preconditions.checkState(this.count != 0);
        return this.max;
    }

    public final double getPopulationVariance() {
        Preconditions.checkState(this.count != 0);
        if (Double.isNaN(this.sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        // A single value has no spread; for 2 and 4 the result is 2 / 2 = 1.
        if (this.count == 1) {
            return 0.0d;
        }
        return DoubleBits.nonNegative(this.sumOfSquaresOfDeltas) / ((double) this.count);
    }

    public final double getSampleStandardDeviation() {
        return Math.sqrt(getSampleVariance());
    }

    public final double getSampleVariance() {
        // Needs at least two values because it divides by count − 1; for 2 and 4 this gives 2 / 1
        // = 2.
        Preconditions.checkState(this.count > 1);
        if (Double.isNaN(this.sumOfSquaresOfDeltas)) {
            return Double.NaN;
        }
        return DoubleBits.nonNegative(this.sumOfSquaresOfDeltas) / ((double) (this.count - 1));
    }

    public final double getPopulationStandardDeviation() {
        return Math.sqrt(getPopulationVariance());
    }

    /**
     * Merges a summary given as count, mean, sum of squared deviations, min and max; merging 2 and
     * 4 (mean 3, sum 2) with 6 and 8 (mean 7, sum 2) gives count 4, mean 3 + 4 × 2 / 4 = 5 and sum
     * 2 + 2 + 4 × 2 × 2 = 20.
     */
    public final void addAggregate(long j, double d, double d2, double d3, double d4) {
        // An empty receiver takes the incoming fields as given, with no finiteness check.
        if (this.count == 0) {
            this.count = j;
            this.mean = d;
            this.sumOfSquaresOfDeltas = d2;
            this.min = d3;
            this.max = d4;
            return;
        }
        this.count += j;
        if (!DoubleBits.isFinite(this.mean) || !DoubleBits.isFinite(d)) {
            this.mean = chooseMean(this.mean, d);
            this.sumOfSquaresOfDeltas = Double.NaN;
        } else {
            double d5 = (double) j;
            double d6 = d - this.mean;
            this.mean += (d6 * d5) / ((double) this.count);
            this.sumOfSquaresOfDeltas += d2 + (((d6 * (d - this.mean)) * d5));
        }
        this.min = Math.min(this.min, d3);
        this.max = Math.max(this.max, d4);
    }

    public void addStats(RunningStats runningStats) {
        // An empty source is skipped, because its getMean, getMin and getMax would fail the count
        // check.
        if (runningStats.getCount() != 0) {
            addAggregate(runningStats.getCount(), runningStats.getMean(), runningStats.getSumOfSquaresOfDeltas(), runningStats.getMin(), runningStats.getMax());
        }
    }

    public double getSumOfSquaresOfDeltas() {
        return this.sumOfSquaresOfDeltas;
    }

    public void addAllDoubles(double... dArr) {
        for (double value : dArr) {
            add(value);
        }
    }

    public void addAllIterable(Iterable<? extends Number> iterable) {
        for (Number value : iterable) {
            add(value.doubleValue());
        }
    }

    public void addAllLongs(long... jArr) {
        for (long value : jArr) {
            add((double) value);
        }
    }

    public void addAllInts(int... iArr) {
        for (int value : iArr) {
            add((double) value);
        }
    }

    public void addAll(Iterator<? extends Number> it) {
        while (it.hasNext()) {
            // Each element goes through doubleValue, so long values beyond 2^53 can lose
            // precision, as in addAllLongs.
            add(((Number) it.next()).doubleValue());
        }
    }

    public void addStats(Stats stats) {
        if (stats.count() != 0) {
            // Guava's Stats keeps its sum of squared deltas to itself; count times the population variance is that sum.
            addAggregate(stats.count(), stats.mean(), stats.populationVariance() * stats.count(), stats.min(), stats.max());
        }
    }

    public Stats toStats() {
        // Guava's Stats has no public constructor; its byte form (little-endian count, mean, sum of squared
        // deltas, min, max) is read back into one.
        return Stats.fromByteArray(ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(this.count).putDouble(this.mean).putDouble(this.sumOfSquaresOfDeltas)
                .putDouble(this.min).putDouble(this.max).array());
    }
}

package kotlin.ranges;

import com.lanmelor.ay;
import com.lanmelor.nl2;

public final class RangesKt extends RangesKt___RangesKt {
    private RangesKt() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(value, maximumValue);
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return RangesKt___RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static long coerceIn(long value, @nl2 ay range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    @nl2
    public static IntProgression downTo(int from, int to) {
        return RangesKt___RangesKt.downTo(from, to);
    }

    @nl2
    public static IntProgression step(@nl2 IntProgression progression, int step) {
        return RangesKt___RangesKt.step(progression, step);
    }

    @nl2
    public static IntRange until(int from, int to) {
        return RangesKt___RangesKt.until(from, to);
    }
}

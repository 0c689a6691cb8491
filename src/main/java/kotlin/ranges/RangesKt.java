/*
 * Exposes Kotlin range helpers as static methods that forward their arguments unchanged to the
 * matching methods of RangesKt___RangesKt, the class it extends. Callers therefore reach clamping,
 * descending and stepped progressions, and half-open ranges through one class name.
 */
package kotlin.ranges;

import org.jetbrains.annotations.NotNull;

public final class RangesKt extends RangesKt___RangesKt {
    /**
     * The private constructor keeps the class from being instantiated, since every entry point is
     * static.
     */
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

    /**
     * This overload takes the bounds as one ClosedRange<Long> instead of two numbers, and that
     * range must not be null.
     */
    public static long coerceIn(long value, @NotNull ClosedRange<Long> range) {
        return RangesKt___RangesKt.coerceIn(value, range);
    }

    @NotNull
    public static IntProgression downTo(int from, int to) {
        return RangesKt___RangesKt.downTo(from, to);
    }

    @NotNull
    public static IntProgression step(@NotNull IntProgression progression, int step) {
        return RangesKt___RangesKt.step(progression, step);
    }

    @NotNull
    public static IntRange until(int from, int to) {
        return RangesKt___RangesKt.until(from, to);
    }
}

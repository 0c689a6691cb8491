package com.lanmelor;

import java.math.BigInteger;

@Beta
@Immutable
public final class DoubleBits {
    public static final int MANTISSA_BITS = 52;
    @VisibleForTesting
    public static final long ONE_BITS = 0x3FF0000000000000L;
    public static final long EXPONENT_MASK = 2047L << 52;
    public static final long IMPLICIT_BIT = 1L << 52;
    public static final long MANTISSA_MASK = IMPLICIT_BIT - 1L;
    public static final long SIGN_BIT = -9223372036854775808L;
    public static final int EXPONENT_BIAS = 1023;

    public static double bigIntegerToDouble(BigInteger value) {
        int bitsRequired;
        int droppedBits;
        long retainedBits;
        boolean half;
        boolean increment;
        boolean lsb;
        long mantissa;
        long signFraction;
        long exponentBits;
        long changedMantissa;
        BigInteger truncated;
        BigInteger magnitude = value.abs();
        // Exponent is the power of two of the top set bit; bitLength 64 gives 63, so 10 low bits
        // get dropped.
        int exponent = (bitsRequired = magnitude.bitLength()) - 1;
        if (exponent < 63) {
            // Magnitudes below 2^63 fit a long, and long-to-double conversion already rounds half
            // to even.
            return value.longValue();
        }
        // Doubles stop below 2^1024, so larger magnitudes become a signed infinity.
        if (exponent > 1023) {
            return value.signum() * Double.POSITIVE_INFINITY;
        }

        // Keep the top 54 bits of magnitude; the remaining bits are dropped
        droppedBits = exponent - MANTISSA_BITS - 1;

        // Get the first 54 bits by right-shifting.
        truncated = magnitude.shiftRight(droppedBits);

        // the 53 bits kept for the result's significand
        retainedBits = truncated.longValue() >> 1;
        signFraction = retainedBits & MANTISSA_MASK;

        /*
         * Round half to even using the 54th bit and the sticky bit: round up if
         * the 54th bit is 1 and either the 53rd bit is 1 or any of the lower
         * bits is 1.
         */
        lsb = (retainedBits & 1L) != 0L;
        // Half is the first bit below the 53 kept bits.
        half = (truncated.longValue() & 1L) != 0L;
        increment = half;
        if (increment && !lsb) {
            // check for sticky bit
            increment = (magnitude.getLowestSetBit() < droppedBits);
        }


        mantissa = (increment ? (signFraction + 1) : signFraction);
        exponentBits = ((long) (exponent + EXPONENT_BIAS)) << MANTISSA_BITS; // exponent shifted to the exponent bit positions
        // Adding rather than OR-ing lets a rounding carry out of the fraction raise the exponent;
        // at exponent 1023 that gives infinity.
        changedMantissa = exponentBits + mantissa;
        // A signum of -1 is all ones, so only negative values get the sign bit.
        signFraction = (value.signum()) & SIGN_BIT;
        changedMantissa = changedMantissa | signFraction;

        return Double.longBitsToDouble(changedMantissa);
    }

    public static double significandOf(double d) {
        long dBits = Double.doubleToRawLongBits(d);

        // keep the significand and force the exponent to 0, giving a value in [1, 2)
        long newBits = dBits & MANTISSA_MASK | ONE_BITS;
        return Double.longBitsToDouble(newBits);
    }

    public static double nonNegative(double value) {
        Preconditions.checkArgument(!Double.isNaN(value));

        return Math.max(value, 0);
    }

    /**
     * Returns the integer significand with the sign dropped; normal values give 53 bits.
     */
    public static long significandBits(double d) {
        Preconditions.checkArgument(isFinite(d), "not a normal value");
        // subnormal numbers and zero have exponent -1023
        long significand = Double.doubleToRawLongBits(d) & MANTISSA_MASK;

            if (Math.getExponent(d) == -1023) {
                /*
                 * subnormal: no implicit bit, shift the stored bits left by one
                 */
                return (significand) << 1;
            } else {
                /*
                 * for a normal number we set the implicit leading bit
                 */
                return significand | IMPLICIT_BIT;
            }

    }

    public static boolean isNormal(double d) {
        return Math.getExponent(d) >= -1022;
    }

    /**
     * For 0.0 this gives -Double.MIN_VALUE.
     */
    public static double nextDown(double d) {
        return -Math.nextUp(-d);
    }

    /**
     * Only infinities and NaN report exponent 1024.
     */
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= 1023;
    }
}

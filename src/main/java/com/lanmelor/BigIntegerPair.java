package com.lanmelor;

import java.math.BigInteger;

/**
 * Two big integers of a key: the modulus first, the exponent second.
 */
public interface BigIntegerPair {
    BigInteger getFirst();

    BigInteger getSecond();
}

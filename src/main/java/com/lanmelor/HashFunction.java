package com.lanmelor;

import com.google.common.hash.HashCode;

/**
 * A hash function: hashes a byte range at once, or hands out a HashSink that is fed values one by
 * one and gives the hash of everything put into it.
 */
public interface HashFunction {
    /** A new, empty sink whose getSink() gives this function's hash of what was put into it. */
    HashSink newHasher();

    /** The hash of len bytes of input from off. */
    HashCode hashBytes(byte[] input, int off, int len);

    /** The number of bits in each hash this function gives. */
    int bits();
}

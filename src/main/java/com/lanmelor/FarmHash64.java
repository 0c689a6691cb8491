/*
 * Computes a 64-bit hash of a byte range and offers it as a hash function through the shared
 * INSTANCE. hashBytes checks the range and wraps the result of hash64, which picks one of four
 * routines by length. Each routine reads 4- or 8-byte words through MurmurHash helpers and ends in
 * hashLen16Mul. The over-64 path keeps its running state in two-element arrays that
 * weakHashLen32WithSeeds refills for each block.
 */
package com.lanmelor;

import com.google.common.hash.HashCode;

@Annotation2
public final class FarmHash64 extends AbstractHashFunction {
  public static final HashFunction INSTANCE = new FarmHash64();

  @Override
  public HashCode hashBytes(byte[] input, int off, int len) {
    // Throws unless 0 <= off <= off + len <= input.length, because hash64 does not check the range
    // itself.
    Preconditions.checkPositionIndexes(off, off + len, input.length);

    return HashCode.fromLong(hash64(input, off, len));
  }

  @Override
  public int bits() {
    return 64;
  }

  @Override
  public String toString() {
    return "Hashing.farmHashFingerprint64()";
  }

  /**
   * Dispatches by length: for example, 16 goes to hash0To16, 17 to hash17To32, 64 to hash33To64
   * and 65 to hashOver64.
   */
  @Exposed
  public static long hash64(byte[] data, int off, int len) {
    if (len <= 32) {
      if (len <= 16) {
        return hash0To16(data, off, len);
      } else {
        return hash17To32(data, off, len);
      }
    } else if (len <= 64) {
      return hash33To64(data, off, len);
    }

    return hashOver64(data, off, len);
  }

  public static final long K0 = -4348849565147123417L;
  public static final long K1 = -5435081209227447693L;
  public static final long K2 = 0x9ae16a3b2f90404fL;

  /**
   * The shift leaves the top 17 bits, and the XOR folds them into the low bits.
   */
  public static long shiftMix(long val) {
    return val ^ (val >>> 47);
  }

  // Mixes two values with the given multiplier.
  public static long hashLen16Mul(long u, long v, long mul) {
    long a = (u ^ v) * mul;
    a ^= (a >>> 47);
    long b = (v ^ a) * mul;
    b ^= (b >>> 47);
    b *= mul;
    return b;
  }

  public static long hash0To16(byte[] data, int offset, int length) {
    // For 8 to 16 bytes it reads the first and last 8 bytes, which overlap below 16; for example,
    // length 12 reads bytes 0-7 and 4-11.
    if (length >= 8) {
      long mul = K2 + length * 2L;
      long a = MurmurHash.getLongLE(data, offset) + K2;
      long b = MurmurHash.getLongLE(data, offset + length - 8);
      long c = Long.rotateRight(b, 37) * mul + a;
      long d = (Long.rotateRight(a, 25) + b) * mul;
      return hashLen16Mul(c, d, mul);
    } else if (length >= 4) {
      long mul = K2 + length * 2L;
      long a = MurmurHash.getIntLE(data, offset) & 0xffffffffL;
      return hashLen16Mul(length + (a << 3), MurmurHash.getIntLE(data,
          offset + length - 4) & 0xffffffffL, mul);
    } else if (length > 0) {
      int a = (data[offset] & 0xFF);
      int b = (data[offset + (length >> 1)] & 0xFF);
      int c = (data[offset + (length - 1)] & 0xFF);
      int y = (a + (b << 8));
      int z = (length + (c << 2));
      return shiftMix(y * K2 ^ z * K0) * K2;
    }
    // Empty input returns K2.
    return K2;
  }

  /**
   * Needs 17 to 32 bytes and reads the first 16 and the last 16; for example, with length 20 the
   * words start at 0, 8, 12 and 4.
   */
  public static long hash17To32(byte[] data, int offset, int length) {
    long mul = K2 + length * 2L;
    long a = MurmurHash.getLongLE(data, offset) * K1;
    long b = MurmurHash.getLongLE(data, offset + 8);
    long c = MurmurHash.getLongLE(data, offset + length - 8) * mul;
    long d = MurmurHash.getLongLE(data, offset + length - 16) * K2;
    return hashLen16Mul(
              Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d,
        a + Long.rotateRight(b + K2, 18) + c, mul);
  }

  public static long hash33To64(byte[] s, int offset, int length) {
    long mul = K2 + length * 2L;
    long a = MurmurHash.getLongLE(s, offset) * K2;
    long b = MurmurHash.getLongLE(s, offset + 8);
    long c = MurmurHash.getLongLE(s, offset + length - 8) * mul;
    long d = MurmurHash.getLongLE(s, offset + length - 16) * K2;
    long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
    long z = hashLen16Mul(y, a + Long.rotateRight(b + K2, 18) + c, mul);
    // The second round mixes in bytes 16-31 and bytes length-32 to length-17, chained through y
    // and z from the first round.
    long e = MurmurHash.getLongLE(s, offset + 16) * mul;
    long f = MurmurHash.getLongLE(s, offset + 24);
    long g = (y + MurmurHash.getLongLE(s, offset + length - 32)) * mul;
    long h = (z + MurmurHash.getLongLE(s, offset + length - 24)) * mul;
    return hashLen16Mul(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h,
        e + Long.rotateRight(f + a, 18) + g, mul);
  }

  /**
   * Return an 8-byte hash for more than 64 bytes.
   */
  public static long hashOver64(byte[] data, int offset, int length) {
    // Internal state: v, w, x, y, z.
    long seed = 81;
    // Needs length > 64, which hash64 ensures, so end lies past offset and the do-while can stop.
    long y = seed * K1 + 113;
    long z = shiftMix(y * K2 + 113) * K2;
    long[] v = new long[2];
    long[] w = new long[2];
    long x = seed * K2 + MurmurHash.getLongLE(data, offset);

    // Whole 64-byte blocks are consumed in the loop; the last 1 to 64 bytes are mixed in afterwards.
    int lastIndex = length - 1;
    // For example, with length 100: lastIndex is 99, end is offset + 64, tail is 35 and
    // last64offset is offset + 36. The loop then covers bytes 0-63, and the final step reads the
    // last 64 bytes, 36-99.
    int end = offset + lastIndex / 64 * 64;
    int tail = lastIndex & 63;
    int last64offset = end + tail - 63;
    do {
      x = Long.rotateRight(x + y + v[0] + MurmurHash.getLongLE(data, offset + 8), 37) * K1;
      y = Long.rotateRight(y + v[1] + MurmurHash.getLongLE(data, offset + 48), 42) * K1;
      x ^= w[1];
      y += v[0] + MurmurHash.getLongLE(data, offset + 40);
      z = Long.rotateRight(z + w[0], 33) * K1;
      weakHashLen32WithSeeds(data, offset, v[1] * K1, x + w[0], v);
      weakHashLen32WithSeeds(data, offset + 32, z + w[1],
          y + MurmurHash.getLongLE(data, offset + 16), w);
      long tmp = z;
      z = x;
      x = tmp;
      offset += 64;
    } while (offset != end);

    // The final multiplier adds 0 to 510 to K1, based on the low byte of z.
    long mul = K1 + ((z & 0xff) << 1);
    offset = last64offset;
    w[0] += tail;
    v[0] += w[0];
    w[0] += v[0];
    x = Long.rotateRight(x + y + v[0] + MurmurHash.getLongLE(data, offset + 8), 37) * mul;
    y = Long.rotateRight(y + v[1] + MurmurHash.getLongLE(data, offset + 48), 42) * mul;
    x ^= w[1] * 9;
    y += v[0] * 9 + MurmurHash.getLongLE(data, offset + 40);
    z = Long.rotateRight(z + w[0], 33) * mul;
    weakHashLen32WithSeeds(data, offset, v[1] * mul, x + w[0], v);
    weakHashLen32WithSeeds(data, offset + 32, z + w[1],
        y + MurmurHash.getLongLE(data, offset + 16), w);
    return hashLen16Mul(hashLen16Mul(v[0], w[0], mul) + shiftMix(y) * K0 + x,
        hashLen16Mul(v[1], w[1], mul) + z, mul);
  }

  /**
   * Mixes the 32 bytes at offset with seeds a and b and writes two longs into output, which needs
   * at least two slots; callers pass v or w so these are updated in place.
   */
  public static void weakHashLen32WithSeeds(byte[] data, int offset, long a, long b, long[] output) {
    long w = MurmurHash.getLongLE(data, offset);
    long x = MurmurHash.getLongLE(data, offset + 8);
    long y = MurmurHash.getLongLE(data, offset + 16);
    long z = MurmurHash.getLongLE(data, offset + 24);

    a += w;
    b = Long.rotateRight(b + a + z, 21);
    long c = a;
    a += x;
    a += y;
    b += Long.rotateRight(a, 44);
    output[0] = a + z;
    output[1] = b + c;
  }
}

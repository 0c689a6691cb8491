/*
 * Packs an int into four bytes, most significant byte first.
 */
package com.lanmelor;

public final class ByteUtils2 {
   public static byte[] intToBytes(int a) {
      return new byte[]{(byte)((a >> 24) % 256), (byte)((a >> 16) % 256), (byte)((a >> 8) % 256), (byte)(a % 256)};
   }
}

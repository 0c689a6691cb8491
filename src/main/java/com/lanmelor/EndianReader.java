/*
 * Decodes fixed-width integers from a ByteSource in big- or little-endian order, on top of
 * ByteReader's readFully. Every read fills one four-byte scratch array kept per thread, so all
 * readers on a thread share it and each result is taken out before the next read can overwrite it.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.io.IOException;

public class EndianReader extends ByteReader {
   public static ThreadLocal<byte[]> threadBuffer = new ThreadLocal<byte[]>();

   /**
    * Creates the thread's array lazily on first use and reuses it afterwards.
    */
   public static byte[] getBuffer() {
      byte[] result = threadBuffer.get();
      if (result == null) {
         result = new byte[4];
         threadBuffer.set(result);
      }

      return result;
   }

   public EndianReader(ByteSource source) {
      super(source);
   }

   // Reads a little-endian int and compares its bytes with the four characters of the tag.
   public boolean matchesFourCc(String tag) throws IOException {
      boolean result = false;
      if (!TextUtils.isEmpty(tag) && tag.length() == 4) {
         int value = this.readLittleEndianInt();
         result = true;

         for(int i = 0; i < 4; ++i) {
            // Takes byte i, lowest first, so stream bytes 'R','I','F','F' match the tag "RIFF"; an
            // empty or non-four-character tag returns false without consuming any input.
            int b = (value >> i * 8) & 0xFF;
            if (b != tag.charAt(i)) {
               result = false;
               break;
            }
         }
      }

      return result;
   }

   public short readBigEndianShort() throws IOException {
      byte[] tmp = getBuffer();
      this.readFully(tmp, 0, 2);
      // Bytes 0x01 0x02 give 0x0102 = 258.
      return (short)((tmp[1] & 255) | (tmp[0] & 255) << 8);
   }

   public int readLittleEndianInt() throws IOException {
      byte[] tmp = getBuffer();
      this.readFully(tmp, 0, 4);
      return (tmp[0] & 255)
             | (tmp[1] & 255) << 8
             | (tmp[2] & 255) << 16
             | (tmp[3] & 255) << 24;
   }

   public int readBigEndianInt() throws IOException {
      byte[] tmp = getBuffer();
      this.readFully(tmp, 0, 4);
      return (tmp[3] & 255)
             | (tmp[2] & 255) << 8
             | (tmp[1] & 255) << 16
             | (tmp[0] & 255) << 24;
   }

   public byte readByte() throws IOException {
      byte[] tmp = getBuffer();
      this.readFully(tmp, 0, 1);
      return tmp[0];
   }
}

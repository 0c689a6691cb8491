/*
 * Adapts a Buffer2 to the InputStream API, pulling bytes from it on demand.
 */
package com.lanmelor;

import java.io.InputStream;

/** An InputStream that reads data from a Buffer. */
public class BufferInputStream2 extends InputStream {
  public final Buffer2 buffer;

  public BufferInputStream2(Buffer2 buffer) {
    this.buffer = buffer;
  }

  @Override public int read() {
    // Masking maps a byte such as -1 to 255, so only an empty buffer yields -1.
    if (buffer.size > 0) return buffer.readByte() & 0xff;
    return -1;
  }

  @Override public int read(byte[] sink, int offset, int byteCount) {
    return buffer.read(sink, offset, byteCount);
  }

  @Override public int available() {
    // Caps the count at Integer.MAX_VALUE so the int cast cannot overflow.
    return (int) Math.min(buffer.size, Integer.MAX_VALUE);
  }

  @Override public void close() {
  }

  @Override public String toString() {
    return buffer + ".inputStream()";
  }
}

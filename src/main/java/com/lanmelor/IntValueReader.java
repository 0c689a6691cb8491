/*
 * Reads a four-byte int timestamp from one entry of a block.
 */
package com.lanmelor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntValueReader extends TimestampHolder {

  public IntValueReader(RandomAccessSource source, AbstractBlockReader block, int position)
      throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(
        block.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Offset is baseOffset + position × entrySize + 28: base 100, size 32, position 2 gives 192.
    timestamp = source.readInt(
        buffer, block.baseOffset + position * block.entrySize + 28L);
  }
}

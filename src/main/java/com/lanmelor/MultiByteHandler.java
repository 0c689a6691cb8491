package com.lanmelor;

/**
 * MultiByteHandler deals with multibyte encodings, may support 1,2,or 3 bytes
  */
public abstract class MultiByteHandler extends ChunkScorer {
  public MultiByteHandler() {
    super();
  }

  /**
   * Read the next EUC-style character (1, 2 or 3 bytes) into the state.
   * @param state if valid, returned state has current value, error flag and eof updated
   */
  @Override
  public boolean readNext(DecodeState state, BitReader resLoader) {
    state.skipped = false;
    int firstByte = state.readByte(resLoader);
    state.markCount = firstByte;
    if (firstByte < 0) {
      state.endReached = true;
    } else if (firstByte > 141) {
      int secondByte = state.readByte(resLoader);
      // Bytes are packed big-endian, e.g. 176 then 161 gives 176*256+161 = 45217.
      state.markCount = state.markCount << 8 | secondByte;
      if (firstByte >= 161 && firstByte <= 254) {
        if (secondByte < 161) {
          state.skipped = true;
        }
      } else if (firstByte == 142) {
        if (secondByte < 161) {
          state.skipped = true;
        }
      } else if (firstByte == 143) {
        // three-byte sequence
        int thirdByte = state.readByte(resLoader);
        state.markCount = state.markCount << 8 | thirdByte;
        if (thirdByte < 161) {
          state.skipped = true;
        }
      }
    }
    // Returns false only at end of input; an invalid sequence still returns true, with error set.
    return !state.endReached;
  }
}

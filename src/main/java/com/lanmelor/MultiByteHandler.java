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
  public boolean readNext(ScanState state, ResourceLoader resLoader) {
    state.error = false;
    int firstByte = state.nextByte(resLoader);
    state.charValue = firstByte;
    if (firstByte < 0) {
      state.eof = true;
    } else if (firstByte > 141) {
      int secondByte = state.nextByte(resLoader);
      // Bytes are packed big-endian, e.g. 176 then 161 gives 176*256+161 = 45217.
      state.charValue = state.charValue << 8 | secondByte;
      if (firstByte >= 161 && firstByte <= 254) {
        if (secondByte < 161) {
          state.error = true;
        }
      } else if (firstByte == 142) {
        if (secondByte < 161) {
          state.error = true;
        }
      } else if (firstByte == 143) {
        // three-byte sequence
        int thirdByte = state.nextByte(resLoader);
        state.charValue = state.charValue << 8 | thirdByte;
        if (thirdByte < 161) {
          state.error = true;
        }
      }
    }
    // Returns false only at end of input; an invalid sequence still returns true, with error set.
    return !state.eof;
  }
}

/*
 * Chains the inherited block cipher block by block: each plaintext block is XORed with the
 * previous ciphertext block, with the IV serving for the first, and is then encrypted; decryption
 * reverses this. init must run before any block call. save and restore copy the chain value aside
 * and back, while reset restarts the chain from the IV.
 */
package com.lanmelor;

import java.security.InvalidKeyException;

public class CipherFeedbackMode extends CipherMode {

   public byte[] savedFeedback = null;

   public byte[] scratchBlock;

   public byte[] feedback;

   public CipherFeedbackMode(AesEngine engine) {
      super(engine);
      scratchBlock = new byte[blockSize];
      feedback = new byte[blockSize];
   }

   @Override
   public void init(boolean encrypting, String algorithm, byte[] key, byte[] IV) throws InvalidKeyException {
      // The IV must be exactly one block long; a wrong length or a null key fails before any state
      // changes.
      if (key == null || (IV == null || IV.length != this.blockSize)) {
         throw new InvalidKeyException("Internal error");
      }
      iv = IV;
      reset();
      cipher.init(encrypting, algorithm, key);
   }

   @Override
   public void encryptBlocks(byte[] in, int inPos, int len, byte[] out, int outPos) {
      // len is taken to be a multiple of blockSize, since each pass consumes a whole block; len 32
      // with 16-byte blocks gives two passes.
      int end = inPos + len;
      while (inPos < end) {
         for (int i = 0; i < blockSize; ++i) {
            scratchBlock[i] = (byte) (in[i + inPos] ^ feedback[i]);
         }
         cipher.encryptBlock(scratchBlock, 0, out, outPos);
         System.arraycopy(out, outPos, feedback, 0, blockSize);
         inPos += blockSize;
         outPos += blockSize;
      }
   }

   @Override
   public void decryptBlocks(byte[] in, int inPos, int len, byte[] out, int outPos) {
      int end = inPos + len;
      byte[] savedIn = null;

      // in-place operation with overlapping ranges: keep a copy of the input
      if (in == out && inPos >= outPos && ((inPos - outPos) < blockSize)) {
         savedIn = in.clone();
      }
      while (inPos < end) {
         cipher.decryptBlock(in, inPos, scratchBlock, 0);
         for (int i = 0; i < blockSize; ++i) {
            out[i + outPos] = (byte) (scratchBlock[i] ^ feedback[i]);
         }
         if (savedIn == null) {
            System.arraycopy(in, inPos, feedback, 0, blockSize);
         } else {
            System.arraycopy(savedIn, inPos, feedback, 0, blockSize);
         }
         inPos += blockSize;
         outPos += blockSize;
      }
   }

   @Override
   public void save() {
      if ( savedFeedback == null ) {
         savedFeedback = new byte[blockSize];
      }
      System.arraycopy(feedback, 0, savedFeedback, 0, blockSize);
   }

   @Override
   public void restore() {
      // save must have run once before this, because savedFeedback starts out null.
      System.arraycopy(savedFeedback, 0, feedback, 0, blockSize);
   }

   @Override
   public void reset() {
      System.arraycopy(iv, 0, feedback, 0, blockSize);
   }
}

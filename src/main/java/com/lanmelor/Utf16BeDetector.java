package com.lanmelor;

/**
 * Detector for UTF-16BE text, judged from the leading bytes.
 */
public class Utf16BeDetector
      extends ScoreUtils
{
   @Override
   public IndexedItem create(BitReader reader)
   {
      byte[] bytes = reader.data;
      // Reads at most the first 30 bytes as big-endian 16-bit units. Bytes 0x00 0x41 give 0x0041.
      // An odd trailing byte is ignored.
      final int srcLen = Math.min(bytes.length, 30);
      int result = 0;
      int score = 10;

      for (int i = 0; i < (srcLen-1); i += 2) {
         int ch = (bytes[i] & 0xFF) << 8 | (bytes[i + 1] & 0xFF);

         // A leading BOM settles it
         if ((i == 0) && (ch == 0xFEFF)) {
            score = 100;
            break;
         }
         score = adjustScore(ch, score);
         // Stops early once the score reaches either bound.
         if ((score == 0) || (score == 100)) {
            break;
         }
      }
      // Very short input only counts when the score is certain
      if (srcLen >= 4 || score >= 100) {
         result = score;
      }
      if (result > 0) {
         return new IndexedItem(reader, this, result);
      }
      return null;
   }

   @Override
   public String getKey() {
      return "UTF-16BE";
   }
}

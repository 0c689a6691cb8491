package com.lanmelor;

/**
 * Scores data as UTF-16LE from at most its first 30 bytes (15 code units). A result is returned
 * only when the score is above zero.
 */
public class Utf16LeDetector extends ScoreUtils {
    @Override
    public IndexedItem create(BitReader loader) {
        byte[] buffer = loader.data;
        int upto = Math.min(buffer.length, 30);
        int start = 10;
        int score = 0;
        // Check complete double bytes not more than 15 (i.e. up to 30th byte)
        for (int i = 0; i < upto - 1; i += 2) {
            // The second byte is the high half. For example, bytes FF FE give 0xFEFF, which counts
            // as a BOM only at offset 0.
            int uniChar = ((buffer[i + 1] & 0xFF) << 8) | (buffer[i] & 0xFF);
            if (i == 0 && uniChar == 0xfeff) {
                // BOM and likely UTF-16LE
                start = 100;
                break;
            }

            // Let the shared scoring adjust the confidence for this code unit
            start = ScoreUtils.adjustScore(uniChar, start);

            // If over threshold or start=0, then do not increment further
            if (start == 0 || start == 100) {
                break;
            }
        }

        // At least two code units examined, so the score stands
        if (upto >= 4) {
            score = start;
        } else if (start >= 100) {
            // Too few bytes examined: only a definite match counts
            score = start;
        }

        // A score of zero yields null, meaning no match.
        if (score > 0) {
            return new IndexedItem(loader, this, score);
        }
        return null;
    }

    @Override
    public String getKey() {
        return "UTF-16LE";
    }
}

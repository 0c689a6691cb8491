/*
 * Builds a bracketed (01) number from decoder bits. appendGtin writes the prefix and a 9,
 * appendDataGroups adds four 10-bit fields as zero-padded groups, and appendCheckDigit closes the
 * number with a weighted mod-10 digit.
 */
package com.lanmelor;

public abstract class BaseDrawable extends AbstractBitDecoder {
    /**
     * Equals the bits read by appendDataGroups: 4 fields × 10 bits = 40.
     */
    public static final int PAYLOAD_LENGTH = 40;

    public BaseDrawable(BitArray locator) {
        super(locator);
    }

    // Appends the check digit computed over the 13 digits starting at offset.
    public static void appendCheckDigit(StringBuilder string, int offset) {
        // Digits at even index weigh 3 and odd ones weigh 1. For example, 9 followed by twelve
        // zeros sums to 27, and 10 - 7 = 3, so '3' is appended; a sum ending in 0 gives '0'. Needs
        // 13 digit chars starting at offset.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = string.charAt(offset + i) - '0';
            sum += ((i & 0x01) == 0) ? 3 * digit : digit;
        }
        sum = 10 - (sum % 10);
        if (sum != 10) {
            string.append(sum);
        } else {
            string.append('0');
        }
    }

    public final void appendDataGroups(StringBuilder string, int startPosition, int offset) {
        for (int block = 0; block < 4; block++) {
            int value = getDecoder().getBits(startPosition + 10 * block, 10);
            // Pads small values to three digits, so 7 becomes 007 and 42 becomes 042.
            if (value / 100 == 0) {
                string.append('0');
            }
            if (value / 10 == 0) {
                string.append('0');
            }
            string.append(value);
        }
        appendCheckDigit(string, offset);
    }

    public final void appendGtin(StringBuilder string, int dataStartPosition) {
        string.append("(01)");
        // The check digit covers the '9' plus the groups, which begin at this index.
        int initialPosition = string.length();
        string.append('9');
        appendDataGroups(string, dataStartPosition, initialPosition);
    }
}

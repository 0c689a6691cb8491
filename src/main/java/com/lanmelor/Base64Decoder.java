/*
 * Converts Base64 text to bytes, accepting standard and URL-safe symbols and skipping white space,
 * and returns null on an invalid character or a lone leftover six-bit group.
 */
package com.lanmelor;

public abstract class Base64Decoder {

    public static final byte[] ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd',
            'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
            'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', '+', '/'};


    public static byte[] decode(String base64) {
        // Skip trailing padding and white space
        int eIx;
        // Walks back so eIx becomes the exclusive end of real data; an empty or all-padding string
        // gives eIx 0 and an empty array.
        for (eIx = base64.length(); eIx > 0; eIx--) {
            char last = base64.charAt(eIx - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }

        // Decode
        int outLen = (int) (eIx * 6L / 8L);
        // Upper bound on the output size; white space inside the text inflates it, so the array is
        // trimmed at the end.
        byte[] out = new byte[outLen];
        int cc = 0;
        int d = 0;
        int buffer = 0;
        for (int sIx = 0; sIx < eIx; sIx++) {
            int c = base64.charAt(sIx);
            if (c >= 'A' && c <= 'Z') {
                // Maps letters to 0-25 and 26-51 and digits to 52-61, e.g. 'a' (97) minus 71 gives
                // 26.
                c -= 65;
            } else if (c >= 'a' && c <= 'z') {
                c -= 71;
            } else if (c >= '0' && c <= '9') {
                c += 4;
            } else if (c == '+' || c == '-') {
                c = 62;
            } else if (c == '/' || c == '_') {
                c = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                // Ignore white space
                continue;
            } else {
                // Invalid character
                return null;
            }
            // Every fourth symbol completes 24 bits in the low end of buffer; bits shifted past
            // them are ignored.
            buffer = buffer << 6 | (byte) c;
            cc++;
            if (cc % 4 == 0) {
                out[d++] = (byte) (buffer >> 16);
                out[d++] = (byte) (buffer >> 8);
                out[d++] = (byte) buffer;
            }
        }
        int rest = cc % 4;
        if (rest == 1) {
            return null;
        }
        if (rest == 2) {
            // Two leftover symbols carry 12 bits, e.g. "QQ" gives buffer 1040, shifted to 4259840,
            // whose bits 16-23 are 65.
            out[d++] = (byte) (buffer << 12 >> 16);
        } else if (rest == 3) {
            int shifted = buffer << 6;
            out[d++] = (byte) (shifted >> 16);
            out[d++] = (byte) (shifted >> 8);
        }
        // Truncate out
        if (d == outLen) {
            return out;
        }
        byte[] out2 = new byte[d];
        System.arraycopy(out, 0, out2, 0, d);
        return out2;
    }
}

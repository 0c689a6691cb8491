package com.lanmelor;

/**
 * TextEncoder encodes characters as triplets of values, each triplet packed into two codewords.
 */
public class TextEncoder implements ItemCollection {

    public TextEncoder() {
    }

    @Override
    public int size() {
        // Mode number of this encoder; encode passes it to MatrixEncoder.minimumEncodingMode and
        // stays only while that call returns the same number.
        return 1;
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder tmpStr = new StringBuilder();
        int n;
        int remaining;
        char c;
        int tripletCount;
        int lengthCount;

        while (context.hasMoreChars()) {
            c = context.getCurrentChar();
            context.pos++;
            // n is how many values this character added (two or more for characters from 128 up),
            // so backtrack can remove exactly those.
            n = encodeChar(c, tmpStr);

            //Determine the remaining capacity after the complete triplets
            lengthCount = (tmpStr.length() / 3) * 2;
            // Each complete triplet costs two codewords, so 7 buffered values (two triplets) add 4
            // to the codewords already written.
            tripletCount = context.getCodewordCount() + lengthCount;
            context.setLimit(tripletCount);
            remaining = context.getSymbolInfo().getDataCapacity() - tripletCount;

            if (!context.hasMoreChars()) {
                StringBuilder removed = new StringBuilder();
                // At the end of input, decide if last remaining values
                // must be saved in a triplet or handed back
                if ((tmpStr.length() % 3) == 2) {
                    // Two leftover values fit only when exactly two codewords of room remain,
                    // enough for one padded triplet; otherwise the last character is backed out.
                    if ((remaining < 2) || (remaining > 2)) {
                        n = backtrack(context, tmpStr, removed, n);
                    }
                }
                // A single leftover value is kept only when exactly one codeword remains and the
                // last character took at most three values.
                while ((tmpStr.length() % 3) == 1
                        && ((n <= 3 && remaining != 1) || n > 3)) {
                    n = backtrack(context, tmpStr, removed, n);
                }
                break;
            }

            //After each complete triplet, check whether another mode fits better
            if ((tmpStr.length() % 3) == 0) {
                // Checked only on triplet boundaries, so a switch leaves a length divisible by 3,
                // which finish handles in its rem == 0 branch.
                int newMode = MatrixEncoder.minimumEncodingMode(context.getMessage(), context.pos, size());

                if (newMode != size()) {
                    context.setEncodingMode(newMode);
                    break;
                }
            }
        }
        finish(context, tmpStr);
    }

    public void finish(final EncoderContext context, final StringBuilder tmpStr) {
        //Write the last values, then determine if a latch must be written
        int lengthCount = (tmpStr.length() / 3) * 2;
        int rem = tmpStr.length() % 3;

        int tripletCount = context.getCodewordCount() + lengthCount;
        context.setLimit(tripletCount);

        int remaining = context.getSymbolInfo().getDataCapacity() - tripletCount;

        // A zero fills the third slot so the final pair becomes a full triplet.
        if (rem == 2) {
            tmpStr.append((char) 0); // pad the last triplet
            while (tmpStr.length() >= 3) {
                writeTriplet(context, tmpStr);
            }
            if (context.hasMoreChars()) {
                context.writeChar('\u00fe');
            }
        } else if (remaining == 1 && rem == 1) {
            while (tmpStr.length() >= 3) {
                writeTriplet(context, tmpStr);
            }
            if (context.hasMoreChars()) {
                context.writeChar('\u00fe');
            }
            // The leftover value is never written; stepping pos back leaves its character for the
            // next mode.
            context.pos--;
        } else if (rem == 0) {
            while (tmpStr.length() >= 3) {
                writeTriplet(context, tmpStr);
            }
            if (remaining > 0 || context.hasMoreChars()) {
                context.writeChar('\u00fe');
            }
        } else {
            // Reached when one value is left but the recomputed room is not exactly one codeword.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.setEncodingMode(0);
    }

    public final int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int count) {
        // Removes the last count values, moves pos back one, and re-encodes the character
        // getCurrentChar() then yields into removed. Its value count is returned, so the caller
        // can keep backing off.
        int offset = buffer.length() - count;
        // Trims exactly count values from the end, so count must match what the last encoded
        // character appended.
        buffer.delete(offset, offset + count);
        --context.pos;
        int n = encodeChar(context.getCurrentChar(), removed);
        context.rollback();
        return n;
    }

    public static String unpackTriplet(CharSequence buffer, int offset) {
        final int upperC =buffer.charAt(offset);
        final int lowerC =buffer.charAt(offset+1);
        final int thirdC =buffer.charAt(offset+2);
        // Values 14, 15, 3 give 22400 + 600 + 3 + 1 = 23004, split as 89 and 220; with values
        // below 40 the total is at most 64000, so it fits two bytes.
        int value = upperC * 1600 + lowerC * 40 + thirdC + 1;
        char[] codewords = new char[2];
        codewords[0] = (char) (value / 256);
        codewords[1] = (char) (value % 256);
        return new String(codewords);
    }

    public static void writeTriplet(final EncoderContext ec, final StringBuilder tmpStr) {
        ec.appendCodewords(unpackTriplet(tmpStr, 0));
        // Dropping the packed values lets the loops in finish advance.
        tmpStr.delete(0, 3);
    }

    public int encodeChar(char c, StringBuilder sb) {
        // Space, digits and A-Z map to 3, 4..13 and 14..39, one value each; later characters take
        // a set value 0, 1 or 2 plus an index.
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            return 1;
        }
        if (c >= '\0' && c <= '\u001f') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            sb.append('\1');
            sb.append((char) (c - 33));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append('\1');
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c >= '`' && c <= '\177') {
            sb.append('\2');
            sb.append((char) (c - 96));
            return 2;
        }
        // Adds 1 and 30, then encodes c - 128; for 193 this gives 1, 30, 14 and returns 3.
        if (c >= 128) {
            sb.append("\1\u001e");
            return 2 + encodeChar((char) (c - 128), sb);
        }
        throw new IllegalArgumentException("Illegal character: " + c);
    }
}

package com.lanmelor;

/**
 * Packs characters six bits each, four at a time, into codewords of three characters.
 */
public final class Base64Encoder2 implements ItemCollection {

    /**
     * Writes the last few symbols
     */
    public static void writeTail(EncoderContext context, CharSequence tail) {

        // The tail always ends with the terminator 31 appended by encode, so one symbol means no
        // data symbols are left over.
        try {
            int c = tail.length();

            // If there are no more symbols, return right away.
            if (c == 0) {
                return;
            }

            // With only the terminator, mode 0 and at most two codewords of room, nothing is
            // written, though the finally block still resets the mode.
            if (c == 1) {

                context.finish();
                int info = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();

                if (context.getNewEncoding() == 0 && info <= 2) {
                    return;
                }
            }

            if (c > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }

            // A tail of c symbols packs into c - 1 codewords, e.g. four symbols give three.
            int firstCodeword = c - 1;
            String codewords = decodeQuad(tail, 0);
            final boolean endOfSymbolReached = !context.hasMoreChars();
            boolean restInAzte = endOfSymbolReached && firstCodeword <= 2;

            if (firstCodeword <= 2) {
                context.setLimit(context.getCodewordCount() + firstCodeword);
                if (context.getSymbolInfo().getDataCapacity() - context.getCodewordCount() >= 3) {
                    // Can fit an additional codeword.
                    context.setLimit(context.getCodewordCount() + codewords.length());
                    restInAzte = false;
                }
            }

            // When the message is exhausted and the short tail did not fit, the position moves back
            // by c - 1 characters instead of writing codewords.
            if (restInAzte) {
                context.rollback();
                context.pos = context.pos - firstCodeword;
            } else {
                context.appendCodewords(codewords);
            }
        } finally {
            // Runs on every exit, including the early returns and the exception for more than four
            // symbols.
            context.setEncodingMode(0);
        }
    }

    /**
     * Appends the six-bit value of a character to the buffer.
     *
     * @param c      the character to append to the StringBuilder
     * @param buffer the current state of the encoded message
     */
    public static void appendCharacter(char c, StringBuilder buffer) {
        if (c >= ' ' && c <= '?') {
            buffer.append(c);
        } else if (c >= '@' && c <= '^') {
            // '@'..'^' become 0..30 and ' '..'?' keep 32..63, so every value fits in six bits and
            // 31 is left free for the terminator. For example, 'A' (65) becomes 1.
            buffer.append((char) (c - 64));
        } else {
            MatrixEncoder.throwIllegalChar(c);
        }
    }

    /**
     * Packs up to four six-bit symbols, starting at position {@code start}, into a string of up to three characters:
     * one fewer than the number of symbols, three at most.
     */
    public static String decodeQuad(CharSequence buf, int start) {

        int count = buf.length() - start;
        // The slice of the buffer we're taking must not be empty.
        if (count == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        char c0, c1, c2, c3;
        c0 = buf.charAt(start);
        // Missing symbols count as zero.
        c1 = count >= 2 ? buf.charAt(start + 1) : 0;
        c2 = count >= 3 ? buf.charAt(start + 2) : 0;
        c3 = count >= 4 ? buf.charAt(start + 3) : 0;

        // Six bits per input symbol, so 24-bit output.
        int triple = (c0 << 18) + (c1 << 12) + (c2 << 6) + c3;
        // For example, symbols 1, 2, 3, 4 give 0x420C4, which splits into the bytes 0x04, 0x20 and
        // 0xC4.
        char r1 = (char) ((triple >> 16) & 0xFF);
        char r2 = (char) ((triple >> 8) & 0xFF);
        char r3 = (char) (triple & 0xFF);

        final StringBuilder sb = new StringBuilder(3);
        sb.append(r1);
        // One symbol still yields one character; two to four yield one fewer than the count.
        if (count >= 2) {
            sb.append(r2);
        }
        if (count >= 3) {
            sb.append(r3);
        }

        return sb.toString();
    }

    /**
     * Encodes characters of the context until another encoding mode is preferred.
     */
    @Override
    public void encode(EncoderContext context) {

        final StringBuilder ll = new StringBuilder();

        while (context.hasMoreChars()) {

            final char c = context.getCurrentChar();
            appendCharacter(c, ll);

            context.pos++;

            // Once four symbols are buffered...
            if (ll.length() >= 4) {

                // Remove and encode the first 4 symbols of the buffer.
                context.appendCodewords(decodeQuad(ll, 0));
                ll.delete(0, 4);

                // Stop when the remaining message is better encoded in another mode.
                int next = MatrixEncoder.minimumEncodingMode(context.getMessage(), context.pos, size());
                // Any result other than this encoder's own mode (4) ends the loop, and the
                // leftover symbols still go through writeTail.
                if (next != size()) {
                    context.setEncodingMode(0);
                    break;
                }
            }
        }

        // Write the leftover symbols followed by the terminator 31.
        writeTail(context, ll.append((char) 31));
    }

    /**
     * The encoding mode of this encoder.
     */
    @Override
    public int size() {
        return 4;
    }

}

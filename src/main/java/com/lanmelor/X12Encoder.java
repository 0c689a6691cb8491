package com.lanmelor;

/**
 * X12 mode (3): carriage return, '*', '>', space, digits and upper-case letters, three to a pair
 * of codewords.
 */
public final class X12Encoder extends TextEncoder {

    @Override
    public int size() {
        return 3;
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, buffer);
            // Another mode is only considered after a whole triplet.
            if ((buffer.length() % 3) == 0) {
                writeTriplet(context, buffer);
                int newMode = MatrixEncoder.minimumEncodingMode(context.getMessage(), context.pos, size());
                if (newMode != size()) {
                    context.setEncodingMode(0);
                    break;
                }
            }
        }
        finish(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case '\r':
                sb.append('\0');
                break;
            case '*':
                sb.append('\1');
                break;
            case '>':
                sb.append('\2');
                break;
            case ' ':
                sb.append('\3');
                break;
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    MatrixEncoder.throwIllegalChar(c);
                }
                break;
        }
        return 1;
    }

    /**
     * Characters of an unfinished triplet are handed back to the next mode; an unlatch is written
     * unless the rest fits the symbol as it is.
     */
    @Override
    public void finish(EncoderContext context, StringBuilder buffer) {
        context.finish();
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        context.pos -= buffer.length();
        if (context.getRemainingCharacters() > 1 || available > 1
                || context.getRemainingCharacters() != available) {
            context.writeChar('\u00fe');
        }
        if (context.getNewEncoding() < 0) {
            context.setEncodingMode(0);
        }
    }
}

package com.lanmelor;

/**
 * Base 256 mode (5): bytes as they are, behind a length field, each codeword scrambled by its
 * position.
 */
public final class Base256Encoder implements ItemCollection {

    @Override
    public int size() {
        return 5;
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        buffer.append('\0'); // the length field, filled in below
        while (context.hasMoreChars()) {
            char c = context.getCurrentChar();
            buffer.append(c);
            context.pos++;
            int newMode = MatrixEncoder.minimumEncodingMode(context.getMessage(), context.pos, size());
            if (newMode != size()) {
                context.setEncodingMode(0);
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        int currentSize = context.getCodewordCount() + dataCount + 1;
        context.setLimit(currentSize);
        boolean mustPad = (context.getSymbolInfo().getDataCapacity() - currentSize) > 0;
        // The length stays 0 ("to the end of the symbol") only when the data fills the symbol.
        if (context.hasMoreChars() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }
        }
        for (int i = 0, count = buffer.length(); i < count; i++) {
            context.writeChar(randomize255State(buffer.charAt(i), context.getCodewordCount() + 1));
        }
    }

    public static char randomize255State(char ch, int codewordPosition) {
        int pseudoRandom = ((149 * codewordPosition) % 255) + 1;
        int value = ch + pseudoRandom;
        return value <= 255 ? (char) value : (char) (value - 256);
    }
}

package com.lanmelor;

import java.io.IOException;

/**
 * A PNG chunk; its type is the four ASCII letters packed big-endian into an int.
 */
public class PngChunk {
    public static int typeFromString(String type) {
        if (type.length() != 4) {
            throw new IllegalArgumentException("Chunk type must be four characters: " + type);
        }
        return (type.charAt(0) << 24) | (type.charAt(1) << 16) | (type.charAt(2) << 8) | type.charAt(3);
    }

    /** Reads the chunk's body; each chunk type reads its own fields. */
    public void parseData(EndianReader reader) throws IOException {
    }
}

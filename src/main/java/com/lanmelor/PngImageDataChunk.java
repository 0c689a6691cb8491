package com.lanmelor;

/**
 * PNG image data chunk.
 */
public class PngImageDataChunk extends PngChunk {
    /**
     * IDAT chunk type
     */
    public static final int TYPE_IDAT = PngChunk.typeFromString("IDAT");

}

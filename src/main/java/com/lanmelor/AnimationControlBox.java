package com.lanmelor;

import java.io.IOException;

/**
 * APNG animation control chunk ("acTL"):
 * <pre>
 *     typedef struct acTL_chunk
 *           {
 *               unsigned int        num_frames;
 *               unsigned int        num_plays;
 *           } acTL_chunk;
 * </pre>
 */
public class AnimationControlBox extends PngChunk {

    public int numFrames;
    public int numPlays;

    public static final int ACTL_TYPE = PngChunk.typeFromString("acTL");

    @Override
    public void parseData(EndianReader reader) throws IOException {
        // Read in chunk order, each as a 4-byte big-endian integer. In APNG, num_plays 0 means
        // loop indefinitely.
        numFrames = reader.readBigEndianInt();
        numPlays = reader.readBigEndianInt();
    }

}

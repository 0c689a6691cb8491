/*
 * Mutable record of two strings and a number. toString interleaves text from the shared decoder
 * with the field values, quotes both strings and ends with a closing brace.
 */
package com.lanmelor;

public final class TextPairRecord {
    // Visible Fields 
    public String first;
    public String second;
    public int number;

    @Override
    public final String toString() {
        StringDecoder decoder = DecoderHolder.decoder;
        return new StringBuilder().append(decoder.decode(new byte[]{}, new byte[]{})).append(this.first).append("'")
                .append(decoder.decode(new byte[]{}, new byte[]{})).append(this.second).append("'")
                .append(decoder.decode(new byte[]{}, new byte[]{})).append(this.number).append("}").toString();

    }
}

/*
 * Something that has a size and can write itself to an EncoderContext.
 */
package com.lanmelor;

public interface ItemCollection {

    int size();

    void encode(EncoderContext encoderContext);
}

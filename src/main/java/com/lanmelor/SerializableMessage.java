/*
 * Base for messages that know their encoded size and write themselves to an OutputBuffer, building
 * byte-array, MessageHolder and stream forms on that single abstract writer. getSerializedSize
 * must equal what writeTo(OutputBuffer) writes, since toByteArray sizes its array from it and
 * rejects any shortfall.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;

import app.common.lib.core.message.MessageHolder;

public abstract class SerializableMessage implements Availability {

    public abstract int getSerializedSize();

    public MessageHolder toByteString() {
        return new MessageHolder(this);
    }

    public byte[] toByteArray() {
        try {
            byte[] result = new byte[getSerializedSize()];
            OutputBuffer output =
                    new OutputBuffer(result, 0, result.length);
            writeTo(output);
            // A non-null output means the buffer is backed by a stream rather than writing into
            // result, which this method rejects.
            if (output.output != null) {
                throw new UnsupportedOperationException(
                        "spaceLeft() can only be called on CodedOutputStreams that are "
                                + "writing to a flat array.");
            }
            // Example: size 10 with only 8 bytes written leaves limit minus position at 2, which
            // throws.
            if (output.limit - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return result;
        } catch (IOException e) {
            throw new RuntimeException(
                    "Serializing to a byte array threw an IOException "
                            + "(should never happen).",
                    e);
        }
    }

    public void writeTo(OutputStream output) throws IOException {
        // The staging array is capped at 4096 bytes, so a 100-byte message gets a 100-byte array
        // and a 10000-byte one gets 4096.
        OutputBuffer codedOutput = new OutputBuffer(output, new byte[Math.min(getSerializedSize(), 4096)]);
        writeTo(codedOutput);
        // Flushes only when stream-backed, pushing bytes still staged in the array out to the
        // stream.
        if (codedOutput.output != null) {
            codedOutput.flush();
        }
    }

    public abstract void writeTo(OutputBuffer output) throws IOException;
}

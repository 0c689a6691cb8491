/*
 * Decodes a CBOR byte string from a stream. decode reads the length from the initial byte's
 * additional info. A definite length reads that many bytes. A length of -1 marks an indefinite
 * string, which is either gathered chunk by chunk through the shared context or returned as a
 * flagged marker item.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ByteStringDecoder2 extends CborDecoder<CborByteString> {
    public ByteStringDecoder2(CborContext context, InputStream stream) {
        super(context, stream);
    }

    @Override
    public CborByteString decode(int info) throws CborException {
        long length = readLength(info);
        if (length == -1) {
            if (context.isAutoDecodeIndefinite()) {
                return decodeIndefinite();
            }
            // Without auto-decoding, a flagged item with null bytes marks the start of an
            // indefinite string, and the stream stays positioned at its first chunk.
            CborByteString item = new CborByteString(null);
            item.setFlagged(true);
            return item;
        }
        return decodeDefinite(length);
    }

    public final CborByteString decodeIndefinite() throws CborException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (true) {
            CborElement item = context.decodeNext();
            if (item == null) {
                throw new CborException("Unexpected end of stream");
            }
            MajorType majorType = item.getMajorType();
            // Chunks are appended in order until a BREAK item. A missing item or any
            // non-byte-string item fails the whole string, and a chunk with null bytes adds
            // nothing.
            if (SpecialItem.BREAK.equals(item)) {
                return new CborByteString(output.toByteArray());
            } else if (majorType == MajorType.BYTE_STRING) {
                byte[] chunk = ((CborByteString) item).getBytes();
                if (chunk != null) {
                    output.write(chunk, 0, chunk.length);
                }
            } else {
                throw new CborException("Unexpected major type " + majorType);
            }
        }
    }

    public final CborByteString decodeDefinite(long length) throws CborException {
        return new CborByteString(readBytes(length));
    }
}

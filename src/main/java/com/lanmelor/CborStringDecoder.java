/*
 * Decodes a CBOR text string item. readLength reports -1 for an indefinite length. A definite
 * length reads that many raw bytes as UTF-8. An indefinite length either joins chunks until a
 * break marker or, with auto-decoding off, returns a flagged item whose text is null.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CborStringDecoder extends CborDecoder<StringItem> {
    @Override
    public StringItem decode(final int additionalInformation) throws CborException {
        long length = readLength(additionalInformation);
        if (length == -1) {
            if (context.isAutoDecodeIndefinite()) {
                return readChunkedString();
            }
            // No chunks are consumed on this path, so the chunks and the break that follow stay in
            // the stream.
            StringItem item = new StringItem((String) null);
            item.setFlagged(true);
            return item;
        }
        return readDefiniteString(length);
    }

    public final StringItem readChunkedString() throws CborException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            CborElement nextItem = context.decodeNext();
            // A null item means the stream ended before the break marker.
            if (nextItem == null) {
                throw new CborException("Unexpected end of stream");
            }
            MajorType type = nextItem.getMajorType();
            // The break test runs before the type test, because a break is not a text chunk and
            // would otherwise be rejected as an unexpected type.
            if (SpecialItem.BREAK.equals(nextItem)) {
                return new StringItem(new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
            }
            if (type != MajorType.UNICODE_STRING) {
                throw new CborException("Unexpected major type " + type);
            }
            // Each chunk is turned back into UTF-8 bytes and buffered, so the whole string is
            // decoded once when the break arrives.
            byte[] array = ((StringItem) nextItem).toString().getBytes(StandardCharsets.UTF_8);
            byteArrayOutputStream.write(array, 0, array.length);
        }
    }

    public CborStringDecoder(CborContext cborContext, InputStream inputStream) {
        super(cborContext, inputStream);
    }

    public final StringItem readDefiniteString(long j) throws CborException {
        return new StringItem(new String(readBytes(j), StandardCharsets.UTF_8));
    }
}

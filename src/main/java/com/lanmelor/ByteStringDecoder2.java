package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Decodes CBOR byte strings of both definite and indefinite length.
 */
public class ByteStringDecoder2 extends CborDecoder<ByteStringItem> {
    public ByteStringDecoder2(CborContext context, InputStream stream) {
        super(context, stream);
    }

    @Override
    public ByteStringItem decodeWithInfo(int info) throws CborException {
        long length = readArgument(info);
        // A length of -1 marks an indefinite-length byte string.
        if (length == -1) {
            // If the context does not join chunks, an indefinite marker with null bytes is
            // returned and the chunks are left in the stream.
            if (context.isIndefinite()) {
                return decodeIndefinite();
            }
            ByteStringItem item = new ByteStringItem(null);
            item.markIndefinite(true);
            return item;
        }
        return decodeDefinite(length);
    }

    public final ByteStringItem decodeIndefinite() throws CborException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Chunks are joined in order until BREAK. Null chunks are skipped, and any other item type
        // or the end of the stream throws.
        while (true) {
            CborDataItem item = context.nextItem();
            if (item == null) {
                throw new CborException("Unexpected end of stream");
            }
            MajorType majorType = item.getMajorType();
            if (SpecialItem.BREAK.equals(item)) {
                return new ByteStringItem(output.toByteArray());
            } else if (majorType == MajorType.BYTE_STRING) {
                byte[] chunk = ((ByteStringItem) item).getBytes();
                if (chunk != null) {
                    output.write(chunk, 0, chunk.length);
                }
            } else {
                throw new CborException("Unexpected major type " + majorType);
            }
        }
    }

    public final ByteStringItem decodeDefinite(long length) throws CborException {
        // Reads exactly length bytes from the context.
        return new ByteStringItem(context.readBytes(length));
    }
}

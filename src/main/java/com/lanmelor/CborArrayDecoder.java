/*
 * Decodes a CBOR array item into a BaseList. It reads the length from the major type, then pulls
 * each element through the shared context's decodeNext. A definite length reads exactly that many
 * items. An indefinite length (-1) flags the list and, only when the context auto-decodes
 * indefinite items, reads until a BREAK item, which is kept as the list's last element. A null
 * from decodeNext in either mode ends decoding with an "Unexpected end of stream" CborException.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

/**
 * Decoder for array items.
 */
public class CborArrayDecoder extends CborDecoder<BaseList> {

    public CborArrayDecoder(CborContext context, InputStream inputStream) {
        super(context, inputStream);
    }

    @Override
    public BaseList decode(int majorType) throws CborException {
        long length = readLength(majorType);
        // -1 marks an indefinite length
        if (length == -1L) {
            return readIndefiniteArray();
        } else {
            return readDefiniteArray(length);
        }
    }

    public final BaseList readIndefiniteArray() throws CborException {
        final BaseList list = new BaseList();
        list.setFlagged(true);
        // When auto-decoding is off, the flagged list is returned empty and the elements are left
        // unread on the stream.
        if (context.isAutoDecodeIndefinite()) {
            CborElement item;

            while (true) {
                item = context.decodeNext();

                if (item == null) {
                    throw new CborException("Unexpected end of stream");
                }

                if (SpecialItem.BREAK.equals(item)) {
                    list.add(SpecialItem.BREAK);
                    break;
                }

                list.add(item);
            }
        }
        return list;
    }

    public final BaseList readDefiniteArray(long length) throws CborException {
        final BaseList list = new BaseList(toInitialCapacity(length));

        for (long i = 0L; i < length; i++) {
            CborElement item = context.decodeNext();

            if (item == null) {
                throw new CborException("Unexpected end of stream");
            }

            list.add(item);
        }
        return list;
    }
}

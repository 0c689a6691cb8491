/*
 * Encodes a list of CBOR elements as a CBOR array: it writes a header first, then passes each
 * element in order to the encoder held by the base class.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.util.List;

public class ArrayEncoder extends AbstractCborEncoder<BaseList> {

    public ArrayEncoder(CborConfig encoderConfig, OutputStream os) {
        super(encoderConfig, os);
    }

    @Override
    public void encode(BaseList baseList) throws CborException {
        List<CborElement> items = baseList.getDataItems();
        // A flagged list gets an indefinite-length header, so no count is written. An unflagged
        // list of three items instead gets a header carrying the value 3.
        if (baseList.isFlagged()) {
            writeIndefiniteHeader(MajorType.ARRAY);
        } else {
            writeTypeAndValue(MajorType.ARRAY, items.size());
        }
        for (CborElement item : items) {
            encoder.encode(item);
        }
    }
}

/*
 * Writes a StringItem to the output as CBOR. A flagged item gets an indefinite-length text header
 * followed by its value re-encoded as one chunk. Any other item becomes either a CBOR null or a
 * definite-length UTF-8 text string.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringCborEncoder extends AbstractCborEncoder<StringItem> {

    public StringCborEncoder(CborConfig config, OutputStream output) {
        super(config, output);
    }

    @Override
    public void encode(StringItem item) throws CborException {
        String value = item.getString();

        if (item.isFlagged()) {
            writeIndefiniteHeader(MajorType.UNICODE_STRING);
            if (value != null) {
                StringItem chunk = new StringItem(value);
                encode(chunk);
            }
        } else {
            if (value == null) {
                encoder.encode(SpecialValue.NULL);
            } else {
                // The header length counts UTF-8 bytes, not chars: "é" is one char but two bytes,
                // so its header carries 2.
                byte[] utf8Bytes = value.getBytes(StandardCharsets.UTF_8);
                writeTypeAndValue(MajorType.UNICODE_STRING, utf8Bytes.length);
                writeBytes(utf8Bytes);
            }
        }
    }
}

package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads CBOR items one after another from a stream, handing each to the decoder of its major
 * type; containers read their members back through {@link #decodeNext()}.
 */
public class CborContext {
    public final InputStream inputStream;
    private final CborStreamReader unsignedIntegerDecoder;
    private final NegativeIntegerDecoder negativeIntegerDecoder;
    private final ByteStringDecoder2 byteStringDecoder;
    private final CborStringDecoder stringDecoder;
    private final CborArrayDecoder arrayDecoder;
    private final CborMapDecoder mapDecoder;
    private final DoubleDecoder doubleDecoder;

    private boolean autoDecodeIndefinite = true;
    private boolean rejectDuplicateKeys = false;

    public CborContext(InputStream inputStream) {
        this.inputStream = inputStream;
        unsignedIntegerDecoder = new CborStreamReader(this, inputStream);
        negativeIntegerDecoder = new NegativeIntegerDecoder(this, inputStream);
        byteStringDecoder = new ByteStringDecoder2(this, inputStream);
        stringDecoder = new CborStringDecoder(this, inputStream);
        arrayDecoder = new CborArrayDecoder(this, inputStream);
        mapDecoder = new CborMapDecoder(this, inputStream);
        doubleDecoder = new DoubleDecoder(this, inputStream);
    }

    /** The next item, or null at the end of the stream. */
    public CborElement decodeNext() throws CborException {
        int initialByte;
        try {
            initialByte = inputStream.read();
        } catch (IOException e) {
            throw new CborException(e);
        }
        if (initialByte == -1) {
            return null;
        }
        switch (MajorType.ofByte(initialByte)) {
            case UNSIGNED_INTEGER:
                return unsignedIntegerDecoder.decode(initialByte);
            case NEGATIVE_INTEGER:
                return negativeIntegerDecoder.decode(initialByte);
            case BYTE_STRING:
                return byteStringDecoder.decode(initialByte);
            case UNICODE_STRING:
                return stringDecoder.decode(initialByte);
            case ARRAY:
                return arrayDecoder.decode(initialByte);
            case MAP:
                return mapDecoder.decode(initialByte);
            case SPECIAL:
                if ((initialByte & 31) == 31) {
                    return SpecialItem.BREAK;
                }
                if ((initialByte & 31) == 27) {
                    return doubleDecoder.decode(initialByte);
                }
                throw new CborException("Unsupported special item " + (initialByte & 31));
            default:
                throw new CborException("Unsupported major type " + MajorType.ofByte(initialByte));
        }
    }

    /** Whether the members of an indefinite-length item are read with it. */
    public boolean isAutoDecodeIndefinite() {
        return autoDecodeIndefinite;
    }

    public boolean isRejectDuplicateKeys() {
        return rejectDuplicateKeys;
    }
}

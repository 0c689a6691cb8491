package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * Decodes the CBOR items of one major type. {@link #decode(int)} is handed the item's initial byte;
 * the argument (length or value) that follows it is read with {@link #readLength(int)} or
 * {@link #readUnsigned(int)}, and nested items are read through {@link #context}.
 */
public abstract class CborDecoder<T extends CborElement> {
    public final CborContext context;
    public final InputStream inputStream;

    public CborDecoder(CborContext context, InputStream inputStream) {
        this.context = context;
        this.inputStream = inputStream;
    }

    public abstract T decode(int initialByte) throws CborException;

    /** The item's argument as a length; -1 for an indefinite length. */
    public long readLength(int initialByte) throws CborException {
        int info = initialByte & 31;
        if (info < 24) {
            return info;
        }
        switch (info) {
            case 24:
                return readBytes(1)[0] & 0xFF;
            case 25:
                return readBig(2).longValue();
            case 26:
                return readBig(4).longValue();
            case 27:
                return readBig(8).longValue();
            case 31:
                return -1;
            default:
                throw new CborException("Reserved additional information " + info);
        }
    }

    /** The item's argument as an unsigned value of up to 64 bits. */
    public BigInteger readUnsigned(int initialByte) throws CborException {
        int info = initialByte & 31;
        if (info < 24) {
            return BigInteger.valueOf(info);
        }
        switch (info) {
            case 24:
                return readBig(1);
            case 25:
                return readBig(2);
            case 26:
                return readBig(4);
            case 27:
                return readBig(8);
            default:
                throw new CborException("Reserved additional information " + info);
        }
    }

    private BigInteger readBig(int count) throws CborException {
        return new BigInteger(1, readBytes(count));
    }

    public byte[] readBytes(long count) throws CborException {
        if (count < 0 || count > Integer.MAX_VALUE) {
            throw new CborException("Length out of range: " + count);
        }
        byte[] bytes = new byte[(int) count];
        int read = 0;
        try {
            while (read < bytes.length) {
                int n = inputStream.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    throw new CborException("Unexpected end of stream");
                }
                read += n;
            }
        } catch (IOException e) {
            throw new CborException(e);
        }
        return bytes;
    }

    /** A collection's starting capacity for a declared length, bounded so a bad length allocates little. */
    public int toInitialCapacity(long length) {
        return (int) Math.min(length, 1024);
    }
}

/*
 * Writes CBOR items to a byte stream: a subclass implements encode for its value type and builds
 * its output from these helpers. Each header byte holds the major type in its top three bits and a
 * size code in its low five. The header is followed by a big-endian argument of zero, one, two,
 * four or eight bytes, using the smallest range that fits. Every IOException from the stream is
 * rethrown as CborException. Integers too large for 64 bits are handed to the shared CborConfig,
 * which encodes a marker value and then a byte string.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.AdditionalInformation;
import co.nstant.in.cbor.model.MajorType;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public abstract class AbstractCborEncoder<T> {

    /**
     * Shared config whose encode method writeBigInteger calls for values of 2^64 and above.
     */
    public final CborConfig encoder;

    public final OutputStream outputStream;

    public abstract void encode(T t) throws CborException;

    public AbstractCborEncoder(CborConfig cborConfig, OutputStream outputStream) {
        this.encoder = cborConfig;
        this.outputStream = outputStream;
    }

    /**
     * OutputStream.write(int) keeps only the low eight bits, so callers pass a header already
     * combined into one byte.
     */
    public void writeByte(int i) throws CborException {
        try {
            this.outputStream.write(i);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    /**
     * Arguments up to 23 fit inside the header byte itself, and larger ones take the next size
     * class. For example, j = 500 is above 255, so this writes the two-byte header followed by
     * 0x01 and 0xF4.
     */
    public void writeTypeAndValue(MajorType majorType, long j) throws CborException {
        int value = majorType.getValue() << 5;
        if (j <= 23) {
            writeByte((byte) (value | ((int) j)));
            return;
        }
        if (j <= 255) {
            writeBytes((byte) (value | AdditionalInformation.ONE_BYTE.getValue()), (byte) j);
            return;
        }
        if (j <= 65535) {
            writeBytes((byte) (value | AdditionalInformation.TWO_BYTES.getValue()), (byte) (j >> 8), (byte) (j & 255));
        } else if (j <= 4294967295L) {
            writeBytes((byte) (value | AdditionalInformation.FOUR_BYTES.getValue()), (byte) ((j >> 24) & 255), (byte) ((j >> 16) & 255), (byte) ((j >> 8) & 255), (byte) (j & 255));
        } else {
            writeBytes((byte) (value | AdditionalInformation.EIGHT_BYTES.getValue()), (byte) ((j >> 56) & 255), (byte) ((j >> 48) & 255), (byte) ((j >> 40) & 255), (byte) ((j >> 32) & 255), (byte) ((j >> 24) & 255), (byte) ((j >> 16) & 255), (byte) ((j >> 8) & 255), (byte) (j & 255));
        }
    }

    public void writeBytes(byte... bArr) throws CborException {
        try {
            this.outputStream.write(bArr);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }

    /**
     * Uses the same size classes as writeTypeAndValue, but for an arbitrary-precision argument
     * tested against the exclusive bounds 24, 256, 65536, 2^32 and 2^64. isNegative only matters
     * once all of those bounds are exceeded.
     */
    public void writeBigInteger(MajorType majorType, BigInteger bigInteger) throws CborException {
        boolean isNegative = majorType == MajorType.NEGATIVE_INTEGER;
        int value = majorType.getValue() << 5;
        if (bigInteger.compareTo(BigInteger.valueOf(24L)) == -1) {
            writeByte(value | bigInteger.intValue());
            return;
        }
        if (bigInteger.compareTo(BigInteger.valueOf(256L)) == -1) {
            writeBytes((byte) (value | AdditionalInformation.ONE_BYTE.getValue()), (byte) bigInteger.intValue());
            return;
        }
        if (bigInteger.compareTo(BigInteger.valueOf(65536L)) == -1) {
            byte value2 = (byte) (value | AdditionalInformation.TWO_BYTES.getValue());
            long longValue = bigInteger.longValue();
            writeBytes(value2, (byte) (longValue >> 8), (byte) (longValue & 255));
            return;
        }
        if (bigInteger.compareTo(BigInteger.valueOf(4294967296L)) == -1) {
            byte value3 = (byte) (value | AdditionalInformation.FOUR_BYTES.getValue());
            long longValue2 = bigInteger.longValue();
            writeBytes(value3, (byte) ((longValue2 >> 24) & 255), (byte) ((longValue2 >> 16) & 255), (byte) ((longValue2 >> 8) & 255), (byte) (longValue2 & 255));
            return;
        }
        if (bigInteger.compareTo(new BigInteger("18446744073709551616")) == -1) {
            // Values below 2^64 can still exceed Long.MAX_VALUE, so each byte is cut from the
            // BigInteger by shifting and masking rather than through longValue().
            writeBytes((byte) (value | AdditionalInformation.EIGHT_BYTES.getValue()), bigInteger.shiftRight(56).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(48).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(40).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(32).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(24).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(16).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.shiftRight(8).and(BigInteger.valueOf(255L)).byteValue(), bigInteger.and(BigInteger.valueOf(255L)).byteValue());
            return;
        }
        // Values beyond 64 bits are written as a tagged byte string
        if (isNegative) {
            this.encoder.encode(new CborSimpleValue(3L));
        } else {
            this.encoder.encode(new CborSimpleValue(2L));
        }
        // toByteArray gives the minimal big-endian two's-complement form, so a positive value
        // whose top bit is set gains a leading zero byte.
        this.encoder.encode(new CborByteString(bigInteger.toByteArray()));
    }

    /**
     * Writes only the opening byte with the indefinite-length size code; nothing here writes the
     * items or a closing marker.
     */
    public void writeIndefiniteHeader(MajorType majorType) throws CborException {
        int value = (majorType.getValue() << 5) | AdditionalInformation.INDEFINITE.getValue();
        try {
            this.outputStream.write(value);
        } catch (IOException e) {
            throw new CborException(e);
        }
    }
}

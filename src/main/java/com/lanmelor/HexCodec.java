package com.lanmelor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;

/**
 * Hex codec that encodes bytes to hex characters and decodes them back, using its charset only
 * where text and bytes are converted.
 */
public class HexCodec implements ByteEncoder, org.apache.commons.codec.BinaryDecoder {
    /**
     * Used to build output as hex
     */
    public static final char[] DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Used to build output as hex
     */
    public static final char[] DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static final String DEFAULT_CHARSET_NAME = "UTF-8";
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /**
     * Writes two characters per byte, so out needs 2 * dataLen free slots from outOffset. Masking
     * with 0xF0 before the unsigned shift discards the sign bits a negative byte gains when
     * widened to int. For example, byte -1 gives 0xF0, then 15, which writes "ff".
     */
    public static void encodeHex(byte[] data, int dataOffset, int dataLen, final char[] toDigits, char[] out, int outOffset) {
        // two characters form the hex value.
        for (int i = dataOffset; i < dataOffset + dataLen; i++) {
            out[outOffset++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[outOffset++] = toDigits[0x0F & data[i]];
        }
    }

    public final Charset charset;

    public HexCodec() {
        this.charset = DEFAULT_CHARSET;
    }

    public static char[] encodeHexWith(byte[] data, char[] digits) {
        // Two characters per byte, so 3 bytes give 6 chars.
        char[] chars = new char[data.length << 1];
        encodeHex(data, 0, data.length, digits, chars, 0);
        return chars;
    }

    /**
     * Character.digit accepts both upper and lower case. The index is only used in the error
     * message.
     */
    public static int toDigit(char hex, int index) throws DecoderException {
        int digit = Character.digit(hex, 16);
        if (digit == -1) {
            throw new DecoderException("Illegal hexadecimal character " + hex + " at index " + index);
        }
        return digit;
    }

    public static char[] encodeHexWith(ByteBuffer data, char[] digits) {
        return encodeHexWith(readBytes(data), digits);
    }

    /**
     * Consumes the buffer's remaining bytes, the same way readBytes does.
     */
    public static String bufferToString(ByteBuffer data) {
        return new String(encodeHexLower(data));
    }

    public static byte[] decodeHex(String input) throws DecoderException {
        return decodeHex(input.toCharArray());
    }
    public static String encodeHexString(byte[] data) {
        return new String(encodeHex(data));
    }

    public static String encodeHexString(byte[] data, boolean toLowerCase) {
        return new String(encodeHex(data, toLowerCase));
    }

    public static char[] encodeHex(ByteBuffer data, boolean toLowerCase) {
        return encodeHexWith(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeHexWith(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Converts the remaining bytes of a buffer into lower case hex {@code char[]}.
     *
     * @param data the buffer to convert, not null
     * @return a {@code char[]} containing lower-case hexadecimal characters
     */
    public static char[] encodeHexLower(ByteBuffer data) {
        return encodeHex(data, true);
    }

    public static char[] encodeHex(byte[] data) {
        return encodeHex(data, true);
    }

    public static char[] encodeHex(byte[] data, int dataOffset, int dataLen,
                                   boolean toLowerCase) {
        char[] out = new char[dataLen << 1];
        encodeHex(data, dataOffset, dataLen, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER, out, 0);
        return out;
    }

    public static void encodeHexTo(byte[] data, int dataOffset, int dataLen, boolean toLowerCase,
                                   char[] out, int outOffset) {
        encodeHex(data, dataOffset, dataLen, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER, out, outOffset);
    }

    /**
     * Encodes the remaining bytes of the buffer into a hex string.
     *
     * @param data the buffer to convert to Hex characters
     * @param toLowerCase whether to use lower-case hexadecimal characters
     * @return A String containing hexadecimal characters
     */
    public static String encodeHexString(ByteBuffer data, boolean toLowerCase) {
        return new String(encodeHex(data, toLowerCase));
    }

    /**
     * Returns the number of bytes written. Both size checks run before any write, so a length
     * error leaves out untouched. An illegal character part way through throws after earlier bytes
     * are already written.
     */
    public static int decodeHexInto(char[] data, byte[] out, int outOffset) throws DecoderException {
        int len = data.length;

        if ((len & 0x01) != 0) {
            throw new DecoderException("Odd number of characters.");
        }

        // Each pair of characters gives one byte, so "0aff" gives 2 bytes.
        int outLen = len >> 1;
        if (out.length - outOffset < outLen) {
            throw new DecoderException("Output array is not large enough to accommodate decoded data.");
        }

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            // The high digit is shifted left by 4. "ff" gives 255, which is stored as byte -1.
            out[outOffset + i] = (byte) (f & 0xFF);
        }

        return outLen;
    }

    /**
     * Reads the remaining bytes and leaves the buffer consumed either way.
     */
    public static byte[] readBytes(ByteBuffer data) {
        int remaining = data.remaining();
        if (data.hasArray()) {
            byte[] array = data.array();
            // When the backing array holds exactly the remaining bytes, that array itself is
            // returned without copying. Writes to the result then show up in the buffer.
            if (remaining == array.length) {
                ((Buffer) data).position(remaining);
                return array;
            }
        }
        // Otherwise the bytes are copied out, and get advances the position to the limit.
        final byte[] buf = new byte[remaining];
        data.get(buf);
        return buf;
    }

    public static byte[] decodeHex(char[] data) throws DecoderException {
        // An odd length gets no result here, because decodeHexInto rejects it. Empty input gives
        // an empty array.
        byte[] out = new byte[data.length >> 1];
        decodeHexInto(data, out, 0);
        return out;
    }

    /* Creates a new codec with the specified Charset.
     *
     * @param charsetName the non-null charset name.
     */
    public HexCodec(final String charsetName) {
        // Charset.forName throws for an unknown or illegal name.
        this(Charset.forName(charsetName));
    }

    /**
     * Creates a new codec with the specified Charset.
     *
     * @param charset the charset.
     */
    public HexCodec(Charset charset) {
        this.charset = charset;
    }

    /**
     * Gets the codec's Charset name.
     *
     * @return the charset name
     */
    public String getCharsetName() {
        return this.charset.name();
    }

    /**
     * Consumes the buffer. The result is lower-case hex characters encoded in this codec's
     * charset.
     */
    public byte[] bufferToBytes(ByteBuffer data) {
        return bufferToString(data).getBytes(getCharset());
    }

    public Charset getCharset() {
        return this.charset;
    }

    /**
     * Decodes hexadecimal characters, read from the bytes with this codec's charset,
     * into the bytes they represent.
     *
     * @param data bytes holding hexadecimal characters
     * @return the decoded bytes
     * @throws DecoderException Thrown if an odd number or illegal of characters is supplied
     */
    @Override
    public byte[] decode(byte[] data) throws DecoderException {
        // The bytes are read as characters in this codec's charset before being decoded as hex.
        return decodeHex(new String(data, getCharset()).toCharArray());
    }

    /**
     * Decodes hexadecimal characters, read from the buffer with this codec's charset,
     * into the bytes they represent.
     *
     * @param data buffer holding hexadecimal characters
     * @return the decoded bytes
     * @throws DecoderException Thrown if an odd number or illegal of characters is supplied
     */
    public byte[] decodeHex(ByteBuffer data) throws DecoderException {
        return decodeHex(new String(readBytes(data), getCharset()).toCharArray());
    }

    /**
     * Decodes hexadecimal characters given as a String, byte[], ByteBuffer or char[]
     * into the bytes they represent.
     *
     * @param data the hexadecimal input
     * @return the decoded bytes
     * @throws DecoderException Thrown if the input is of an unsupported type, has an odd number
     *                          of characters or contains an illegal character
     */
    @Override
    public Object decode(Object data) throws DecoderException {
        if (data instanceof String) {
            // No decode(char[]) overload exists, so this calls decode(Object) again and reaches
            // the char[] branch below.
            return decode(((String) data).toCharArray());
        }
        if (data instanceof byte[]) {
            return decode((byte[]) data);
        }
        if (data instanceof ByteBuffer) {
            return decodeHex((ByteBuffer) data);
        }
        // Only a failed cast becomes a DecoderException. Any other exception from decoding passes
        // through unchanged.
        try {
            return decodeHex((char[]) data);
        } catch (ClassCastException e) {
            throw new DecoderException(e.getMessage(), e);
        }
    }

    @Override
    public byte[] encode(byte[] data) {
        // Always produces lower-case hex, returned as bytes in this codec's charset.
        return encodeHexString(data).getBytes(getCharset());
    }

    /**
     * Encodes a String, ByteBuffer or byte[] into lower-case hexadecimal characters.
     *
     * @param data Object to encode
     * @return a {@code char[]} containing the hexadecimal characters
     * @throws EncoderException Thrown if the object is of an unsupported type.
     */
    @Override
    public Object encode(Object data) throws EncoderException {
        byte[] byteArray;
        if (data instanceof String) {
            // The string's bytes in this codec's charset are what get encoded.
            byteArray = ((String) data).getBytes(getCharset());
        } else if (data instanceof ByteBuffer) {
            // Consumes the buffer's remaining bytes.
            byteArray = readBytes((ByteBuffer) data);
        } else {
            try {
                byteArray = (byte[]) data;
            } catch (ClassCastException e) {
                throw new EncoderException(e.getMessage(), e);
            }
        }
        // Always lower case.
        return encodeHex(byteArray);
    }

    @Override
    public String toString() {
        return super.toString() + "[charsetName=" + charset + "]";
    }
}

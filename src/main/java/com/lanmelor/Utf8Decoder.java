/*
 * Decodes UTF-8 directly between the backing arrays of a byte buffer and a char buffer. After a
 * fast copy of leading ASCII, each one- to four-byte sequence is checked and decoded, with
 * four-byte sequences written as surrogate pairs. A bad sequence goes through malformedResult,
 * which rewinds both buffers and lets decodeMalformed size the error. A short buffer goes through
 * flushResult, which stores the positions and picks UNDERFLOW or OVERFLOW.
 */
package com.lanmelor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        super(UTF8, 1.0F, 1.0F);
    }

    public static boolean isNotContinuation(int value) {
        return (value & 0xC0) != 128;
    }

    /**
     * True for a lead byte of C0 or C1, which could only encode U+0000 to U+007F (overlong), or
     * for a second byte that is not 10xxxxxx.
     */
    public static boolean isOverlongTwoByte(int byte1, int byte2) {
        return (byte1 & 30) == 0 || (byte2 & 192) != 128;
    }

    /**
     * Bytes are sign-extended, so -32 is E0 and -19 is ED. Rejects E0 followed by 80 to 9F
     * (overlong), ED followed by A0 to BF (surrogates), and any non-continuation byte.
     */
    public static boolean isInvalidThreeByte(int byte1, int byte2, int byte3) {
        return (byte1 == -32 && (byte2 & 224) == 128) || (byte1 == -19 && (byte2 & 224) == 160) || (byte2 & 192) != 128 || (byte3 & 192) != 128;
    }

    public static boolean isMalformedFour(int byte2, int byte3, int byte4) {
        return (byte2 & 192) != 128 || (byte3 & 192) != 128 || (byte4 & 192) != 128;
    }

    public CoderResult decodeLoop(ByteBuffer src, CharBuffer dst) {
        return decodeUtf8(src, dst);
    }

    /**
     * Needs array-backed buffers, since array() throws otherwise; positions here are absolute
     * array indexes, converted back on return.
     */
    public final CoderResult decodeUtf8(ByteBuffer in, CharBuffer out) {
        byte[] input = in.array();
        int inputOffset = in.arrayOffset();
        int inputPos = inputOffset + in.position();
        int inputLimit = inputOffset + in.limit();

        char[] output = out.array();
        int outputOffset = out.arrayOffset();
        int outputPos = outputOffset + out.position();
        int outputLimit = outputOffset + out.limit();

        int inputRemaining = inputLimit - inputPos;
        int outputRemaining = outputLimit - outputPos;
        int processCount = Math.min(inputRemaining, outputRemaining);

        // copy the leading ASCII bytes directly
        int processEnd = outputPos + processCount;
        // Bounding by the smaller remaining count keeps both indexes in range; the copy stops at
        // the first negative, non-ASCII byte.
        for (; outputPos < processEnd && input[inputPos] >= 0; outputPos++, inputPos++) {
            output[outputPos] = (char) input[inputPos];
        }

        while (inputPos < inputLimit) {
            // Signed shifts test the prefix: >>5 == -2 is 110xxxxx, >>4 == -2 is 1110xxxx, and >>3
            // == -2 is 11110xxx.
            int byte1 = input[inputPos];
            if (byte1 >= 0) {
                // single-byte case
                if (outputPos >= outputLimit) {
                    return flushResult(in, inputPos, inputLimit, out, outputPos, 1);
                }

                output[outputPos++] = (char) byte1;
                inputPos++;
            } else if (byte1 >> 5 == -2) {
                // two-byte case
                if (inputLimit - inputPos < 2 || outputPos >= outputLimit) {
                    return flushResult(in, inputPos, inputLimit, out, outputPos, 2);
                }

                int byte2 = input[inputPos + 1];
                if (isOverlongTwoByte(byte1, byte2)) {
                    return malformedResult(in, inputPos, out, outputPos, 2);
                }

                // XOR with the sign-extended bytes and 0xF80 cancels the marker bits in the low 16
                // bits, so C3 A9 gives 0x00E9; the three-byte case uses 0x1F80 the same way, so E4
                // B8 AD gives 0x4E2D.
                output[outputPos++] = (char) ((byte1 << 6 ^ byte2) ^ 3968);
                inputPos += 2;
            } else if (byte1 >> 4 == -2) {
                // three-byte case
                if (inputLimit - inputPos < 3 || outputPos >= outputLimit) {
                    return flushResult(in, inputPos, inputLimit, out, outputPos, 3);
                }

                int byte2 = input[inputPos + 1];
                int byte3 = input[inputPos + 2];
                if (isInvalidThreeByte(byte1, byte2, byte3)) {
                    return malformedResult(in, inputPos, out, outputPos, 3);
                }

                output[outputPos++] = (char) ((byte1 << 12 ^ byte2 << 6 ^ byte3) ^ 0x1F80);
                inputPos += 3;
            } else if (byte1 >> 3 == -2) {
                // four-byte case
                if (inputLimit - inputPos < 4 || outputLimit - outputPos < 2) {
                    // Stops when fewer than two output chars remain, because the result is a
                    // surrogate pair.
                    return flushResult(in, inputPos, inputLimit, out, outputPos, 4);
                }

                int byte2 = input[inputPos + 1];
                int byte3 = input[inputPos + 2];
                int byte4 = input[inputPos + 3];
                int codePoint = (byte1 & 7) << 18 | (byte2 & 63) << 12 | (byte3 & 63) << 6 | byte4 & 63;
                if (isMalformedFour(byte2, byte3, byte4) || codePoint < 0x10000 || codePoint > 0x10FFFF) {
                    return malformedResult(in, inputPos, out, outputPos, 4);
                }

                // The top 10 bits go into the high surrogate and the low 10 into the low one, so
                // U+1F600 becomes D83D DE00.
                codePoint -= 0x10000;
                output[outputPos++] = (char) ((codePoint >> 10 & 0x3ff) | 0xd800);
                output[outputPos++] = (char) ((codePoint & 0x3ff) | 0xdc00);
                inputPos += 4;
            } else {
                return malformedResult(in, inputPos, out, outputPos, 1);
            }
        }

        return flushResult(in, inputPos, inputLimit, out, outputPos, 0);
    }

    /**
     * Reads up to length minus one further bytes. A non-continuation byte at step i reports i
     * bytes; otherwise the full length is reported.
     */
    public static CoderResult malformedTail(ByteBuffer in, int inputPos) {
        for (int i = 1; i < inputPos; i++) {
            if (isNotContinuation(in.get())) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(inputPos);
    }

    /**
     * decodeMalformed advances src while reading, so src is restored to the sequence start and the
     * bad bytes sit at the current position.
     */
    public static CoderResult malformedResult(ByteBuffer src, int srcPosition, CharBuffer dst, int dstPosition, int badBytesCount) {
        src.position(srcPosition - src.arrayOffset());
        CoderResult result = decodeMalformed(src, badBytesCount);
        src.position(srcPosition - src.arrayOffset());
        dst.position(dstPosition - dst.arrayOffset());
        return result;
    }

    public static CoderResult decodeMalformed(ByteBuffer src, int badBytesCount) {
        switch (badBytesCount) {
            case 1:
                int firstByte = src.get();
                // F8 to FB and FC to FD lead five- and six-byte forms; until all their bytes are
                // buffered, it returns UNDERFLOW to ask for more input.
                if (firstByte >> 2 == -2) {
                    if (src.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    }
                    return malformedTail(src, 5);
                } else if (firstByte >> 1 == -2) {
                    if (src.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    }
                    return malformedTail(src, 6);
                }
                return CoderResult.malformedForLength(1);
            case 2:
                return CoderResult.malformedForLength(1);
            case 3:
                byte lead = src.get();
                byte second = src.get();
                // Reports 2 when the second byte is a continuation and the pair is not E0 followed
                // by 80 to 9F; otherwise reports 1.
                return CoderResult.malformedForLength((lead != -32 || (second & 0xE0) != 128) && !isNotContinuation(second) ? 2 : 1);
            case 4:
                int b1 = src.get() & 0xFF;
                int b2 = src.get() & 0xFF;
                // Values are unsigned here. A lead above F4, F0 with a second byte outside 90 to
                // BF, F4 with one outside 80 to 8F, or a non-continuation second byte gives 1; a
                // bad third byte gives 2; otherwise 3.
                if (b1 > 244 || (b1 == 240 && (b2 < 144 || b2 > 191)) || (b1 == 244 && (b2 & 240) != 128) || isNotContinuation(b2)) {
                    return CoderResult.malformedForLength(1);
                } else if (isNotContinuation(src.get())) {
                    return CoderResult.malformedForLength(2);
                }
                return CoderResult.malformedForLength(3);
            default:
                throw new IllegalStateException();
        }
    }

    public static CoderResult flushResult(Buffer in, int inputPos, int inputLimit, Buffer out, int outputPos, int pendingLength) {
        in.position(inputPos - in.arrayOffset());
        out.position(outputPos - out.arrayOffset());
        // Returns OVERFLOW when the pending sequence is fully in the input, meaning output space
        // ran short; returns UNDERFLOW when input ran out or nothing is pending.
        return pendingLength != 0 && inputLimit - inputPos >= pendingLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
}

/*
 * Picks a decoder subclass for a bit sequence by testing a few leading bits and fields, then hands
 * it the whole sequence. Each decoder keeps the BitArray and a BitFieldReader built over the same
 * bits, and produces its text from decodeInformation. Callers get a decoder from createDecoder
 * rather than choosing a subclass themselves.
 */
package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public abstract class AbstractBitDecoder {
    /**
     * This is the same BitArray that fieldParser reads, since the constructor builds both from one
     * argument.
     */
    public final BitArray bitSource;
    public final BitFieldReader fieldParser;

    public AbstractBitDecoder(BitArray bits) {
        this.bitSource = bits;
        this.fieldParser = new BitFieldReader(bits);
    }

    /**
     * Each subclass implements this to turn the bits into text, and it may throw ZXing's
     * NotFoundException or FormatException.
     */
    public abstract String decodeInformation() throws NotFoundException, FormatException;

    /**
     * The tests run in a fixed order and the first match wins. If bit 1 is set the result is
     * GtinDecoder. Otherwise, if bit 2 is clear it is BarcodeTextDecoder. Otherwise fields of
     * width 4, then 5, then 7 are read at offset 1 and compared with known codes.
     */
    public static AbstractBitDecoder createDecoder(BitArray rawBytes) {
        String decoder;
        if (rawBytes.get(1)) {
            return new GtinDecoder(rawBytes);
        } else {
            if (!rawBytes.get(2)) {
                return new BarcodeTextDecoder(rawBytes);
            } else {
                // A value of 4 or 5 here decides the decoder without reading the wider fields.
                int fourBitEncodationMethod = BitFieldReader.readField(rawBytes, 1, 4);
                if (fourBitEncodationMethod == 4) {
                    return new FourDigitDecoder(rawBytes);
                } else if (fourBitEncodationMethod == 5) {
                    return new FiveDigitDecoder(rawBytes);
                } else {
                    // This is reached only when the 4-bit value was neither 4 nor 5.
                    int fiveBitEncodationMethod = BitFieldReader.readField(rawBytes, 1, 5);
                    if (fiveBitEncodationMethod == 12) {
                        return new TwelveDigitDecoder(rawBytes);
                    } else if (fiveBitEncodationMethod == 13) {
                        return new ThirteenDigitDecoder(rawBytes);
                    } else {
                        int sevenBitEncodationMethod = BitFieldReader.readField(rawBytes, 1, 7);
                        // Even codes 56 to 62 map to "310" and odd codes 57 to 63 map to "320".
                        // Any other 7-bit value throws an IllegalStateException whose message
                        // includes the bits.
                        switch (sevenBitEncodationMethod) {
                            case 56:
                                decoder = "310";
                                break;
                            case 57:
                                decoder = "320";
                                break;
                            case 58:
                                decoder = "310";
                                break;
                            case 59:
                                decoder = "320";
                                break;
                            case 60:
                                decoder = "310";
                                break;
                            case 61:
                                decoder = "320";
                                break;
                            case 62:
                                decoder = "310";
                                break;
                            case 63:
                                decoder = "320";
                                break;
                            default:
                                String errorMsg = "unknown decoder: " + rawBytes;
                                throw new IllegalStateException(errorMsg);
                        }

                        String part;
                        // Codes pair up: 56 and 57 give "11", 58 and 59 give "13", 60 and 61 give
                        // "15", and 62 and 63 give "17".
                        switch (sevenBitEncodationMethod) {
                            case 56:
                                part = "11";
                                break;
                            case 57:
                                part = "11";
                                break;
                            case 58:
                                part = "13";
                                break;
                            case 59:
                                part = "13";
                                break;
                            case 60:
                                part = "15";
                                break;
                            case 61:
                                part = "15";
                                break;
                            case 62:
                                part = "17";
                                break;
                            case 63:
                                part = "17";
                                break;
                            default:
                                String errorMsg = "unknown decoder: " + rawBytes;
                                throw new IllegalStateException(errorMsg);
                        }

                        // For example, a 7-bit value of 59 reaches here with "320" and "13".
                        return new PrefixedValueDecoder(rawBytes, decoder, part);
                    }
                }
            }
        }
    }

    /**
     * Returns the BitFieldReader that the constructor built over bitSource.
     */
    public final BitFieldReader getDecoder() {
        return this.fieldParser;
    }

    public final BitArray getBitSource() {
        return this.bitSource;
    }
}

/*
 * Writes a float as a CBOR half-precision value: f2h packs it into 16 IEEE 754 bits, and encode
 * emits the 0xF9 head, then the high byte, then the low byte.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class HalfFloatEncoder extends AbstractCborEncoder<HalfFloatValue> {
    public HalfFloatEncoder(CborConfig config, OutputStream out) {
        super(config, out);
    }

    @Override
    public void encode(HalfFloatValue data) throws CborException {
        // Example: 1.0f has bits 1065353216; adding 4096 and then subtracting 939524096 leaves
        // 125833216, which >>> 13 is 15360 (0x3C00), so the bytes written are 0x3C then 0x00.
        int r = f2h(data.getValue());
        byte b1 = (byte) ((r >> 8) & 0xff);
        byte b2 = (byte) ((r >> 0) & 0xff);
        // 0xF9: major type 7, additional info 25 (half-precision float)
        writeBytes((byte) -7, b1, b2);
    }

    // Converts a float to IEEE 754 half-precision bits with rounding
    public static int f2h(float f) {
        int bits = Float.floatToIntBits(f);
        // Moves the float's sign bit to bit 15. Every return ORs it in, so -0.0f encodes as
        // 0x8000.
        int s = (bits >>> 16) & 0x8000;
        // Adding 4096 before the 13-bit shifts rounds the dropped low mantissa bits to nearest,
        // with ties going away from zero.
        int v = (bits + 4096) & 0x7fffffff;
        if (v >= 1199570944) {
            if ((0x7fffffff & bits) >= 1199570944) {
                if (v < 2139095040) {
                    return s | 0x7c00;
                }
                return ((bits & 0x7fffff) >>> 13) | (s | 0x7c00);
            }
            return s | 0x7bff;
        }
        if (v >= 947912704) {
            return ((v - 939524096) >>> 13) | s;
        }
        if (v < 855638016) {
            return s;
        }
        int e = (bits & 0x7fffffff) >>> 23;
        return (((bits & 0x7fffff | 0x800000) + (8388608 >>> (e - 102))) >>> (126 - e)) | s;
    }
}

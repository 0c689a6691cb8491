package com.lanmelor;

/** Standard Base64 (with padding, no line breaks) over bytes, as the token signers use it. */
public final class Base642 {
    private Base642() {
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}

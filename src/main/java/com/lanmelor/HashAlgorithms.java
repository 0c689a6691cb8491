/*
 * Holds standard message-digest algorithm names as string constants and returns them as one list.
 */
package com.lanmelor;

public class HashAlgorithms {
    public static final String MD5 = "MD5";
    public static final String MD2 = "MD2";
    public static final String SHA1 = "SHA-1";
    public static final String SHA224 = "SHA-224";
    public static final String SHA256 = "SHA-256";
    public static final String SHA384 = "SHA-384";
    public static final String SHA512 = "SHA-512";

    /**
     * The truncated SHA-512 variants and the SHA3 family are listed separately from the classic
     * SHA-2 names.
     */
    public static final String SHA512_224 = "SHA-512/224";
    public static final String SHA512_256 = "SHA-512/256";

    public static final String SHA3_224 = "SHA3-224";
    public static final String SHA3_256 = "SHA3-256";
    public static final String SHA3_384 = "SHA3-384";
    public static final String SHA3_512 = "SHA3-512";

    /**
     * Builds a new array on each call, 13 names in order: MD2, MD5, SHA-1, the four SHA-2 sizes,
     * the two SHA-512 truncations, then the four SHA3 sizes.
     */
    public static String[] getAlgorithmNames() {
        return new String[]{MD2, MD5, SHA1,
                SHA224, SHA256, SHA384, SHA512,
                SHA512_224, SHA512_256,
                SHA3_224, SHA3_256, SHA3_384, SHA3_512};
    }
}

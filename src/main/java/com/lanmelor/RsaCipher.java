/*
 * Wraps a CipherEngine set to PKCS1 padding. create() builds and configures the engine, init()
 * passes the mode and key with RsaPaddingUtil.RANDOM, and doFinal() processes a whole array in one
 * call. Only create() assigns the cipher field.
 */
package com.lanmelor;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {
    public CipherEngine cipher;

    public static RsaCipher create() throws NoSuchPaddingException {
        RsaCipher instance = new RsaCipher();
        instance.cipher = new CipherEngine();
        instance.cipher.setPadding("PKCS1Padding");
        return instance;
    }

    public void init(int opmode, RsaKey rsaKey) {
        cipher.init(
                opmode, rsaKey, RsaPaddingUtil.RANDOM);
    }


    public final byte[] doFinal(byte[] src)
            throws BadPaddingException,
            IllegalBlockSizeException {

        // The whole array is processed from offset 0 to its full length.
        if (src != null) {
            return cipher.doFinal(src, 0, src.length);
        }
        // Null input is rejected here instead of being passed to the engine.
        throw new IllegalArgumentException("Null input buffer");
    }

}

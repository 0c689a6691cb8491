package com.hz.lib.xutil.security;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class EncryptUtils {

    /**
     * Decrypts Base64 RSA (PKCS#1 padding) text with a Base64 key, private (PKCS#8) or public
     * (X.509). Returns null when it fails.
     */
    public static String decryptRSA(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.getDecoder().decode(key.replaceAll("\\s", ""));
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Key k;
            try {
                k = factory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            } catch (Exception e) {
                k = factory.generatePublic(new X509EncodedKeySpec(keyBytes));
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, k);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.replaceAll("\\s", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

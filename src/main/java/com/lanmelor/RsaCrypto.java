/*
 * Static RSA helpers that take Base64-encoded keys and text encoded as UTF-8. encryptByPublicKey
 * and decryptByPublicKey both build a public key from X.509 bytes and run one Cipher doFinal, with
 * Base64 on the ciphertext side. sign builds a private key from PKCS#8 bytes and signs with
 * SHA-256 or SHA-1 with RSA. main runs a timed encrypt-then-decrypt round trip and prints the
 * results in seconds.
 */
package com.lanmelor;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {
    public static final int KEY_SIZE = 1024;
    public static final String ALGORITHM = "RSA";
    public static final String SHA1_WITH_RSA = "SHA1WithRSA";
    public static final String SHA256_WITH_RSA = "SHA256WithRSA";

    public static void main(String[] args) throws Exception {
        System.currentTimeMillis();
        System.out.println("公钥:");
        System.out.println("原文:RSA测试ABCD~!@#$");
        long currentTimeMillis2 = System.currentTimeMillis();
        String encrypt2 = encryptByPublicKey("RSA测试ABCD~!@#$", "");
        System.out.println("密文:" + encrypt2);
        // Elapsed milliseconds are divided by 1000.0 so the printout shows fractional seconds.
        System.out.println("加密消耗时间:" + (((double) (System.currentTimeMillis() - currentTimeMillis2)) / 1000.0d) + "秒");
        long currentTimeMillis3 = System.currentTimeMillis();
        String decrypt = decryptByPublicKey(encrypt2, "");
        System.out.println("解密:" + decrypt);
        System.out.println("解密消耗时间:" + (((double) (System.currentTimeMillis() - currentTimeMillis3)) / 1000.0d) + "秒");
    }

    public static String encryptByPublicKey(String content, String key) throws Exception {
        // The key string must be Base64 of an X.509 encoded public key; anything else makes
        // KeyFactory throw.
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(Base64Util.decode(key)));
        Cipher instance = Cipher.getInstance(ALGORITHM);
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, publicKey);
        // A single doFinal call, so the UTF-8 bytes must fit in one RSA block or the cipher
        // throws.
        return Base64Util.encode(instance.doFinal(content.getBytes(CHARSET)));
    }

    public static String decryptByPublicKey(String content, String key) throws Exception {
        // The content must be Base64 text, such as the output of encryptByPublicKey.
        byte[] decode = Base64Util.decode(content);
        RSAPublicKey generatePublic = (RSAPublicKey) KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(Base64Util.decode(key)));
        Cipher instance = Cipher.getInstance(ALGORITHM);
        // Mode 2 is Cipher.DECRYPT_MODE, used here with a public key.
        instance.init(2, generatePublic);
        return new String(instance.doFinal(decode), CHARSET);
    }

    /**
     * Any failure, including a bad key or an unknown algorithm, is printed and returns null, so
     * callers must check for null.
     */
    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PrivateKey generatePrivate = KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(Base64Util.decode(privateKey)));
            Signature instance = Signature.getInstance(getSignAlgorithm(rsa2));
            instance.initSign(generatePrivate);
            instance.update(content.getBytes(CHARSET));
            return Base64Util.encode(instance.sign());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * true selects SHA256WithRSA, and false selects SHA1WithRSA.
     */
    public static String getSignAlgorithm(boolean rsa2) {
        if (rsa2) {
            return SHA256_WITH_RSA;
        }
        return SHA1_WITH_RSA;
    }

    public static final String EMPTY_KEY = "";
    public static final String CHARSET = "UTF-8";
}

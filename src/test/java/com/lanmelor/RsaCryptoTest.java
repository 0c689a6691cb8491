package com.lanmelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.BeforeClass;
import org.junit.Test;

public class RsaCryptoTest {
    private static KeyPair keys;
    private static String publicKey;
    private static String privateKey;

    @BeforeClass
    public static void makeKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(RsaCrypto.KEY_SIZE);
        keys = generator.generateKeyPair();
        publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        privateKey = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
    }

    @Test
    public void encryptsForThePrivateKeyHolder() throws Exception {
        String cipherText = RsaCrypto.encryptByPublicKey("RSA测试ABCD~!@#$", publicKey);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherText));
        assertEquals("RSA测试ABCD~!@#$", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void decryptsWhatThePrivateKeyEncrypted() throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        String cipherText = Base64.getEncoder().encodeToString(cipher.doFinal("hello".getBytes(StandardCharsets.UTF_8)));
        assertEquals("hello", RsaCrypto.decryptByPublicKey(cipherText, publicKey));
    }

    @Test
    public void signsWithSha256WhenRsa2() throws Exception {
        String signature = RsaCrypto.sign("content", privateKey, true);
        Signature verifier = Signature.getInstance("SHA256WithRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update("content".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signature)));
    }

    @Test
    public void signingWithSha1DiffersFromSha256() {
        String sha1 = RsaCrypto.sign("content", privateKey, false);
        String sha256 = RsaCrypto.sign("content", privateKey, true);
        assertTrue(!sha1.equals(sha256));
    }

    @Test
    public void signingWithABadKeyGivesNull() {
        assertNull(RsaCrypto.sign("content", "bm90IGEga2V5", true));
    }

    @Test(expected = IllegalArgumentException.class)
    public void invalidBase64KeyIsRejected() throws Exception {
        RsaCrypto.encryptByPublicKey("x", "***");
    }

    @Test
    public void base64RoundTrips() {
        byte[] data = {0, 1, 2, (byte) 0xff, 'a'};
        assertArrayEquals(data, Base64Util.decode(Base64Util.encode(data)));
    }
}

/*
 * Triple DES in CBC mode with PKCS5 padding, keyed by the hex strings key and iv given at
 * construction. encrypt UTF-8 encodes the text, encrypts it and encodes the cipher bytes with
 * ByteArrayUtil; decrypt reverses those steps. Both rebuild the key and cipher on every call, and
 * both print the stack trace and return an empty string if anything fails.
 */
package com.lanmelor;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加解密工具
 */
public final class TripleDesCipher {

    public String key;

    public String iv;

    public TripleDesCipher(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * 16进制的字符串流转byte[]
     */
    public static byte[] hexToBytes(String str){
        //奇数个数抛出异常
        if(str.length()%2!=0){
            throw new IllegalArgumentException();
        }
        //存储16进制
        char[] chars = str.toCharArray();
        //存储最终结果
        byte[] result = new byte[str.length()/2];
        // Each pair of hex digits becomes one byte; for example, "0aFF" gives 0x0A and (byte)
        // 0xFF. A non-hex character makes parseInt throw NumberFormatException.
        for (int i = 0,j = 0; i < str.length(); i+=2,j++) {
            String strCache = "" + chars[i] + chars[i+1];
            byte b = (byte) (Integer.parseInt(strCache,16) & 0xFF);
            result[j] = b;
        }
        return result;
    }


    /**
     * 加密
     */
    public final String encrypt(String strPlain) {
        try {

            // DESedeKeySpec needs at least 24 key bytes, so the key string must hold at least 48
            // hex digits. The IV must decode to 8 bytes, the DES block size.
            DESedeKeySpec spec = new DESedeKeySpec(hexToBytes(this.key));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey key = keyFactory.generateSecret(spec);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(hexToBytes(this.iv));
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key, iv);
            byte[] byteCipher = cipher.doFinal(strPlain.getBytes("utf-8"));
            return ByteArrayUtil.encode(byteCipher);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密
     */
    public final String decrypt(String strEncrypted) {
        try {
            DESedeKeySpec spec = new DESedeKeySpec(hexToBytes(this.key));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey key = keyFactory.generateSecret(spec);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("desede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(hexToBytes(this.iv));
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, iv);
            // The input must be the ByteArrayUtil encoding produced by encrypt with the same key
            // and IV; any other input ends in the empty-string return.
            byte[] byteCipher = cipher.doFinal(ByteArrayUtil.decode(strEncrypted));
            return new String(byteCipher, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

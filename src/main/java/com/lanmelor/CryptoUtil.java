/*
 * Turns strings into Base64 ciphertext and back by handing byte arrays to native routines in
 * NativeUtil, while padding and Base64 are done here in Java. The encrypt methods pad the UTF-8
 * bytes to whole 16-byte blocks, encrypt natively, then Base64-encode and strip newlines. The
 * decrypt methods reverse the Base64 step, decrypt natively and trim the text. The first pair
 * calls the native side with the data alone, the second also passes a key and IV, and padKey
 * forces a key to 16 characters.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Base64;

import com.hz.sdk.core.utils.NativeUtil;

public class CryptoUtil {
    public static final String DEFAULT_KEY = "YOUR_AES_KEY_16B";
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static final String AES_ALGORITHM = "AES";
    public static final String IV = "g8v20drvOmIx2PuR";

    public static byte[] base64Decode(String encoded) {
        return Base64.decode(encoded,Base64.DEFAULT);
    }

    public static String base64Encode(byte[] source) {
        // Base64.DEFAULT breaks long output into lines, which is why both encrypt methods strip
        // the newline characters.
        return Base64.encodeToString(source,Base64.DEFAULT);
    }

    //加密
    public static synchronized String encrypt(String source, String key) {
        try {
            // Synchronized on the class, so encrypt and decrypt calls from different threads run
            // one at a time. Any exception, including one from the native call, is printed and
            // turned into a null return.
            byte[] byteContent = source.getBytes("utf-8");

            // Rounds the length up to the next multiple of 16 and adds a whole block when it is
            // already aligned, so at least one padding byte always exists: 5 bytes give 16 and 16
            // bytes give 32.
            int len=byteContent.length;
            if((len%16)!=0) {
                len += (16 - (len%16));
            }else {
                len += 16;
            }

            // Each padding byte holds the pad count, as in PKCS#7: 5 content bytes leave 11 bytes
            // of value 11, and 16 content bytes leave 16 bytes of value 16.
            int paddingSize = 16 - (byteContent.length % 16);
            byte[] byteParaAll = new byte[len];
            for(int i = byteContent.length; i<byteParaAll.length; i++) {
                byteParaAll[i] = (byte)paddingSize;
            }
            // Copying the content after the padding is written is harmless, because the copy only
            // covers indices below the content length.
            System.arraycopy(byteContent, 0, byteParaAll, 0, byteContent.length);

            byte[] bytes = NativeUtil.aesEncryption(byteParaAll);
            return base64Encode(bytes).replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解密
    public static synchronized String decrypt(String target, String key) {
        try {
            byte[] code = NativeUtil.aesCrypt(base64Decode(target));
            // If the native result still carries padding, trim drops it, because byte values 1 to
            // 16 decode to control characters at or below space. Trim also removes any whitespace
            // at the ends of the plaintext itself.
            return new String(code, "utf-8").trim();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 补全key
     */
    public static String padKey(String key) {
        // Null or empty keys fall back to DEFAULT_KEY. Lengths here are counted in chars, not
        // bytes.
        if (TextUtils.isEmpty(key)) {
            return DEFAULT_KEY;
        }
        if (key.length() == 16) {
            return key;
        }

        if (key.length() > 16) {
            // Longer keys keep their last 16 chars, so a 20-char key loses its first 4.
            return key.substring(key.length() - 16);
        }
        // Shorter keys are filled from DEFAULT_KEY at the same positions: a 3-char key gets
        // DEFAULT_KEY chars 3 to 15, making 16 in all.
        return new StringBuffer(key).append(DEFAULT_KEY.substring(key.length())).toString();
    }


    //加密
    public static synchronized String encrypt2(String source, String key, String iv) {
        try {

            // The padding and encoding match encrypt; only the native call differs, because it
            // also takes key and iv.
            byte[] byteContent = source.getBytes("utf-8");

            int len=byteContent.length;
            if((len%16)!=0) {
                len += (16 - (len%16));
            }else {
                len += 16;
            }

            int paddingSize = 16 - (byteContent.length % 16);
            byte[] byteParaAll = new byte[len];
            for(int i = byteContent.length; i<byteParaAll.length; i++) {
                byteParaAll[i] = (byte)paddingSize;
            }
            System.arraycopy(byteContent, 0, byteParaAll, 0, byteContent.length);


            byte[] bytes = NativeUtil.aesEncryption2(byteParaAll,key,iv);
            return base64Encode(bytes).replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解密
    public static synchronized String decrypt2(String target, String key,String iv) {
        try {
            // Key and iv go to the native call unchanged; the Base64 decode and trim match
            // decrypt.
            byte[] code = NativeUtil.aesCrypt2(base64Decode(target),key,iv);
            return new String(code, "utf-8").trim();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

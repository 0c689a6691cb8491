/*
 * Base64-decodes the input, AES-decrypts it using the password's bytes as the key, and keeps only
 * the text before the first '$'. An empty password or any failure yields an empty string.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String decryptAes(byte[] data, String password) {
        String strReplace = "";
        try {
            byte[] bytes = Base64.decode(data, 0);
            if (TextUtils.isEmpty(password)) {
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 means decrypt. A key that is not 16, 24 or 32 bytes long throws here, which
            // leaves the result empty.
            cipher.init(2, new SecretKeySpec(password.getBytes(), "AES"));
            strReplace = new String(cipher.doFinal(bytes));
            try {
                // the plaintext ends at the first '$'
                int iIndexOf = strReplace.indexOf("$");
                strReplace = iIndexOf != -1 ? strReplace.substring(0, iIndexOf) : strReplace;
            } catch (Exception unused) {
            }
            return strReplace;
        } catch (Exception unused2) {
            return strReplace;
        }
    }
}

/*
 * Base64-decodes the input, AES-decrypts it with the key string's bytes, and returns the text
 * before the first '$'; any failure, including an empty key, yields an empty string.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	
	
	/**
	 * 解密aes
	 */
	public static String decryptAes(byte[] issueContent, String recKey) {
		String issue = "";
		byte[] arrayOfByte2;
		byte[] arrayOfByte1;
		try {
			arrayOfByte2 = Base64.decode(issueContent, 0);
		} catch (Exception ex) {
			return "";
		}
		try {
			if (TextUtils.isEmpty(recKey)) {
				return "";
			}
			arrayOfByte1 = recKey.getBytes();
			SecretKeySpec secretKeySpec = new SecretKeySpec(arrayOfByte1, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] arrayOfByte3 = cipher.doFinal(arrayOfByte2);

			issue = new String(arrayOfByte3);
			// Text after the first '$' is dropped, so "abc$$$$" becomes "abc"; with no '$' the
			// whole text is kept.
			int index = issue.indexOf("$");
			if (index != -1) {
				issue = issue.substring(0, index);
			}
		} catch (Exception ex) {
		}

		return issue;
	}
}

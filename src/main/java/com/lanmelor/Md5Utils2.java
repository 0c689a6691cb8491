/*
 * Hashes a trimmed string with MD5 and returns the digest as lowercase hex, or an empty string
 * when the input is null or empty.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类说明：计算字符串的MD5码
 */
public final class Md5Utils2 {
    /**
     * 获取字符串的md5值
     *
     * @param data 字符串
     * @return md5
     */
    public static String md5(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        String str = data.trim();
        String str2 = str;

        StringBuffer md5StrBuff = new StringBuffer();
        try {
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str2.getBytes());
            for (int i = 0; i < digest.length; i++) {
                // Masking turns a signed byte such as -1 into 255, giving "ff"; a byte 0x0a gives
                // "a", which the zero pad makes "0a", so the result is always 32 characters.
                String stmp = Integer.toHexString(0xFF & (int) digest[i]);
                if (stmp.length() == 1) {
                    md5StrBuff.append("0").append(stmp);
                } else {
                    md5StrBuff.append(stmp);
                }
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException ignored) {
            ignored.printStackTrace();
            // If MD5 is unavailable, the trimmed input itself is returned, not a hash.
            return str2;
        }
    }
}

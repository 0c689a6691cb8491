/*
 * Two static MIME string checks that return null or false for null input.
 */
package com.lanmelor;

public class MimeUtils {

    /**
     * MIMEタイプ文字列の"/"以降を取り出す。
     * @param mimeType MIMEタイプ
     * @return MIMEタイプ文字列の"/"以降
     */
    public static String subtypeOf(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int index = mimeType.indexOf('/');
        if (index == -1) {
            return null;
        }
        index++;
        // Example: "text/html" puts index at 5 and gives "html"; "text/" gives index 5, which
        // equals the length, so the result is null.
        return index >= mimeType.length() ? null : mimeType.substring(index);
    }

    /**
     * MIMEタイプが"text"で始まるかどうかを判定する。
     * @param mimeType MIMEタイプ
     * @return mimeTypeが"text"で始まる場合はtrue
     */
    public static boolean isTextMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Case-sensitive prefix test, so "Text/plain" gives false while "textual/x" gives true.
        return mimeType.startsWith("text");
    }
}

/*
 * Cleans a string with InputCleaner, Base64-decodes it and builds text using the platform default
 * charset. It returns null when the cleaned text is empty or decoding throws
 * IllegalArgumentException.
 */
package com.lanmelor;

 final public class Base64Decoder3 {

    public static String decode(String source) {
        byte[] bytes = null;
        String s = InputCleaner.clean(source);

        // 如果字符是空字符串,就不继续执行逻辑
        if (StringUtils6.isEmpty(s)) {
            return null;
        }

        try {
            // 解码为字节数组
            bytes = Base64Util.decodeBytes(s);
            // 如果解码为字节数组后就把结果解码为字符串
            return new String(bytes);
        } catch (IllegalArgumentException e) {
        }

        return null;
    }
}

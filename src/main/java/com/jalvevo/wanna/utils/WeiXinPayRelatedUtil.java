/*
 * Computes lower-case hex MD5 digests of text in a chosen charset.
 */
package com.jalvevo.wanna.utils;

import java.security.MessageDigest;

/**
 * Helpers for WeChat Pay request signing.
 */
public class WeiXinPayRelatedUtil {

    public static class MD5Util {

        /**
         * Lower-case hex MD5 of the text in the given charset (the platform default when empty).
         */
        public static String getMD5String(String text, String charsetName) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] bytes = charsetName == null || charsetName.isEmpty()
                        ? text.getBytes() : text.getBytes(charsetName);
                StringBuilder sb = new StringBuilder();
                for (byte b : md.digest(bytes)) {
                    // Masking with 0xff turns the signed byte into 0-255 and %02x pads it to two
                    // digits, so -1 gives "ff" and 10 gives "0a"; the result is always 32
                    // characters.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                // Any failure, such as an unknown charset name or a null text, surfaces as an
                // unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }
}

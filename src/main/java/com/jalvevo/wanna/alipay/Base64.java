/*
 * Encodes bytes as Base64 text with the platform encoder, using NO_WRAP so the output has no line
 * breaks.
 */
package com.jalvevo.wanna.alipay;

/**
 * Base64 text of bytes, without line breaks.
 */
public final class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}

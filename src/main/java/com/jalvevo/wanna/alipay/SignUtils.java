/*
 * Signs content with SHA1WithRSA, using a private key given as Base64 of PKCS#8 bytes. The
 * signature is returned as Base64 text without line breaks, through the local Base64 class. Any
 * exception, such as one from an undecodable or invalid key, is printed and turns into a null
 * result.
 */
package com.jalvevo.wanna.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA (SHA1withRSA) signature of an order string with a Base64 PKCS#8 private key; null when the
 * key is missing or unusable.
 */
public class SignUtils {

    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    android.util.Base64.decode(privateKey, android.util.Base64.DEFAULT));
            PrivateKey priKey = KeyFactory.getInstance(ALGORITHM).generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            // The content is signed as UTF-8 bytes, so the verifying side must use the same
            // encoding.
            signature.update(content.getBytes(DEFAULT_CHARSET));
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

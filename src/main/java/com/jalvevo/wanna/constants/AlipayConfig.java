/*
 * These settings are public static finals, read once when the class is first loaded. Setting the
 * system properties after that point has no effect on them.
 */
package com.jalvevo.wanna.constants;

/**
 * Alipay merchant settings. The real values are the merchant's secrets and are not in the source;
 * they are read from system properties (empty unless set), as DOMAINURL reads "wanna.domain".
 */
public class AlipayConfig {
    public static final String seller_user_id = System.getProperty("wanna.alipay.partner", "");
    public static final String seller_email = System.getProperty("wanna.alipay.seller", "");
    public static final String private_key = System.getProperty("wanna.alipay.private_key", "");
    public static final String ali_public_key = System.getProperty("wanna.alipay.public_key", "");
}

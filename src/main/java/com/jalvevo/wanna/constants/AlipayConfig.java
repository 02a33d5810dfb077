package com.jalvevo.wanna.constants;

/**
 * Alipay merchant settings. The real values are the merchant's secrets and are not in the source;
 * fill them in for a signed build.
 */
public class AlipayConfig {
    public static final String seller_user_id = "";
    public static final String seller_email = "";
    public static final String private_key = "";
    public static final String ali_public_key = "";
}

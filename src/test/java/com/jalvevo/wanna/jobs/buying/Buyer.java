/*
 * Builds server-side state for the buying tests as a logged-in member. login registers a new phone
 * number when the server lacks it, logs in through the app's own action creator, and waits until
 * UserAccountStore holds that member. post then sends JSON to the server's API using the stored
 * member id and token, so it is usable only after login. addAddress, addToCart and order are built
 * on post.
 */
package com.jalvevo.wanna.jobs.buying;

import static org.junit.Assert.assertFalse;

import com.jalvevo.wanna.AppRunner;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A shop member for the buying jobs: logged in through the app's own login call. */
final class Buyer {

    static final String PASSWORD = "secret12";
    /**
     * Shared by every test in the JVM and never reset, so each login call gets a phone number no
     * earlier call used.
     */
    private static int count;

    private Buyer() {
    }

    /** Registers a new member on the stand-in server and logs in with UserAccountActionsCreator.userLogin. */
    static String login() throws Exception {
        // For example, a count of 1 gives 13800000001: the prefix plus four zero-padded digits,
        // which allows 9999 distinct numbers.
        String phone = "1380000" + String.format("%04d", ++count);
        if (AppRunner.server().member(phone) == null) {
            AppRunner.server().addMember(phone, PASSWORD);
        }
        // Registering the store with the dispatcher lets the login result reach the store that the
        // checks below read.
        Dispatcher.get().register(UserAccountStore.get());
        UserAccountActionsCreator.get().userLogin(phone, PASSWORD);
        // Polls up to 60 times at 50 ms each, roughly 3 s, until the store holds this phone; the
        // assert then reports the store's error reason if the token is still empty.
        for (int i = 0; i < 60 && !phone.equals(UserAccountStore.get().getMemberPhoneNo()); i++) {
            AppRunner.settle(50);
        }
        assertFalse("login failed: " + UserAccountStore.get().getLoginErrReason(), UserAccountStore.get().getMemberToken().isEmpty());
        return phone;
    }

    /** What earlier screens left on the server (an address, a cart entry): a POST as the logged-in member. */
    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server().domainUrl() + "c2mwebservice/api/"
                + path.replace("{memberId}", UserAccountStore.get().getMemberId())).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("X-AUTH-TOKEN", UserAccountStore.get().getMemberToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Responses of 400 and above are read from the error stream, so the server's error body is
        // returned as a string instead of an exception being thrown.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
        }
        return b.toString("UTF-8");
    }

    static String addAddress() throws Exception {
        return post("v1/members/{memberId}/addresses", "{\"receiver\":\"张三\",\"phoneNo\":\"13800000000\",\"province\":\"上海市\","
                + "\"city\":\"上海市\",\"suburb\":\"静安区\",\"detail\":\"南京西路 1 号\",\"isDefault\":true}");
    }

    /** A cart entry as MicroCustomizationCreator.packageData builds it: goods, customization with material, size. */
    static String goods(String goodsId) {
        return "{\"goods\":[{\"goodsId\":\"" + goodsId + "\",\"count\":1,\"customization\":{\"categoryId\":\"101\",\"categoryName\":\"衬衫\",\"design\":\"D101\","
                + "\"kind\":\"CS\",\"material\":{\"materialId\":\"F1\",\"materialName\":\"埃及长绒棉\",\"materialCode\":\"MC001\"}},"
                + "\"size\":{\"size\":\"40\",\"bodyShape\":\"标准\",\"sizeType\":1}}]}";
    }

    static String addToCart(String goodsId) throws Exception {
        return post("v2/{memberId}/shoppingCart/trade", goods(goodsId));
    }

    /** An unpaid order of one goods, bought directly; returns its id. */
    static String order(String goodsId) throws Exception {
        addAddress();
        // An address is posted before the order; the order's id is read from the returnData field
        // of the response.
        return new org.json.JSONObject(post("v2/{memberId}/shoppingCart/order", goods(goodsId))).getString("returnData");
    }
}

/*
 * Asks a remote image service for the picture files that make up a customized garment. getImgURLs
 * flattens the crafts map into key-to-code pairs and wraps them with the other choices in a
 * ClothPicGetDataBean. It POSTs that bean as JSON through HttpClientManager and turns the reply
 * into image names ending in ".png". Success and failure both go to the ClothPicGetCallback
 * supplied with the call.
 */
package com.jalvevo.wanna.utils;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.bean.ClothPicGetDataBean;
import com.jalvevo.wanna.bean.ClothPicReturnDataBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 调用服务器端service获取制作图片的地址
 */

public class ClothPicGetDataUtil {


    /** 得到衣服图片的地址的回调接口，根据结果，成功或失败在覆写的函数里执行 */
    public interface ClothPicGetCallback{

        public void onSuccess(ArrayList<String> imgUrls);
        public void onFailure(String failReason);

    }



    /**
     * 根据用户输入的各种信息，来获取图片的地址
     * @param category CustomizationInputObject里的category
     * @param direction CustomizationInputObject里的direction
     * @param material CustomizationInputObject里的material
     * @param design CustomizationInputObject里的design
     * @param crafts CustomizationInputObject里的crafts之map
     * @param kind CustomizationInputObject里的kind
     *
     *
     */
    public static void getImgURLs(String category, String direction, String material, String design, Map<String, CustomizationInputDetail> crafts, String kind, final ClothPicGetCallback listener) {

        // Each craft is reduced to its code string, so the server receives e.g. {"collar": "C2"}
        // instead of the whole CustomizationInputDetail; a null crafts map throws before any
        // request is made.
        HashMap<String, String>  craftsParam = new HashMap<>();
        for (Map.Entry<String, CustomizationInputDetail> entry : crafts.entrySet()) {
            CustomizationInputDetail p = entry.getValue();
            String code = p.getCode();
            craftsParam.put(entry.getKey(), code);
        }
        ClothPicGetDataBean data = new ClothPicGetDataBean(category, direction, material, design, craftsParam, kind);

        String json = new Gson().toJson(data);

        String url = "http://website.tailor.example/creation-tool/images.php";

        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {

            @Override public void onResponse(String responseString, Headers headers) {
                LogUtil.i(responseString);
                ArrayList<String> list = new ArrayList<>();
                ClothPicReturnDataBean data =new Gson().fromJson(responseString, ClothPicReturnDataBean.class);
                // If the reply has no returnData or list, the NullPointerException is caught and
                // onSuccess still runs, with the names collected so far or an empty list; callers
                // must treat an empty list as a possible success.
                try {
                    for (String str : data.getReturnData().getList()) {
                        // Names arrive without an extension, so "front" becomes "front.png".
                        list.add(str+".png");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(list);
            }

            // Only a transport-level failure from HttpClientManager reaches onFailure; its reason
            // string is passed through unchanged.
            @Override public void onFailure(Request request, String failReason) {
                LogUtil.i(failReason);
                listener.onFailure(failReason);
            }


        });

    }

}

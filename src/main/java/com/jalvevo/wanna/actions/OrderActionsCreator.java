/*
 * Turns order and personalisation requests into actions on the shared Dispatcher. Some methods
 * dispatch at once from the caller's arguments; others call the server first. Network methods post
 * or get through HttpClientManager, parse the reply with org.json and Gson, and dispatch either a
 * success action with the parsed data or an error action with a reason. getShortUrl instead opens
 * its own HttpURLConnection on a new thread. Several methods read state from OrderStore,
 * UserAccountStore and CustomizationStore rather than taking it as arguments, so those stores must
 * be filled first. packageData must run before the member-id overload of commitOrder and before
 * AddShoppingCart, because both submit the goods it stores.
 */
package com.jalvevo.wanna.actions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.alipay.Base64;
import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.MaterialBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.beautyClothing.ShareInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.individualization.ChargeBean;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.bean.individualization.HandworkBean;
import com.jalvevo.wanna.bean.individualization.InputBean;
import com.jalvevo.wanna.bean.individualization.MicroColorBean;
import com.jalvevo.wanna.bean.individualization.MicroEmbroideryBean;
import com.jalvevo.wanna.bean.individualization.MicroFontBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.bean.payment.PayMethodBean;
import com.jalvevo.wanna.bean.struggler.LapelBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton reached through get(). It holds no order data itself, only the
 * dispatcher, so each call's outcome depends on its arguments, the stores it reads and the server
 * reply.
 */
@Instrumented
public class OrderActionsCreator {
    /**
     * Created lazily on the first get() call and kept for the life of the process.
     */
    private static OrderActionsCreator instance;
    /**
     * Fetched once when the singleton is built; every dispatch in this class goes through this one
     * instance.
     */
    final Dispatcher dispatcher = Dispatcher.get();

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static OrderActionsCreator get() {
        if (instance == null) {
            instance = new OrderActionsCreator();
        }
        return instance;
    }

    /**
     * Builds a share descriptor from the goods' customization and requests a shortened link for it
     * in the background. GET_SHORT_URL_SUCCESS_ACTION carries the short URL; GET_SHORT_URL_FAIL_ACTION signals failure.
     */
    public void getShortUrl(GoodsBean goodsBean, String suitFlag) {
        // The descriptor always carries category, design, kind, goods id and the suit flag. The
        // material code and the component codes are added only when the customization has at least
        // one position.
        ShareInfoBean bean = new ShareInfoBean();
        bean.setCategoryId(goodsBean.getCustomization().getCategoryId());
        bean.setDesignCode(goodsBean.getCustomization().getDesign());
        bean.setShirtKind(goodsBean.getCustomization().getKind());
        bean.setGoodsId(goodsBean.getGoodsId());
        bean.setSuitFlag(suitFlag);
        // Without positions the material is never read, so a customization with neither positions
        // nor material still produces a descriptor.
        if (goodsBean.getCustomization().getPositions() != null && goodsBean.getCustomization().getPositions().size() > 0) {
            bean.setMaterialCode(goodsBean.getCustomization().getMaterial().getMaterialCode());
            HashMap<String, String> componentInfo = new HashMap<>();
            HashMap<String, CustomizationInputDetail> map = goodsBean.getCustomization().getPositions();
            // componentInfo maps each position key to the code of its chosen detail; for example,
            // a position "collar" whose detail code is "C02" becomes the entry collar -> C02.
            Iterator<Map.Entry<String, CustomizationInputDetail>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CustomizationInputDetail> tmp = iterator.next();
                componentInfo.put(tmp.getKey(), tmp.getValue().getCode());
            }
            bean.setComponentInfo(componentInfo);

        }
        // Gson writes only the fields set above. Calling toString on the resulting String returns
        // it unchanged.
        String customizationInfo = new Gson().toJson(bean).toString();

        LogUtil.v("customizationInfo " + customizationInfo);
        try {
            // The JSON is Base64-encoded from its UTF-8 bytes and then URL-encoded, so any
            // characters the Base64 step emits that carry meaning in a query string stay intact as
            // the param value.
            customizationInfo = Base64.encode(customizationInfo.getBytes("UTF-8"));
            customizationInfo = URLEncoder.encode(customizationInfo, "UTF-8");
            LogUtil.v("Encode " + customizationInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url_log = "http://share.example/mmweb?param=" + customizationInfo;
        // The share link is appended as it stands to GET_SINA_SHORT_URL_BASE to form the full
        // request URL.
        final String url = InterfaceConstants.GET_SINA_SHORT_URL_BASE + url_log;
        LogUtil.v("url " + url);
        // The blocking connection runs on a new thread, off the caller's thread, so every dispatch
        // below is made from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url1;
                try {
                    url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect phase is bounded, to 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.connect();
                    // Any status other than 200 dispatches GET_SHORT_URL_FAIL_ACTION with no payload. Every
                    // caught exception below ends the same way, so listeners cannot tell the
                    // causes apart.
                    if (conn.getResponseCode() == 200) {
                        // The body is read with InputStreamReader's default charset. Line breaks
                        // are dropped as the lines are joined, so the parser sees a single line.
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String line = "";
                        StringBuilder sb = new StringBuilder();
                        while ((line = rd.readLine()) != null) {
                            sb.append(line);
                        }
                        String data = sb.toString();
                        LogUtil.v(sb.toString());
                        // 只保留第一个字段，补全成 JSON 数组后解析
                        String[] data_split = data.split(",");
                        // For a body such as [{"url_short":"S","url_long":"L"}], the first
                        // comma-separated piece is [{"url_short":"S", and appending }] gives
                        // [{"url_short":"S"}], a one-element array. This yields url_short only
                        // when it is the first field and its value holds no comma.
                        String flag_cid = data_split[0];
                        String data_last = flag_cid + "}]";
                        JSONArray dataJsons = new JSONArray(data_last);
                        JSONObject dataJson = dataJsons.getJSONObject(0);
                        // If url_short is absent, an empty string is dispatched under GET_SHORT_URL_SUCCESS_ACTION
                        // rather than a failure type.
                        String shortUrl = "";
                        if (dataJson.has("url_short")) {
                            shortUrl = dataJson.getString("url_short");
                            LogUtil.v(dataJson.getString("url_short"));
                        }
                        rd.close();
                        // Both outcomes are built with MicroCustomizationAction rather than
                        // OrderAction, and the short link travels under get_short_url_key.
                        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_SUCCESS_ACTION)
                                .bundle("get_short_url_key", shortUrl)
                                .build());
                    } else {
                        dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION)
                                .build());
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION)
                            .build());
                } catch (IOException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION)
                            .build());
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(MicroCustomizationAction.type(ActionsConst.GET_SHORT_URL_FAIL_ACTION)
                            .build());
                }
            }
        }).start();
    }

    public void unifiedCommitOrder(String json) {
        // The member id from UserAccountStore fills the URL. Only a 200 return code dispatches
        // UNIFIED_COMMIT_ORDER_ACTION with the raw returnData string. Other codes and parse errors dispatch UNIFIED_COMMIT_ORDER_ERROR_ACTION.
        String url = InterfaceConstants.UNIFIED_COMMIT_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        // returnData is passed on as raw text, so a JSON array of order ids
                        // reaches the listener as one string it must parse itself.
                        String orderIdArray = jsonObject.getString("returnData");

                        dispatcher.dispatch(OrderAction.type(ActionsConst.UNIFIED_COMMIT_ORDER_ACTION)
                                .bundle("unified_commit_order_key", orderIdArray)
                                .build());
                    } else {
                        // When returnMsg is present, the server's text is passed on even if it is
                        // empty. The default system-busy text is used only when the key is absent.
                        dispatcher.dispatch(OrderAction.type(ActionsConst.UNIFIED_COMMIT_ORDER_ERROR_ACTION)
                                .bundle("unified_commit_order_failed_reason_key", jsonObject.optString("returnMsg", "系统繁忙，请联系客服或稍后重试"))
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(OrderAction.type(ActionsConst.UNIFIED_COMMIT_ORDER_ERROR_ACTION)
                            .bundle("unified_commit_order_failed_reason_key", "系统繁忙，请联系客服或稍后重试")
                            .build());
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Transport failures pass the reason through exactly as HttpClientManager gives
                // it, with no default text substituted.
                dispatcher.dispatch(OrderAction.type(ActionsConst.UNIFIED_COMMIT_ORDER_ERROR_ACTION)
                        .bundle("unified_commit_order_failed_reason_key", failReason)
                        .build());
            }
        });
    }

    //提交单笔订单的评论
    public void commitOrderComment(String json, String memberId, String orderId) {

        // memberId and orderId fill their placeholders. String.replace throws NullPointerException
        // if either is null, and that happens before any request is made.
        String url = InterfaceConstants.ORDER_COMMENT.replace("MEMBER_ID", memberId).replace("ORDER_ID", orderId);
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only a 200 code dispatches COMMIT_ORDER_COMMENT_ACTION. Another code or an
                    // unparsable body dispatches nothing, so the only other event a listener
                    // receives is the transport-failure action.
                    if (jsonObject.getInt("returnCode") == 200) {
                        dispatcher.dispatch(OrderAction.type(ActionsConst.COMMIT_ORDER_COMMENT_ACTION)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(OrderAction.type(ActionsConst.COMMIT_ORDER_COMMENT_ERROR_ACTION)
                        .bundle("commit_order_comment_failed_reason", failReason)
                        .build());
            }
        });
    }

    public void fetchMicroEmbroideryData(String categoryId, String goodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null categoryId or goodsId makes put remove that key instead of storing null, so
            // the body then lacks it.
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(InterfaceConstants.MICRO_INDIVIDUAL_EMBROIDERY, jsonObject.toString(),
                new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    // This line runs before the local jsonObject below is declared, so it logs the
                    // captured request body, not the response.
                    LogUtil.e("传入的数据为" + jsonObject.toString());
                    // From here on, jsonObject names the parsed response and shadows the request
                    // object captured from the enclosing method.
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        LogUtil.e("获取刺绣图案接口返回的数据为" + responseString);
                        // returnData is read as text and parsed again by Gson into a single
                        // MicroEmbroideryBean, not a list.
                        MicroEmbroideryBean microEmbroideryBeen = new Gson().fromJson(jsonObject.getString("returnData"), MicroEmbroideryBean.class);
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_EMBROIDERY)
                                .bundle("micro_individual_embroidery_key", microEmbroideryBeen)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_EMBROIDERY_ERROR)
                        .bundle("micro_individual_embroidery_error_key", failReason)
                        .build());
            }
        });
    }

    public void fetchMicroColors() {
        // Follows the same pattern as the embroidery fetch, but as a GET with no body. A 200 reply
        // yields the returnData array as a list of MicroColorBean; a non-200 code or bad JSON
        // dispatches nothing.
        HttpClientManager.getRequest(InterfaceConstants.MICRO_INDIVIDUAL_COLOR, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        // The anonymous TypeToken subclass carries the generic
                        // ArrayList<MicroColorBean> type to Gson, which a plain class literal
                        // cannot express because of erasure.
                        List<MicroColorBean> microColorBeen = new Gson().fromJson
                                (jsonObject.getString("returnData"),
                                        new TypeToken<ArrayList<MicroColorBean>>() {
                                        }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_COLOR)
                                .bundle("micro_individual_color_key", microColorBeen)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_COLOR_ERROR)
                        .bundle("micro_individual_color_error_key", failReason)
                        .build());
            }
        });
    }

    public void fetchMicroFonts() {
        // Same shape as fetchMicroColors, with returnData read as a list of MicroFontBean. Only
        // transport failures reach FETCH_MICRO_INDIVIDUAL_FONT_ERROR.
        HttpClientManager.getRequest(InterfaceConstants.MICRO_INDIVIDUAL_FONT, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {

                        List<MicroFontBean> microFontBeen = new Gson().fromJson
                                (jsonObject.getString("returnData"),
                                        new TypeToken<ArrayList<MicroFontBean>>() {
                                        }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_FONT)
                                .bundle("micro_individual_font_key", microFontBeen)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_MICRO_INDIVIDUAL_FONT_ERROR)
                        .bundle("micro_individual_font_error_key", failReason)
                        .build());
            }
        });
    }

    public void commentPicChanged() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.COMMENT_PICTURE_CHANGED)
                .build());
    }

    /**
     * Row and column go out as two separate actions, TEMP_BUTTON_ROW then TEMP_BUTTON_COLUMN. Stores see the row update
     * before the column.
     */
    public void storeTempButtonPosition(int row, int column) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_BUTTON_ROW)
                .bundle("temp_button_row_key", row)
                .build());
        dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_BUTTON_COLUMN)
                .bundle("temp_button_column_key", column)
                .build());
    }

    /**
     * As with buttons: the row goes under TEMP_LAPEL_ROW, then the column under TEMP_LAPEL_COLUMN.
     */
    public void storeTempLapelPosition(int row, int column) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_LAPEL_ROW)
                .bundle("temp_lapel_row_key", row)
                .build());
        dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_LAPEL_COLUMN)
                .bundle("temp_lapel_column_key", column)
                .build());
    }

    /**
     * Routes one temporary selection to the action for its section and field. chargeBeanTag picks
     * the section (1 to 5) and categoryTag the field. In every section that handles them,
     * categoryTag 1 goes to a _COLOR action, 2 to _PROCESS, 3 to _FONT, 4 to _CONTENT, 5 to
     * _CATEGORY and 6 to _DETAIL. Only _CONTENT carries content; the others carry position. For
     * example, (2, 3, 5, null, null) dispatches TEMP_EMBROIDERY_FONT with 5. A pairing with no
     * branch, such as section 1 with categoryTag 2, dispatches nothing.
     */
    public void storeTempChargeBean(int chargeBeanTag, int categoryTag, int position, String content, InputBean inputBean) {
        switch (chargeBeanTag) {
            // Section 1 handles only color, font and content; a process, category or detail tag
            // here is ignored.
            case 1:
                if (categoryTag == 1) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_NAME_BRAND_COLOR)
                            .bundle("temp_name_brand_color_key", position)
                            .build());
                } else if (categoryTag == 3) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_NAME_BRAND_FONT)
                            .bundle("temp_name_brand_font_key", position)
                            .build());
                } else if (categoryTag == 4) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_NAME_BRAND_CONTENT)
                            .bundle("temp_name_brand_content_key", content)
                            .build());
                }
                break;
            case 2:
                if (categoryTag == 1) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_COLOR)
                            .bundle("temp_embroidery_color_key", position)
                            .build());
                } else if (categoryTag == 3) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_FONT)
                            .bundle("temp_embroidery_font_key", position)
                            .build());
                } else if (categoryTag == 4) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_CONTENT)
                            .bundle("temp_embroidery_content_key", content)
                            .build());
                } else if (categoryTag == 2) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_PROCESS)
                            .bundle("temp_embroidery_process_key", position)
                            .build());
                }
                break;
            // Section 3 has color, process and category but no font or content field, so
            // categoryTag 3 or 4 is ignored here.
            case 3:
                if (categoryTag == 1) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_HANDWORK_COLOR)
                            .bundle("temp_handwork_color_key", position)
                            .build());
                } else if (categoryTag == 2) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_HANDWORK_PROCESS)
                            .bundle("temp_handwork_process_key", position)
                            .build());
                } else if (categoryTag == 5) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_HANDWORK_CATEGORY)
                            .bundle("temp_handwork_category_key", position)
                            .build());
                }
                break;
            // Section 4 ignores categoryTag, position and content and forwards the whole
            // InputBean, which may be null.
            case 4:
                dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_INPUT_BEAN)
                        .bundle("temp_input_bean_key", inputBean)
                        .build());
                break;
            // Section 5 handles color, category, process and detail, and every one of them carries
            // position.
            case 5:
                if (categoryTag == 1) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_PIC_COLOR)
                            .bundle("temp_embroidery_pic_color_key", position)
                            .build());
                } else if (categoryTag == 5) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_PIC_CATEGORY)
                            .bundle("temp_embroidery_pic_category_key", position)
                            .build());
                } else if (categoryTag == 2) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_PIC_PROCESS)
                            .bundle("temp_embroidery_pic_process_key", position)
                            .build());
                } else if (categoryTag == 6) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.TEMP_EMBROIDERY_PIC_DETAIL)
                            .bundle("temp_embroidery_pic_detail_key", position)
                            .build());
                }

                break;
            default:
                break;
        }
    }

    public void queryHandworkTitle(String text) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.QUERY_HANDWORK_TITLE)
                .bundle("handwork_title_key", text)
                .build());
    }

    public void refreshLoggedStatus() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.LOGGED_FROM_PRODUCT)
                .build());
    }

    /**
     * The bean is the payload under unfinished_info_bean, the same key that saveUnfinishedData's
     * success action uses.
     */
    public void storeUnfinishedInfoBean(UnfinishedWorkInfoBean unfinishedWorkInfoBean) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.RECEIVED_UNFINISHED_INFO_BEAN)
                .bundle("unfinished_info_bean", unfinishedWorkInfoBean)
                .build());
    }

    public void storeOrderInfoBean(OrderInfoBean orderInfoBean) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.RECEIVED_ORDER_INFO_BEAN)
                .bundle("order_info_bean_key", orderInfoBean)
                .build());
    }

    public void analyseCreateOrBeauty() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.ANALYSE_CREATE_OR_BEAUTY)
                .build());
    }

    public void analyseUnfinishedInfoBean() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.ANALYSE_UNFINISHED_INFO_BEAN)
                .build());
    }

    public void queryHandworkColor() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.QUERY_HANDWORK_COLOR)
                .build());
    }

    public void queryNameBrandColor() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.QUERY_NAME_BRAND_COLOR)
                .build());
    }

    /**
     * Checks the temporary selection for one section held in OrderStore and dispatches the
     * matching ADD_ action only when every check passes. The first failing check shows a short
     * toast and returns without dispatching. Each tag reads a fixed slot of getTempChargeBeans():
     * tag 1 reads slot 0, tag 2 slot 1, tag 5 slot 2, tag 3 slot 3 plus the handwork category
     * position, and tags 6 and 7 read the slots returned by buttonSlot() and lapelSlot(). A
     * position of -1 means nothing has been chosen. The list must hold the slot read, or get
     * throws IndexOutOfBoundsException.
     */
    public void addOneChargeBean(Context context, int tag) {
        switch (tag) {
            case 1:
                // The checks run in a fixed order: text present, text free of disallowed
                // characters, font when needed, then color. The user therefore sees one missing
                // step at a time.
                if (TextUtils.isEmpty(OrderStore.get().getTempChargeBeans().get(0).getInputContent())) {
                    Toast nameBrandToast = Toast.makeText(context, "请先输入名牌文字", Toast.LENGTH_SHORT);
                    if (nameBrandToast instanceof Toast) {
                        VdsAgent.showToast(nameBrandToast);
                    } else {
                        nameBrandToast.show();
                    }
                    return;
                }
                if (CommonMethodUtils.containsMessyCode(OrderStore.get().getTempChargeBeans().get(0)
                        .getInputContent())) {
                    Toast nameBrandToast = Toast.makeText(context, "只能输入数字、字母或汉字", Toast.LENGTH_SHORT);
                    if (nameBrandToast instanceof Toast) {
                        VdsAgent.showToast(nameBrandToast);
                    } else {
                        nameBrandToast.show();
                    }
                    return;
                }
                // A font is required only when checkEnString accepts the text. Otherwise the font
                // check is skipped and only a color is still required.
                if (CommonMethodUtils.checkEnString(OrderStore.get().getTempChargeBeans().get(0)
                        .getInputContent())) {
                    if (OrderStore.get().getTempChargeBeans().get(0).getFontPosition() == -1) {
                        Toast nameBrandToast = Toast.makeText(context, "请先选择字体", Toast.LENGTH_SHORT);
                        if (nameBrandToast instanceof Toast) {
                            VdsAgent.showToast(nameBrandToast);
                        } else {
                            nameBrandToast.show();
                        }
                        return;
                    }
                }
                if (OrderStore.get().getTempChargeBeans().get(0)
                        .getColorPosition() == -1) {
                    Toast nameBrandToast = Toast.makeText(context, "请先选择颜色", Toast.LENGTH_SHORT);
                    if (nameBrandToast instanceof Toast) {
                        VdsAgent.showToast(nameBrandToast);
                    } else {
                        nameBrandToast.show();
                    }
                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_NAME_BRAND)
                        .build());
                break;
            case 2:
                // Embroidered words check the position first, before the text is examined. Unlike
                // tag 1, they always require a font.
                if (OrderStore.get().getTempChargeBeans().get(1).getProcessPosition() == -1) {
                    Toast handworkToast = Toast.makeText(context, "请先选择位置", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                if (TextUtils.isEmpty(OrderStore.get().getTempChargeBeans().get(1).getInputContent())) {
                    Toast handworkToast = Toast.makeText(context, "请先输入刺绣文字", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                if (CommonMethodUtils.containsMessyCode(OrderStore.get().getTempChargeBeans().get(1)
                        .getInputContent())) {
                    Toast handworkToast = Toast.makeText(context, "只能输入数字、字母或汉字", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }
                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(1).getFontPosition() == -1) {
                    Toast handworkToast = Toast.makeText(context, "请先选择字体", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(1)
                        .getColorPosition() == -1) {
                    Toast handworkToast = Toast.makeText(context, "请先选择颜色", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_EMBROIDERY_WORD)
                        .build());
                break;
            case 3:
                // The handwork slot moves with the chosen category; when
                // getmTempHandworkCategoryPosition() returns 2, slot 5 is checked. Here a null
                // selection, not -1, marks a style that has not been chosen.
                if (OrderStore.get().getTempChargeBeans().get(3 + OrderStore.get().getmTempHandworkCategoryPosition()).getSelection() == null) {
                    Toast handworkToast = Toast.makeText(context, "请先选择手工样式", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(3 + OrderStore.get().getmTempHandworkCategoryPosition())
                        .getColorPosition() == -1) {
                    Toast handworkToast = Toast.makeText(context, "请先选择手工颜色", Toast.LENGTH_SHORT);
                    if (handworkToast instanceof Toast) {
                        VdsAgent.showToast(handworkToast);
                    } else {
                        handworkToast.show();
                    }

                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_HANDWORK)
                        .build());
                break;
            case 4:
                // Input entries go straight to ADD_INPUT; nothing in the store is checked first.
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_INPUT)
                        .build());
                break;
            case 5:
                // Embroidery pictures are checked on processPosition, then detailPosition, then
                // colorPosition, and each has its own toast text.
                if (OrderStore.get().getTempChargeBeans().get(2).getProcessPosition() == -1) {
                    Toast embroideryPicToast = Toast.makeText(context, "请先选择刺绣图案", Toast.LENGTH_SHORT);
                    if (embroideryPicToast instanceof Toast) {
                        VdsAgent.showToast(embroideryPicToast);
                    } else {
                        embroideryPicToast.show();
                    }

                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(2).getDetailPosition() == -1) {
                    Toast embroideryPicToast = Toast.makeText(context, "请先选择刺绣图案位置", Toast.LENGTH_SHORT);
                    if (embroideryPicToast instanceof Toast) {
                        VdsAgent.showToast(embroideryPicToast);
                    } else {
                        embroideryPicToast.show();
                    }
                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(2)
                        .getColorPosition() == -1) {
                    Toast embroideryPicToast = Toast.makeText(context, "请先选择刺绣图案颜色", Toast.LENGTH_SHORT);
                    if (embroideryPicToast instanceof Toast) {
                        VdsAgent.showToast(embroideryPicToast);
                    } else {
                        embroideryPicToast.show();
                    }

                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_EMBROIDERY_PIC)
                        .build());
                break;
            case 6:
                // A missing category and a missing detail show the same toast text.
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().buttonSlot()).getCategoryPosition() == -1) {
                    Toast buttonToast = Toast.makeText(context, "请先选择一个纽扣", Toast.LENGTH_SHORT);
                    if (buttonToast instanceof Toast) {
                        VdsAgent.showToast(buttonToast);
                    } else {
                        buttonToast.show();
                    }

                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().buttonSlot())
                        .getDetailPosition() == -1) {
                    Toast buttonToast = Toast.makeText(context, "请先选择一个纽扣", Toast.LENGTH_SHORT);
                    if (buttonToast instanceof Toast) {
                        VdsAgent.showToast(buttonToast);
                    } else {
                        buttonToast.show();
                    }
                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_BUTTON)
                        .build());
                break;
            case 7:
                // The lapel checks mirror the button checks, reading the slot that lapelSlot()
                // returns and using one shared message for both checks.
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().lapelSlot()).getCategoryPosition() == -1) {
                    Toast lapelToast = Toast.makeText(context, "请先选择一个驳头花眼", Toast.LENGTH_SHORT);
                    if (lapelToast instanceof Toast) {
                        VdsAgent.showToast(lapelToast);
                    } else {
                        lapelToast.show();
                    }

                    return;
                }
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().lapelSlot())
                        .getDetailPosition() == -1) {
                    Toast lapelToast = Toast.makeText(context, "请先选择一个驳头花眼", Toast.LENGTH_SHORT);
                    if (lapelToast instanceof Toast) {
                        VdsAgent.showToast(lapelToast);
                    } else {
                        lapelToast.show();
                    }

                    return;
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_LAPEL)
                        .build());
                break;
            default:
                break;
        }

    }

    public void resetOrderInfoBean() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.RESET_ORDER_INFO_BEAN)
                .build());
    }

    public void deleteChargeBean(ChargeBean chargeBean) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.DELETE_ONE_CHARGE_BEAN)
                .bundle("one_charge_bean_key", chargeBean)
                .build());
    }

    public void refreshChargeBeans(List<ChargeBean> chargeBeans) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.REFRESH_CHARGE_BEAN_LIST)
                .bundle("charge_bean_list_key", chargeBeans)
                .build());
    }

    public void refreshSingleChargeBean(ChargeBean chargeBean) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.REFRESH_SINGLE_CHARGE_BEAN)
                .bundle("single_charge_bean_key", chargeBean)
                .build());
    }

    public void assembleOrderInfoBean() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.ASSEMBLE_ORDER_INFO_BEAN)
                .build());
    }

    /**
     * Saves the in-progress work to the server only when the first goods has goodsType 2. For any
     * other type the method ends without a request or an action. It takes the order and its charge
     * beans from OrderStore, reuses the held UnfinishedWorkInfoBean or starts a new one, and fills
     * in the name, price and type from the first goods.
     */
    public void saveUnfinishedData() {
        String url;
        UnfinishedWorkInfoBean mUnfinishedData = OrderStore.get().getUnfinishedWorkInfoBean();
        OrderInfoBean orderInfoBean = OrderStore.get().getOrderInfoBean();
        List<ChargeBean> chargeBeans = OrderStore.get().getChargeBeans();
        // getGoods().get(0) requires the order to hold at least one goods.
        if (orderInfoBean.getGoods().get(0).getGoodsType() == 2) {
            if (mUnfinishedData == null) {
                mUnfinishedData = new UnfinishedWorkInfoBean();
            }
            mUnfinishedData.setOrderInfo(orderInfoBean);
            mUnfinishedData.setChargeBeans(chargeBeans);
            mUnfinishedData.setOpusName(orderInfoBean.getGoods().get(0).getGoodsName());
            // The price is stored as its toString text, and the goods type as its decimal text.
            mUnfinishedData.setOpusPrice(orderInfoBean.getGoods().get(0).getPrice().toString());
            mUnfinishedData.setOpusType("" + orderInfoBean.getGoods().get(0).getGoodsType());

            // With an existing opus id, the id is appended to the path so the request targets that
            // saved work. Without one, the bare unfinishedOpus path is posted and the reply
            // supplies the id; for example, id "42" is posted to .../unfinishedOpus/42.
            if (mUnfinishedData.getOpusId() != null && !TextUtils.isEmpty(mUnfinishedData.getOpusId())) {
                url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + UserAccountStore.get().getMemberId() + "/unfinishedOpus/" + mUnfinishedData.getOpusId();
            } else {
                url = InterfaceConstants.SAVE_UN_FINISHED_WORKS + UserAccountStore.get().getMemberId() + "/unfinishedOpus";
            }
            // The anonymous callback needs a final variable. It is the same object, so setting the
            // id below also changes the bean that the callback dispatches.
            final UnfinishedWorkInfoBean finalMUnfinishedData = mUnfinishedData;
            HttpClientManager.postRequest(url, new Gson().toJson(mUnfinishedData).toString(), new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    // The return code is read through Gson into RequestBaseBean and compared with
                    // the text "200". The body is then parsed again with org.json to read
                    // returnData.
                    RequestBaseBean bean = new Gson().fromJson(responseString, RequestBaseBean.class);
                    if ("200".equals(bean.getReturnCode())) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // These checks keep an absent, empty or JSON-null returnData from
                            // overwriting the id. org.json's getString renders a JSON null as the
                            // text "null", which the last test screens out.
                            if (jsonObject.has("returnData") && jsonObject.getString("returnData") != null &&
                                    !TextUtils.isEmpty(jsonObject.getString("returnData")) && !"null".equals(jsonObject.getString("returnData"))) {
                                finalMUnfinishedData.setOpusId(jsonObject.getString("returnData"));
                            }
                            // SAVED_UNFINISHED_INFO_BEAN is dispatched whenever the return code is "200", whether or
                            // not a new id was received.
                            dispatcher.dispatch(OrderAction.type(ActionsConst.SAVED_UNFINISHED_INFO_BEAN)
                                    .bundle("unfinished_info_bean", finalMUnfinishedData)
                                    .build());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // A transport failure dispatches nothing. The bean keeps the fields set above and
                // the id it already had.
                @Override
                public void onFailure(Request request, String failReason) {

                }
            });
        }


    }

    /**
     * Builds the comma-separated process string sent by fetchHandworkData, fetchCreateEmbroidery
     * and fetchInputData. It appends each personalise position code, then each customization
     * position code, then the customization design, each followed by a comma, in the maps'
     * iteration order. For personalise {a: P1} and customization {b: C1} with design D, the result
     * is "P1,C1,D,". The design is added only when the customization has positions. With no
     * positions on either side, the result is empty.
     */
    private String assembleOrderProcess(OrderInfoBean orderInfoBean) {
        String mOrderProcess = "";
        if (orderInfoBean.getGoods().get(0).getPersonalise() != null &&
                orderInfoBean.getGoods().get(0).getPersonalise().getPositions() != null
                && orderInfoBean.getGoods().get(0).getPersonalise().getPositions().size() > 0) {
            for (Map.Entry<String, CustomizationInputDetail> entry : orderInfoBean.getGoods().get(0).getPersonalise().getPositions().entrySet()) {
                mOrderProcess = mOrderProcess
                        + entry.getValue().getCode() + ",";
            }
        }

        if (orderInfoBean.getGoods().get(0).getCustomization() != null &&
                orderInfoBean.getGoods().get(0).getCustomization().getPositions() != null
                && orderInfoBean.getGoods().get(0).getCustomization().getPositions().size() > 0) {
            for (Map.Entry<String, CustomizationInputDetail> entry : orderInfoBean.getGoods().get(0).getCustomization().getPositions().entrySet()) {
                mOrderProcess = mOrderProcess
                        + entry.getValue().getCode() + ",";
            }
            mOrderProcess = mOrderProcess
                    + orderInfoBean.getGoods().get(0).getCustomization().getDesign() + ",";
        }
        return mOrderProcess;
    }

    public void queryOrderProcess() {
        dispatcher.dispatch(OrderAction.type(ActionsConst.QUERY_ORDER_PROCESS)
                .build());
    }

    public void queryUseMemberDiscount() {
        dispatcher.dispatch(OrderAction.type(119)
                .build());
    }

    /**
     * Fetches one page of orders in the status group named by tag. The tag fills ORDER_STATUS in
     * the URL and also selects the action: "0", "11", "31,41" and "51" each have their own success
     * and error actions. On failure the bare "31" is also routed to the receive group. Any other
     * tag is still requested, but dispatches nothing.
     */
    public void getOrderListData(String memberId, int mPage, final String tag) {

        JSONObject object = new JSONObject();

        try {
            // rows is fixed at 20, so callers page by changing mPage and cannot change the page
            // size.
            object.put("rows", 20);
            object.put("page", mPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String orderUrl = InterfaceConstants.MY_ORDERS_CATEGORY.replace("MEMBER_ID", memberId).replace("ORDER_STATUS", tag);
        LogUtil.e("wo de ding dan =====>" + orderUrl);
        HttpClientManager.postRequest(orderUrl, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("接口 我的订单数据 ：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<MasterOrderBean> masterInfoBeans = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<MasterOrderBean>>() {
                                }.getType());
                        // tag is compared as an exact string, so "31,41" must match including the
                        // comma and with no spaces; "31, 41" would fall through.
                        if (tag.equals("0")) {
                            dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_ALL_ORDER_LIST_INFO_ACTION)
                                    .bundle("all_order_list_info_update_key", masterInfoBeans)
                                    .build());
                        } else if (tag.equals("11")) {
                            dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_PAY_ORDER_LIST_INFO_ACTION)
                                    .bundle("paying_order_list_info_update_key", masterInfoBeans)
                                    .build());
                        } else if (tag.equals("31,41")) {
                            dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_RECEIVE_ORDER_LIST_INFO_ACTION)
                                    .bundle("receiving_order_list_info_update_key", masterInfoBeans)
                                    .build());
                        } else if (tag.equals("51")) {
                            // The success for tag "51" uses FETCH_COMMENT_ORDER_LIST_INFO_ACTION, the same value (157) as
                            // the COMMENT_PICTURE_CHANGED that commentPicChanged dispatches with no payload.
                            dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_COMMENT_ORDER_LIST_INFO_ACTION)
                                    .bundle("commenting_receiving_order_list_info_update_key", masterInfoBeans)
                                    .build());
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("接口 我的订单数据failed======== " + failReason);

                // An empty reason is replaced with the fetch-failed text, so the error action
                // never carries an empty string.
                if (failReason.isEmpty()) {
                    failReason = "获取数据失败";
                }
                if (tag.equals("0")) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_ALL_ORDER_LIST_INFO_ERROR_ACTION)
                            .bundle("order_list_info_error_key", failReason)
                            .build());
                } else if (tag.equals("11")) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_PAY_ORDER_LIST_INFO_ERROR_ACTION)
                            .bundle("order_list_info_error_key", failReason)
                            .build());
                } else if (tag.equals("31") || tag.equals("31,41")) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_RECEIVE_ORDER_LIST_INFO_ERROR_ACTION)
                            .bundle("order_list_info_error_key", failReason)
                            .build());
                } else if (tag.equals("51")) {
                    dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_COMMENT_ORDER_LIST_INFO_ERROR_ACTION)
                            .bundle("order_list_info_error_key", failReason)
                            .build());
                }
            }
        });
    }

    /**
     * Posts the order id and the size info, the size wrapped as a one-element array, to
     * REFRESH_MEASURE_INFO for the member. A 200 reply dispatches REFRESH_MEASURE_INFO_ACTION with
     * no payload.
     */
    public void refreshMeasureInfo(String memberId, String salesId, OrderInfoBean.SizeInfo sizeInfo) {


        JSONObject object = new JSONObject();

        try {
            object.put("orderId", salesId);
            // sizeInfo is converted with Gson and reparsed as an org.json object so it can be
            // nested. If Gson's text is not a JSON object, such as "null" for a null sizeInfo, the
            // JSONException is caught and the request goes out with orderId alone.
            object.put("size", new JSONArray().put(new JSONObject(new Gson().toJson(sizeInfo))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String orderUrl = InterfaceConstants.REFRESH_MEASURE_INFO.replace("MEMBER_ID", memberId);
        HttpClientManager.postRequest(orderUrl, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("接口 更新完成数据信息 ：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A non-200 code or an unparsable body dispatches nothing, so only transport
                    // failures reach the error action.
                    if (jsonObject.getInt("returnCode") == 200) {
                        dispatcher.dispatch(OrderAction.type(ActionsConst.REFRESH_MEASURE_INFO_ACTION)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("接口 更新完成数据信息failed========" + failReason);

                if (failReason.isEmpty()) {
                    failReason = "获取数据失败";
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.REFRESH_MEASURE_INFO_ERROR_ACTION)
                        .bundle("refresh_measure_info_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Requests handwork options for the current order held in OrderStore, based on its first
     * goods' customization. The category name is sent as categoryId and the category id as
     * materialCategoryId, designId is always empty, and orderProcess comes from
     * assembleOrderProcess.
     */
    public void fetchHandworkData() {
        JSONObject params = new JSONObject();
        OrderInfoBean orderInfoBean = OrderStore.get().getOrderInfoBean();
        try {
            params.put("categoryId", orderInfoBean.getGoods().get(0).getCustomization().getCategoryName());
            params.put("designId", "");
            params.put("materialCategoryId", orderInfoBean.getGoods().get(0).getCustomization().getCategoryId());
            params.put("orderProcess", assembleOrderProcess(orderInfoBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("获取手工数据提交的json======" + params.toString());
        HttpClientManager.postRequest(InterfaceConstants.INDIVIDUAL_HANDWORK, params.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取手工数据success：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A 200 reply dispatches the returnData array as a list of HandworkBean. Other
                    // codes and bad JSON dispatch nothing.
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<HandworkBean> handworkBeans = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<HandworkBean>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_HANDWORK_ACTION)
                                .bundle("individual_handwork_update_key", handworkBeans)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取手工数据failed：" + failReason);
                // Every "msg:" in the reason is removed, so "msg:timeout" reaches listeners as
                // "timeout". A reason without it passes through unchanged.
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_HANDWORK_ERROR_ACTION)
                        .bundle("individual_handwork_error_key", failReason)
                        .build());
            }
        });
    }

    public void fetchNameFont() {
        // Name-plate fonts are read into EmbroideryBean items, the same bean type the embroidery
        // fetches use.
        HttpClientManager.getRequest(InterfaceConstants.INDIVIDUAL_NAME_FONT, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取名牌字体数据success：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<EmbroideryBean> nameFontBeans = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<EmbroideryBean>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_NAME_FONT_ACTION)
                                .bundle("individual_name_font_update_key", nameFontBeans)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取名牌字体失败==========" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_NAME_FONT_ERROR_ACTION)
                        .bundle("individual_name_font_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Sends the same request body as fetchHandworkData, but to INDIVIDUAL_EMBROIDERY. A 200 reply
     * dispatches the EmbroideryBean list under FETCH_CREATE_EMBROIDERY_ACTION.
     */
    public void fetchCreateEmbroidery() {
        OrderInfoBean orderInfoBean = OrderStore.get().getOrderInfoBean();

        JSONObject params = new JSONObject();
        try {
            params.put("categoryId", orderInfoBean.getGoods().get(0).getCustomization().getCategoryName());
            params.put("designId", "");
            params.put("materialCategoryId", orderInfoBean.getGoods().get(0).getCustomization().getCategoryId());
            params.put("orderProcess", assembleOrderProcess(orderInfoBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("获取造物刺绣数据提交的json串======" + params.toString());
        HttpClientManager.postRequest(InterfaceConstants.INDIVIDUAL_EMBROIDERY, params.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取造物刺绣数据 responseString=======" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<EmbroideryBean> embroideryBeans = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<EmbroideryBean>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_CREATE_EMBROIDERY_ACTION)
                                .bundle("individual_embroidery_update_key", embroideryBeans)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取造物刺绣数据 failReason=======" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_CREATE_EMBROIDERY_ERROR_ACTION)
                        .bundle("individual_embroidery_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Sends a GET with no body to the caller's URL and handles the reply the same way
     * fetchCreateEmbroidery does.
     */
    public void fetchBeautifyEmbroidery(String url) {
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取美物刺绣数据 responseString=======" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<EmbroideryBean> embroideryBeans = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<EmbroideryBean>>() {
                                }.getType());
                        // Shares FETCH_CREATE_EMBROIDERY_ACTION and FETCH_CREATE_EMBROIDERY_ERROR_ACTION with fetchCreateEmbroidery, so listeners
                        // cannot tell which source produced the data.
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_CREATE_EMBROIDERY_ACTION)
                                .bundle("individual_embroidery_update_key", embroideryBeans)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取美物刺绣数据 failReason=======" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_CREATE_EMBROIDERY_ERROR_ACTION)
                        .bundle("individual_embroidery_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Posts categoryCode and a technics string to the caller's URL. technics joins only the
     * customization position codes, each followed by a comma. Unlike assembleOrderProcess, it
     * leaves out the personalise codes and the design.
     */
    public void fetchIndividualLapel(String url, String categoryCode) {
        OrderInfoBean orderInfoBean = OrderStore.get().getOrderInfoBean();
        String orderProcess = "";
        if (orderInfoBean.getGoods().get(0).getCustomization() != null &&
                orderInfoBean.getGoods().get(0).getCustomization().getPositions() != null
                && orderInfoBean.getGoods().get(0).getCustomization().getPositions().size() > 0) {
            for (Map.Entry<String, CustomizationInputDetail> entry : orderInfoBean.getGoods().get(0).getCustomization().getPositions().entrySet()) {
                orderProcess = orderProcess
                        + entry.getValue().getCode() + ",";
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryCode", categoryCode);
            jsonObject.put("technics", orderProcess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, jsonObject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取驳头花眼数据Success========" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        // returnData must be an object keyed by string whose values are lists of
                        // LapelBean; the map is dispatched as Gson built it.
                        Map<String, List<LapelBean>> lapelMap = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<Map<String, List<LapelBean>>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_LAPEL_ACTION)
                                .bundle("individual_lapel_update_key", lapelMap)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取驳头花眼数据失败" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_LAPEL_ERROR_ACTION)
                        .bundle("individual_lapel_error_key", failReason)
                        .build());
            }
        });
    }

    public void fetchIndividualButton(String url) {
        // Sends a GET to the caller's URL; a 200 reply yields a list of ButtonBean under
        // FETCH_INDIVIDUAL_BUTTON_ACTION.
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取纽扣数据Success========" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<ButtonBean> buttonBeanList = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<ButtonBean>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_BUTTON_ACTION)
                                .bundle("individual_button_update_key", buttonBeanList)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取纽扣数据失败" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_BUTTON_ERROR_ACTION)
                        .bundle("individual_button_error_key", failReason)
                        .build());
            }
        });
    }

    public void fetchIndividualColor(String url) {
        // Sends a GET to the caller's URL; a 200 reply yields a list of ColorBean. Other codes and
        // bad JSON dispatch nothing.
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取颜色数据Success========" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<ColorBean> mColorBeans = new Gson().fromJson
                                (jsonObject.getString("returnData"), new TypeToken<ArrayList<ColorBean>>() {
                                }.getType());
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_COLOR_ACTION)
                                .bundle("individual_color_update_key", mColorBeans)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("获取颜色数据失败" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_COLOR_ERROR_ACTION)
                        .bundle("individual_color_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Starts orderProcess from assembleOrderProcess, extends it from the committed charge beans in
     * OrderStore, and posts it to the caller's URL. Both the order and the charge list are logged
     * in full as JSON first.
     */
    public void fetchInputData(String url) {
        OrderInfoBean orderInfoBean = OrderStore.get().getOrderInfoBean();
        List<ChargeBean> chargeBeans = OrderStore.get().getChargeBeans();
        LogUtil.e("orderInfoBean" + new Gson().toJson(orderInfoBean));
        LogUtil.e("chargeBeans" + new Gson().toJson(chargeBeans));

        String orderProcess = "";

        orderProcess = orderProcess + assembleOrderProcess(orderInfoBean);

        // Charge beans are visited in list order. An entry whose first name is "线下专用" and whose
        // input category is "process" appends its process's manufactory code, unless its
        // replaceCode is non-empty and already appears in the string. An entry named "手工" appends
        // its own orderProcess. Each append begins with a comma, and assembleOrderProcess already
        // ends with one, so "C1,D," plus manufactory code M9 becomes "C1,D,,M9".
        for (int i = 0; i < chargeBeans.size(); i++) {
            // firstName must be non-null for every charge bean, because equals is called on it.
            // The first-name literals must match exactly.
            if (chargeBeans.get(i).getFirstName().equals("线下专用")) {
                if (chargeBeans.get(i).getInputBean().getCategory().equals("process") && (CommonMethodUtils.isEmpty(chargeBeans.get(i).getInputBean().getReplaceCode()) ||
                        !orderProcess.contains(chargeBeans.get(i).getInputBean().getReplaceCode()))) {
                    StringBuilder stringBuilder = new StringBuilder(orderProcess);
                    stringBuilder.append("," + chargeBeans.get(i).getInputBean().getProcess()
                            .getManufactoryCode());
                    orderProcess = stringBuilder.toString();
                }
            } else if (chargeBeans.get(i).getFirstName().equals("手工")) {
                orderProcess = orderProcess + ","
                        + chargeBeans.get(i).getOrderProcess();

            }
        }
        JSONObject params = new JSONObject();

        try {
            params.put("orderProcess", orderProcess);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("线下输入post json============" + params.toString());
        HttpClientManager.postRequest(url, params.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e("手工输入面料号数据Success：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        // getJSONObject requires returnData to be an object. An array or plain
                        // text throws into the catch, and nothing is dispatched.
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        InputBean inputBean = new Gson().fromJson(returnData.toString(), InputBean.class);
                        LogUtil.e("输入面料号成功以后的inputbean为" + new Gson().toJson(inputBean));
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_INPUT_ACTION)
                                .bundle("individual_input_update_key", inputBean)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("手工输入面料号数据Failed" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_INPUT_ERROR_ACTION)
                        .bundle("individual_input_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * The raw response body is dispatched under PAY_ORDER_ACTION without checking returnCode. Listeners
     * must parse and check it themselves.
     */
    public void payOrder(String json, String url) {
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("支付订单获取流水号Success：" + responseString);
                dispatcher.dispatch(OrderAction.type(ActionsConst.PAY_ORDER_ACTION)
                        .bundle("pay_order_update_key", responseString)
                        .build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("支付订单获取流水号Failed" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.PAY_ORDER_ERROR_ACTION)
                        .bundle("pay_order_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * The raw body goes out under COMMIT_ORDER_ACTION unchecked, as in payOrder.
     */
    public void commitOrder(String json, String url) {
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("提交订单生成订单ID Success：" + responseString);
                dispatcher.dispatch(OrderAction.type(ActionsConst.COMMIT_ORDER_ACTION)
                        .bundle("commit_order_update_key", responseString)
                        .build());
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("提交订单生成订单ID Failed" + failReason);
                if (failReason.contains("msg:")) {
                    failReason = failReason.replace("msg:", "");
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.COMMIT_ORDER_ERROR_ACTION)
                        .bundle("commit_order_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Saves the size info and then dispatches REFRESH_MEASURE_INFO_ACTION, the same type a successful refreshMeasureInfo
     * sends. Listeners react the same way after a local save.
     */
    public void saveMeasureInfo(OrderInfoBean.SizeInfo info) {
        // The size-info action goes first, so stores hold the new size before the refresh action
        // fires.
        dispatcher.dispatch(OrderAction.type(ActionsConst.ORDER_ACTIONS_SAVE_SIZE_INFO)
                .bundle("order_actions_save_size_info_key", info)
                .build());
        dispatcher.dispatch(OrderAction.type(ActionsConst.REFRESH_MEASURE_INFO_ACTION)
                .build());
    }

    /**
     * The whole reply body, not returnData, is mapped onto PayMethodBean, and no return code is
     * checked, so listeners must inspect the bean.
     */
    public void getPayMethods() {
        HttpClientManager.getRequest(InterfaceConstants.ORDER_GET_PAY_METHODS, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {

                PayMethodBean payMethodBean = new Gson().fromJson(responseString,PayMethodBean.class);

                dispatcher.dispatch(OrderAction.type(ActionsConst.ORDER_GET_PAY_METHOD_ACTION)
                        .bundle("order_get_pay_methods_result_key", payMethodBean)
                        .build());

            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty reason is replaced with the pay-methods-failed text before dispatch.
                if (failReason.isEmpty()) {
                    failReason = "支付方式获取失败，请稍后重试";
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ORDER_GET_PAY_METHODS_ERR_ACTION)
                        .bundle("order_get_pay_methods_err_reason", failReason)
                        .build());
            }
        });
    }

    /**
     * Copies the first goods of data into a fresh GoodsBean and stores it in OrderStore for
     * commitOrder(String) and AddShoppingCart. Category, design, kind, positions and lining come
     * from its customization, the brand id and name from CustomizationStore's material extra info,
     * and the count from the order itself. The gift-card use percent is fixed at 1, the cart
     * detail id is empty and the size is a new, empty SizeBean.
     */
    public void packageData(OrderInfoBean data) {

        GoodsBean good = new GoodsBean();

        List<OrderInfoBean.Goods> list = data.getGoods();

        CustomizationBean cusInfo = new CustomizationBean();

        cusInfo.setCategoryId(list.get(0).getCustomization().getCategoryId());
        cusInfo.setCategoryName(list.get(0).getCustomization().getCategoryName());
        cusInfo.setDesign(list.get(0).getCustomization().getDesign());
        cusInfo.setKind(list.get(0).getCustomization().getKind());

        // Without a material, the CustomizationBean gets none at all rather than an empty
        // MaterialBean.
        if (list.get(0).getCustomization().getMaterial() != null) {
            MaterialBean materialInfo = new MaterialBean();
            materialInfo.setMaterialId(list.get(0).getCustomization().getMaterial().getMaterialId());
            materialInfo.setMaterialName(list.get(0).getCustomization().getMaterial().getMaterialName());
            materialInfo.setMaterialCode(list.get(0).getCustomization().getMaterial().getMaterialCode());
            cusInfo.setMaterial(materialInfo);
        }

        cusInfo.setPositions(list.get(0).getCustomization().getPositions());
        cusInfo.setLining(list.get(0).getCustomization().getLining());

        good.setCustomization(cusInfo);
        // CustomizationStore.get().getMaterialExtraInfo() must be non-null here, because its brand
        // fields are read directly.
        good.setBrandId(CustomizationStore.get().getMaterialExtraInfo().getBrandId());
        good.setBrandName(CustomizationStore.get().getMaterialExtraInfo().getBrandName());
        good.setCount(data.getGoodsCount());
        good.setGoodsName(list.get(0).getGoodsName());
        good.setGoodsId(list.get(0).getGoodsId());
        good.setGoodsType(list.get(0).getGoodsType());
        good.setPersonalise(list.get(0).getPersonalise());
        good.setPrice(list.get(0).getPrice());
        // new BigDecimal(1) is exactly one, with scale 0.
        good.setGiftCardUsePercent(new BigDecimal(1));
        good.setShoppingCartItemDetailId("");

        SizeBean size = new SizeBean();

        good.setSize(size);

        // Replaces any goods stored by an earlier call, so the last packageData before a commit
        // wins.
        OrderStore.get().setmGoodsInfo(good);
    }
    /**
     * Submits the single goods prepared by packageData. That method must run first, or
     * getmGoodsInfo may not hold the intended goods. A non-"200" code and a parse error both
     * dispatch CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION without a reason.
     */
    public void commitOrder(String memberId){

        // The cart-item body always wraps exactly one goods, the one packageData stored, with
        // isValid set to 0.
        List<GoodsBean> goodsList = new ArrayList<>();
        goodsList.add(OrderStore.get().getmGoodsInfo());
        ShopItemBean.ShoppingCartItemDetailBean bean = new ShopItemBean.ShoppingCartItemDetailBean();
        bean.setGoods(goodsList);
        bean.setIsValid(0);
        String json = new Gson().toJson(bean);
        // This URL template is filled through the lowercase memberId placeholder, not the
        // MEMBER_ID placeholder other methods use.
        String url = InterfaceConstants.NEW_COMMIT_ORDER.replace("memberId", memberId);
        LogUtil.e("--------OrderActionsCreator commit order url is " + url);
        LogUtil.json("-------------" + json);
        // markOrder is called before the request is sent, so it runs whether or not the order
        // succeeds.
        ZhuGeIOAdapterUtil.markOrder();
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getString renders a numeric returnCode as text, so both 200 and "200" pass
                    // this test.
                    if ("200".equals(jsonObject.getString("returnCode"))) {
                        String orderId = jsonObject.getString("returnData");
                        dispatcher.dispatch(OrderAction.type(ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_SUCCESS_ACTION)
                                .bundle("custom_goods_commit_order_id_key", orderId)
                                .build());
                    } else {
                        dispatcher.dispatch(OrderAction.type(ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION)
                                .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(OrderAction.type(ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION)
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // An empty transport reason is replaced with the system-busy text before dispatch.
                // The final reason is also logged.
                if (failReason.isEmpty()) {
                    failReason = "系统繁忙，请联系客服或稍后重试";
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.CUSTOM_GOODS_COMMIT_ORDER_FAIL_ACTION)
                        .bundle("custom_goods_commit_order_error_reason", failReason)
                        .build());
                LogUtil.v("Commit order fail reason is " + failReason);
            }
        });
    }

    /**
     * Adds the prepared goods to the cart. A reply with a non-200 code or no returnCode dispatches
     * nothing at all. Only a parse error or a transport failure gives ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION.
     */
    public void AddShoppingCart(String memberId){
        // Builds the same one-goods body as commitOrder(String), from the goods packageData
        // stored, and posts it to SHOPPING_CART_ADD.
        List<GoodsBean> goodsList = new ArrayList<>();
        goodsList.add(OrderStore.get().getmGoodsInfo());
        ShopItemBean.ShoppingCartItemDetailBean bean = new ShopItemBean.ShoppingCartItemDetailBean();
        bean.setGoods(goodsList);
        bean.setIsValid(0);
        String json = new Gson().toJson(bean);
        String url = InterfaceConstants.SHOPPING_CART_ADD.replace("memberId", memberId);
        LogUtil.v("put to card url is " + url);
        HttpClientManager.postRequest(url, json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("returnCode")) {
                        String returnCode = jsonObject.getString("returnCode");
                        if ("200".equals(returnCode)) {
                            dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_CUSTOM_GOODS_TO_CART_SUCCESS_ACTION)
                                    .build());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION)
                            .build());
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                if (failReason.isEmpty()) {
                    failReason = "系统繁忙，请联系客服或稍后重试";
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.ADD_CUSTOM_GOODS_TO_CART_FAIL_ACTION)
                        .bundle("add_custom_goods_to_cart_error_reason", failReason)
                        .build());
            }
        });

    }

    /**
     * A non-200 reply shows the server's returnMsg as a toast and dispatches nothing. Only
     * transport failures dispatch FETCH_RECEIVE_TIME_ERROR_ACTION. The context must still be usable when the callback
     * fires.
     */
    public void fetchReceiveTime(Map<String,String> map, String memberId, final Context context){

        // Gson writes the map as a flat JSON object of its string pairs.
        String json = new Gson().toJson(map);

        HttpClientManager.postRequest(InterfaceConstants.FETCH_RECEIVE_TIME.replace("MEMBER_ID",memberId),json, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.getInt("returnCode") == 200) {
                        String returnData = jsonObject.getString("returnData");
                        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_RECEIVE_TIME_ACTION)
                                .bundle("fetch_receive_time_update_key", returnData)
                                .build());
                    }else {
                        // The toast needs returnMsg. If that key is missing, getString throws, the
                        // catch swallows the exception, and neither a toast nor an action follows.
                        Toast toast = Toast.makeText(context, jsonObject.getString("returnMsg"), Toast.LENGTH_SHORT);
                        if(toast instanceof Toast){
                            VdsAgent.showToast(toast);
                        }else{
                            toast.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, String failReason) {
                if (failReason.isEmpty()) {
                    failReason = "系统繁忙，请联系客服或稍后重试";
                }
                dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_RECEIVE_TIME_ERROR_ACTION)
                        .bundle("fetch_receive_time_error_key", failReason)
                        .build());
            }
        });
    }

    /**
     * Uses FETCH_INDIVIDUAL_INPUT_ACTION and the same key as a successful fetchInputData, so a locally supplied
     * InputBean is handled as if fetched.
     */
    public void setinputBean(InputBean inputBean) {
        dispatcher.dispatch(OrderAction.type(ActionsConst.FETCH_INDIVIDUAL_INPUT_ACTION)
                .bundle("individual_input_update_key", inputBean)
                .build());
    }
}

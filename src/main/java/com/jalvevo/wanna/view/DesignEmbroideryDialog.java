/*
 * Builds a bottom-anchored embroidery dialog in which the user either types text with a font or
 * picks a constellation, then picks a color and a position, and reports the result through a
 * DesignCallBack. The position buttons come from one of two sources: a JSON map passed in as
 * positionMap, or the bundled categories.json asset filtered by category type and support type,
 * with positions greyed out when they clash with the current process codes. Conflict data is read
 * from a SharedPreferences cache when it parses, and is otherwise fetched over HTTP, so the asset
 * buttons may appear only after the request callback has run. Choices live in string fields that
 * the radio-group listeners and adapter callbacks write, that setSelected clears on each mode
 * switch, and that the confirm button checks.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.beautyClothing.DesginColorAdapter;
import com.jalvevo.wanna.adapter.beautyClothing.DesginConstellationAdapter;
import com.jalvevo.wanna.bean.beautyClothing.CategoriesBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创意刺绣弹框
 */
public class DesignEmbroideryDialog extends Dialog implements View.OnClickListener {

    @ViewInject(R.id.dialog_design_embroidery_iv_close)
    private ImageView mIvClose;

    @ViewInject(R.id.tv_position_title)
    private TextView tv_position_title;

    @ViewInject(R.id.tv_text_title)
    private TextView tv_text_title;

    @ViewInject(R.id.dialog_design_embroidery_btn_enter)
    private Button mBtnEnter;

    @ViewInject(R.id.dialog_design_embroidery_btn_text)
    private LinearLayout mBtnFont;

    @ViewInject(R.id.dialog_design_embroidery_tv_font)
    private TextView mTvFont;

    @ViewInject(R.id.design_embroidery_edit_text)
    private EditText mEidtText;

    @ViewInject(R.id.design_embroidery_choose_color_gridview)
    private GridView mGridViewColor;

    @ViewInject(R.id.design_embroidery_choose_constellation_gridview)
    private GridView mGridConstellation;

    @ViewInject(R.id.design_embroidery_radiogroup_font)
    private RadioGroup mRadopGroupFont;

    @ViewInject(R.id.design_embroidery_radiogroup_position)
    private RadioGroup mRadioGroupPosition;

    @ViewInject(R.id.design_embroidery_font_radio_book_man)
    private RadioButton mRadioBookMan;

    @ViewInject(R.id.design_embroidery_font_radio_helvetica)
    private RadioButton mRadioHelvetica;

    @ViewInject(R.id.design_embroidery_font_radio_perpetua)
    private RadioButton mRadioPerpetua;

    @ViewInject(R.id.dialog_design_embroidery_btn_constellation)
    private LinearLayout mBtnConstellation;

    @ViewInject(R.id.design_embroidery_constellation_tv)
    private TextView mTvConstellation;


    /**
     * Current mode: 1 is text embroidery, and any other value (setSelected writes 2) is
     * constellation embroidery. It decides which fields the confirm button requires and which
     * label the callback gets.
     */
    private int collectType = 1;
    private String tagFontID = "";
    private String tagColorID = "";
    /**
     * Location code of the chosen position. It is looked up through mMapPositions when buttons
     * come from positionMap, and from categoriesBeans when they come from the asset.
     */
    private String locationID = "";
    /**
     * Holds the adapter's constellation wrapped in parentheses, or "" when nothing is chosen. A
     * non-empty value is what triggers the discard prompt when switching back to text mode.
     */
    private String constellationID = "";
    private DesignFamousBrandDialog.DesignCallBack callBack;
    private DesginColorAdapter mAdapter;//颜色选择Adapter
    private DesginConstellationAdapter mConstellationAdapter;//星座选择Adapter
    private String categoryType;//部位
    private Context mCotnext;
    /**
     * Matched as a substring against each category's support_type. It stays "0" unless setmFrom
     * recognises the caller.
     */
    private String mSupportType = "0";
    /**
     * One single-entry map per key of the conflict response's returnData. Each key maps to the
     * list of location codes it conflicts with.
     */
    public List<Map<String, List<String>>> mConflictList;
    private String mProcessCode = "";
    private int mFrom;
    private String positionMap = "";
    /**
     * Location code to display label, parsed from positionMap. getLoactionId searches it in
     * reverse.
     */
    private HashMap<String,String> mMapPositions =new HashMap<>();
    /**
     * Categories parsed from categories.json. Position button ids are their list index plus 10000,
     * so the check listener can index back into this list; while it stays empty, the listener uses
     * the label lookup instead.
     */
    private List<CategoriesBean> categoriesBeans =new ArrayList<>();

    /**
     * Leaves mFrom, mProcessCode and positionMap at their defaults. So mSupportType stays "0", no
     * conflict filtering happens, and the buttons always come from the asset path.
     */
    public DesignEmbroideryDialog(Context mCotnext, String categoryType) {
        super(mCotnext, R.style.dialog_style);
        this.mCotnext = mCotnext;
        this.categoryType = categoryType;
        LogUtil.d("categoryType==========" + categoryType);

        initViews();
        initContent();

    }

    public DesignEmbroideryDialog(Context mCotnext, String categoryType,int mFrom, String mProcessCode,String positionMap) {
        super(mCotnext, R.style.dialog_style);
        this.mCotnext = mCotnext;
        this.categoryType = categoryType;
        this.positionMap =positionMap;
        LogUtil.d("categoryType==========" + categoryType);
        LogUtil.d("positionMap = "+positionMap);

        // Process code and support type must be set before initViews, because addRadioButton can
        // run synchronously inside it on the cached-conflict path and reads both.
        setmProcessCode(mProcessCode);
        setmFrom(mFrom);
        initViews();
        initContent();

    }

    /**
     * Maps the caller constant to a support-type digit. An unrecognised value leaves mSupportType
     * as it was, which is "0" on a fresh dialog.
     */
    public void setmFrom(int mFrom) {
        this.mFrom = mFrom;
        if (this.mFrom == Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
            mSupportType="1";
        } else if (this.mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
            mSupportType="2";
        } else if (this.mFrom == Constants.DESIGNER_INTENT_TO_CUSTOM_MADE_DETAIL) {
            mSupportType="3";
        }
    }

    /**
     * A change after construction only affects buttons built later, for example when the network
     * callback runs after this call.
     */
    public void setmProcessCode(String mProcessCode) {
        this.mProcessCode = mProcessCode;
    }

    /**
     * Only initViews reads this field, so a call after construction does not rebuild the position
     * buttons.
     */
    public void setPositionMap(String positionMap) {
        this.positionMap = positionMap;
    }

    private void initViews() {
        // The context must be an Activity; any other Context fails this cast.
        setOwnerActivity((Activity) mCotnext);
        //获取对话框当前的参数值
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置对话框的生成位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置对话框显示动画
        dialogWindow.setWindowAnimations(R.style.dialogMenu);
        //将属性设置给窗口
        dialogWindow.setAttributes(lp);
        // The layout is inflated with no parent and then set as content. Injection below must
        // follow this, because the @ViewInject fields stay null until ViewUtils.inject runs on
        // this view.
        View view = LayoutInflater.from(mCotnext).inflate(R.layout.dialog_design_embroidery, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        ViewUtils.inject(this, view);

        mIvClose.setOnClickListener(this);
        mBtnEnter.setOnClickListener(this);
        mBtnFont.setOnClickListener(this);
        mBtnConstellation.setOnClickListener(this);

        // The color adapter reports each pick through setColor, and the override stores it as
        // tagColorID for validation and the callback.
        mAdapter = new DesginColorAdapter(mCotnext) {
            @Override
            public void setColor(String colorID) {
                DesignEmbroideryDialog.this.tagColorID = colorID;
                LogUtil.d("tagColorID======" + tagColorID);
            }
        };
        mGridViewColor.setAdapter(mAdapter);

        mConstellationAdapter = new DesginConstellationAdapter(mCotnext) {
            @Override
            public void setConstellation(String constellation) {
                // For example, a picked value of "Leo" is stored as "(Leo)".
                DesignEmbroideryDialog.this.constellationID = "(" + constellation + ")";
            }
        };
        mGridConstellation.setAdapter(mConstellationAdapter);

        // If a cached conflict response parses, it is used without a network call. Otherwise the
        // data is fetched first, and the buttons are only built from the request callback.
        if (CommonMethodUtils.isEmpty(positionMap)||"{}".equals(positionMap)){
            if (!convertConflictData()) {
                //走下一步获取数据
                getConflictDetails();
            } else {
                getDataFromAssets();
            }
        }else {
            // Supplied positions skip both the conflict lookup and the asset file, and buttons are
            // added in HashMap iteration order. These buttons get no explicit id, so the check
            // listener finds the locationID from the button's label.
            HashMap<String,String> map =CommonMethodUtils.jsonToHashMap(positionMap);
            if (map!=null) {
                mMapPositions =map;
                for (String value : map.values()) {
                    RadioButton tempButton = (RadioButton) LayoutInflater.from(mCotnext).inflate(R.layout.radio_button, null);
                    tempButton.setText(value);
                    // Width 0 with weight 1 makes every position button share the row equally.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    // Only the first two buttons added get a 20dp right margin. The third and any
                    // later ones get none.
                    if (mRadioGroupPosition.getChildCount() < 2) {
                        params.setMargins(0, 0, DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), 0);
                    }
                    tempButton.setLayoutParams(params);
                    mRadioGroupPosition.addView(tempButton);
                    if (mRadioGroupPosition.getChildCount() == 1) {
                        LogUtil.d("LocationID========" + locationID);
                    }
                }
            }
        }

        mRadioGroupPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An empty categoriesBeans means the buttons came from positionMap, so the
                // location code is found by reverse lookup on the checked button's text. When
                // clearCheck fires this listener with -1, findViewById returns null and locationID
                // keeps its earlier value.
                if (categoriesBeans.isEmpty()) {
                    final RadioButton radioButton = (RadioButton) findViewById(mRadioGroupPosition.getCheckedRadioButtonId());
                    if (radioButton != null) {
                        locationID =getLoactionId(radioButton.getText().toString());
                    }
                }else {
                    LogUtil.d("checkId = "+checkedId);
                    // Asset buttons carry ids from 10000 up, so a smaller id, including -1 from
                    // clearCheck, leaves locationID unchanged. For example, checkedId 10003 reads
                    // categoriesBeans.get(3).
                    if (checkedId <10000){
                        return;
                    }
                    locationID = categoriesBeans.get(checkedId-10000).getLocationCode();
                }

                LogUtil.d("LocationID========" + locationID);
            }
        });

        mRadopGroupFont.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each font radio stores its own fixed font code in tagFontID. Any other id, such
                // as -1 from clearCheck, matches no case and leaves tagFontID as it was.
                switch (checkedId) {
                    case R.id.design_embroidery_font_radio_book_man:
                        tagFontID = "4773";
                        break;
                    case R.id.design_embroidery_font_radio_perpetua:
                        tagFontID = "4772";
                        break;
                    case R.id.design_embroidery_font_radio_helvetica:
                        tagFontID = "4771";
                        break;
                }

            }
        });

        // Starts the dialog in text mode with every selection cleared.
        setSelected(1);

    }

    /**
     * Returns the key of the first entry, in HashMap iteration order, whose label equals the
     * value, or "" when none matches. Two positions with the same label therefore resolve to
     * whichever comes first.
     */
    private String getLoactionId(String value) {
        String key ="";
        for (Map.Entry<String,String> entry : mMapPositions.entrySet()) {
            if (entry.getValue().equals(value)) {
                key =entry.getKey();
                return key;
            }
        }
        return key;
    }
    /**
     * 获取上冲突细节
     */
    private void getConflictDetails() {
        // Reset before the request, so a failed request leaves an empty conflict list and no
        // positions are disabled.
        mConflictList = new ArrayList<>();

        // Runs asynchronously, so the position buttons are built only once one of the two
        // callbacks below runs.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
                InterfaceConstants.GET_TECHNICAL_CONFICT_DETAILS, "", new HttpRequestCallBack<String>() {

                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        LogUtil.d("conficat--=" + responseInfo.result);
                        try {
                            JSONObject base = NBSJSONObjectInstrumentation.init(responseInfo.result);
                            int returnCode = 0;
                            if (base.has("returnCode")) {
                                returnCode = base.getInt("returnCode");
                            }
                            // A response without returnCode 200 and returnData leaves the conflict
                            // list empty, and the raw body is cached below only for returnCode 200.
                            if (returnCode == 200 && base.has("returnData")) {
                                JSONObject returnData = base.getJSONObject("returnData");
                                mConflictList = new ArrayList<Map<String, List<String>>>();
                                // Each returnData key becomes its own map holding that key's array
                                // as strings. For example, {"K":["a","b"]} adds one map K → [a,
                                // b].
                                Iterator<String> it = returnData.keys();
                                while (it.hasNext()) {
                                    Map<String, List<String>> map = new HashMap<String, List<String>>();
                                    List<String> mListDetail = new ArrayList<String>();
                                    String key = it.next();
                                    JSONArray array = returnData.getJSONArray(key);
                                    for (int i = 0; i < array.length(); i++) {
                                        mListDetail.add(array.get(i).toString());
                                    }
                                    map.put(key, mListDetail);
                                    mConflictList.add(map);
                                }
                            }
                            // The raw response is cached only when returnCode is 200. Later dialogs
                            // then read it through convertConflictData and skip this request.
                            if (returnCode == 200) {
                                SharedPreferenceUtil.setSharedStringData(mCotnext, "conflict_detail", responseInfo.result);
                            }
                            // The position buttons are built here or in onFailed. On a JSON
                            // error, no asset buttons are added.
                            getDataFromAssets();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        getDataFromAssets();
                    }
                }, 0);
    }

    /**
     * 转换冲突信息
     */
    private boolean convertConflictData() {
        boolean flag = false;
        String str = SharedPreferenceUtil.getSharedStringData(mCotnext, "conflict_detail");
        if (!CommonMethodUtils.isEmpty(str)) {
            LogUtil.d("conficat--=" + str);
            mConflictList = new ArrayList<>();
            try {
                JSONObject base = NBSJSONObjectInstrumentation.init(str);
                int returnCode = 0;
                if (base.has("returnCode")) {
                    returnCode = base.getInt("returnCode");
                }
                if (returnCode == 200 && base.has("returnData")) {
                    JSONObject returnData = base.getJSONObject("returnData");
                    mConflictList = new ArrayList<Map<String, List<String>>>();
                    Iterator<String> it = returnData.keys();
                    while (it.hasNext()) {
                        Map<String, List<String>> map = new HashMap<String, List<String>>();
                        List<String> mListDetail = new ArrayList<String>();
                        String key = it.next();
                        JSONArray array = returnData.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++) {
                            mListDetail.add(array.get(i).toString());
                        }
                        map.put(key, mListDetail);
                        mConflictList.add(map);
                    }
                }
                // Only reached when no JSONException was thrown along the way, so a cached body
                // that is malformed or has the wrong types reports false.
                flag = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Every asset entry needs string fields locationCode, categoryName, locationName and
     * support_type. A missing field throws, ends the loop and skips addRadioButton, so no position
     * buttons are added.
     */
    private void getDataFromAssets() {
        // Guards the path where the asset is read without a prior conflict fetch or cache parse
        // having set the list.
        if (mConflictList ==null) {
            mConflictList =new ArrayList<>();
        }
        String jsonStr = CommonMethodUtils.getAssetsData(mCotnext, "categories.json");
        JSONObject jsonObj = null;
        try {
            jsonObj = NBSJSONObjectInstrumentation.init(jsonStr);
            JSONArray jsonArray = jsonObj.getJSONArray("categories");
            for (int i=0;i<jsonArray.length();i++) {
                JSONObject jsonObject=(JSONObject)jsonArray.opt(i);
                CategoriesBean bean =new CategoriesBean();
                bean.setLocationCode(jsonObject.getString("locationCode"));
                bean.setCategoryName(jsonObject.getString("categoryName"));
                bean.setLocationName(jsonObject.getString("locationName"));
                bean.setSupport_type(jsonObject.getString("support_type"));
                // Entries are appended and never cleared, so the index of each entry is fixed for
                // the id scheme used by the check listener.
                categoriesBeans.add(bean);
            }
            addRadioButton(categoriesBeans);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void addRadioButton(List<CategoriesBean> categoriesBeans) {
        boolean isEnable = false;
        List<String> mListConflict = new ArrayList<>();
        String conflictCode = "";
        // A conflict key counts when it appears anywhere in the full process-code string, by
        // substring match, not only when it equals one of the comma-separated codes.
        if (!mProcessCode.isEmpty()) {
            if (mConflictList ==null) {
                mConflictList =new ArrayList<>();
            }
            String[] temps = mProcessCode.split(",");

            for (int j = 0; j < mConflictList.size(); j++) {
                Map<String, List<String>> map = mConflictList.get(j);
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if (mProcessCode.contains(entry.getKey())) {
                        mListConflict.addAll(entry.getValue());
                    }
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins every conflicting location code with a trailing comma. For example, codes x and y
        // give "x,y,".
        if (!mListConflict.isEmpty()) {
            for (int i = 0; i < mListConflict.size(); i++) {
                stringBuilder.append(mListConflict.get(i)).append(",");
            }
            conflictCode = stringBuilder.toString();
        }
        LogUtil.d("conflictCode mProcessCode= " + mProcessCode);
        LogUtil.d("conflictCode mConflictList。size= " + mConflictList.size());
        LogUtil.d("conflictCode = " + conflictCode);

        // A null category type falls through to the two fixed labels below. Otherwise only entries
        // whose categoryName equals categoryType and whose support_type contains mSupportType
        // become buttons.
        if (categoryType != null) {
            for (int i = 0; i < categoriesBeans.size(); i++) {
                isEnable = false;
                if (categoryType.equals(categoriesBeans.get(i).getCategoryName()) && categoriesBeans.get(i).getSupport_type().contains(mSupportType)) {
                    RadioButton tempButton = (RadioButton) LayoutInflater.from(mCotnext).inflate(R.layout.radio_button, null);
                    tempButton.setText(categoriesBeans.get(i).getLocationName());
                    // The id is the entry's index in the full list, not its position among the
                    // buttons shown. For example, if only entries 2 and 5 match, the ids are 10002
                    // and 10005.
                    tempButton.setId(i+10000);
                    RadioGroup.LayoutParams mParams = new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    if (mRadioGroupPosition.getChildCount() < 2) {
                        mParams.setMargins(0, 0, DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), 0);
                    }
                    tempButton.setLayoutParams(mParams);
                    if (categoriesBeans.get(i).getSupport_type().contains(mSupportType)) {
                        isEnable = true;
                    }
                    mRadioGroupPosition.addView(tempButton);
                    if (mRadioGroupPosition.getChildCount() == 1) {
                        LogUtil.d("LocationID========" + locationID);
                    }
                    // A position is disabled when its code appears as a substring of the joined
                    // conflict codes. Codes of three characters or fewer after trimming are never
                    // disabled.
                    if (conflictCode.contains(categoriesBeans.get(i).getLocationCode()) && categoriesBeans.get(i).getLocationCode().trim().length() > 3) {
                        tempButton.setTextColor(mCotnext.getResources().getColor(R.color.light_text_gray));
                        tempButton.setBackgroundResource(R.drawable.gray_enalbe_circle_corner);
                        tempButton.setEnabled(false);
                    }
                }
            }
        }else {

            // Two fixed labels, "on nameplate" and "on left pocket", get ids 10000 and 10001.
            // Checking one reads the location code of the first or second asset entry, which need
            // not match the label.
            for (int i = 0; i < 2; i++) {
                isEnable = false;
                RadioButton tempButton = (RadioButton) LayoutInflater.from(mCotnext).inflate(R.layout.radio_button, null);
               if (i==0){
                   tempButton.setText("名牌上");
               }else {
                   tempButton.setText("左口袋上");
               }

                tempButton.setId(i+10000);
                RadioGroup.LayoutParams mParams = new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                if (mRadioGroupPosition.getChildCount() < 2) {
                    mParams.setMargins(0, 0, DisplayUtil.dip2px(20, WannaApp.getInstance().mScreenDensity), 0);
                }
                tempButton.setLayoutParams(mParams);
                mRadioGroupPosition.addView(tempButton);
                if (mRadioGroupPosition.getChildCount() == 1) {
                    LogUtil.d("LocationID========" + locationID);

                }

            }
        }
        // When no button was added, the position title and group are hidden.
        if (mRadioGroupPosition.getChildCount() ==0) {
            tv_position_title.setVisibility(View.GONE);
            mRadioGroupPosition.setVisibility(View.GONE);
        }

    }

    private void initContent() {

    }

    @Override
    public void onClick(View v) {
        // Reports the click to the NBS instrumentation agent before the click is handled.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // Close clears text, font, color and constellation, but not locationID, so the
            // callback gets the last chosen position along with empty fields. callBack is used
            // without a null check, so setCallBack must come before any close or confirm click.
            case R.id.dialog_design_embroidery_iv_close:
                tagFontID = "";
                tagColorID = "";
                constellationID = "";
                mEidtText.setText("");
                mAdapter.setmLastSelectedPosition(-2);
                mConstellationAdapter.setmLastSelectedPosition(-1);
                mRadioGroupPosition.clearCheck();
                mRadopGroupFont.clearCheck();
                if (collectType == 1) {
                    mRadopGroupFont.check(R.id.desing_famous_brand_radio_font_helvetica);
                    callBack.setDesignChanged("添加英文刺绣", tagColorID, tagFontID, mEidtText.getText().toString(), locationID, constellationID, 1);
                } else {
                    callBack.setDesignChanged("添加星座刺绣", tagColorID, tagFontID, "", locationID, constellationID, 1);
                }
                dismiss();
                break;
            case R.id.dialog_design_embroidery_btn_text:
                // A chosen constellation means switching to text would lose it, so the user is
                // asked first. setSelected(1) only runs after the user confirms.
                if (!CommonMethodUtils.isEmpty(constellationID)) {
                    AlertDialog dialog = new AlertDialog.Builder(mCotnext).setTitle("提示").setMessage("确定要放弃星座刺绣的数据吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setSelected(1);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                } else {
                    setSelected(1);
                }
                break;
            case R.id.dialog_design_embroidery_btn_constellation:
                // Tapping constellation while already in that mode does nothing, which keeps the
                // current picks. Typed text is confirmed before it is discarded.
                if (!mBtnConstellation.isSelected()) {
                    if (!TextUtils.isEmpty(mEidtText.getText().toString().trim())) {
                        AlertDialog dialog = new AlertDialog.Builder(mCotnext).setTitle("提示").setMessage("确定要放弃英文刺绣的数据吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setSelected(2);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        setSelected(2);
                    }
                }
                break;
            case R.id.dialog_design_embroidery_btn_enter:
                // Text mode requires text, position, font and color, checked in that order, and
                // only the first missing one is reported. The callback is invoked and the dialog
                // closed only when all four are present.
                if (collectType == 1) {
                    if (TextUtils.isEmpty(mEidtText.getText().toString().trim())) {
                        Toast.makeText(mCotnext, "请输入刺绣内容！", Toast.LENGTH_LONG).show();
                    } else if (CommonMethodUtils.isEmpty(locationID)) {
                        Toast.makeText(mCotnext, "请选择刺绣位置！", Toast.LENGTH_LONG).show();
                    } else if (CommonMethodUtils.isEmpty(tagFontID)) {
                        Toast.makeText(mCotnext, "请选择字体！", Toast.LENGTH_LONG).show();
                    } else if (CommonMethodUtils.isEmpty(tagColorID)) {
                        Toast.makeText(mCotnext, "请选择颜色！", Toast.LENGTH_LONG).show();
                    } else {
                        callBack.setDesignChanged("已添加英文刺绣", tagColorID, tagFontID, mEidtText.getText().toString(), locationID, constellationID, 1);
                        dismiss();
                    }
                } else {
                    // Constellation mode requires constellation, position and color. The font is
                    // not required, and the callback gets "" as the text.
                    if (CommonMethodUtils.isEmpty(constellationID)) {
                        Toast.makeText(mCotnext, "请选择星座！", Toast.LENGTH_LONG).show();
                    } else if (CommonMethodUtils.isEmpty(locationID)) {
                        Toast.makeText(mCotnext, "请选择刺绣位置！", Toast.LENGTH_LONG).show();
                    } else if (CommonMethodUtils.isEmpty(tagColorID)) {
                        Toast.makeText(mCotnext, "请选择颜色！", Toast.LENGTH_LONG).show();
                    } else {
                        callBack.setDesignChanged("已添加星座刺绣", tagColorID, tagFontID, "", locationID, constellationID, 1);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 设置选中内容
     */
    private void setSelected(int type) {

        constellationID = "";
        tagColorID = "";
        tagFontID = "";

        if (type == 1) {
            collectType = 1;
            mBtnFont.setSelected(true);
            mBtnConstellation.setSelected(false);
            mTvConstellation.setVisibility(View.GONE);
            mGridConstellation.setVisibility(View.GONE);
            mEidtText.setVisibility(View.VISIBLE);
            mTvFont.setVisibility(View.VISIBLE);
            tv_text_title.setVisibility(View.VISIBLE);
            mRadopGroupFont.setVisibility(View.VISIBLE);

        } else {
            collectType = 2;
            mBtnConstellation.setSelected(true);
            mBtnFont.setSelected(false);
            mTvConstellation.setVisibility(View.VISIBLE);
            mGridConstellation.setVisibility(View.VISIBLE);
            mEidtText.setVisibility(View.GONE);
            tv_text_title.setVisibility(View.GONE);
            mTvFont.setVisibility(View.GONE);
            // Clearing the font group fires its listener with -1. That matches no case, so
            // tagFontID stays the "" set above.
            mRadopGroupFont.clearCheck();
            mRadopGroupFont.setVisibility(View.GONE);
            mEidtText.setText("");

        }
        mAdapter.setmLastSelectedPosition(-2);
        mConstellationAdapter.setmLastSelectedPosition(-1);
        // This fires the position listener with -1, which leaves locationID unchanged, so a
        // position chosen before a mode switch is still counted as set at confirm time.
        mRadioGroupPosition.clearCheck();

    }

    /**
     * Must be called before the user can press close or confirm, because both call the callback
     * directly.
     */
    public void setCallBack(DesignFamousBrandDialog.DesignCallBack callBack) {
        this.callBack = callBack;
    }

}

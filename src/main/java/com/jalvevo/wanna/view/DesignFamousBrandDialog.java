/*
 * Bottom dialog where the user builds a personalised name label: they type text, pick one of three
 * fonts and choose a colour from a grid. The chosen font and colour are kept as string IDs in
 * tagFontID and tagColorID, set by the radio listener and by the adapter's setColor override. The
 * close icon resets the choices and reports a not-added state through DesignCallBack. The enter
 * button reports the choices only when text, font and colour are all present.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.beautyClothing.DesginColorAdapter;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;

public class DesignFamousBrandDialog extends android.app.Dialog implements View.OnClickListener{

    @ViewInject(R.id.dialog_design_famous_brand_iv_close)
    private ImageView mIvClose;
    @ViewInject(R.id.dialog_design_famous_brand_btn_enter)
    private Button mBtnEnter;
    @ViewInject(R.id.design_famous_brand_edit_text)
    private EditText mEtBrand;
    private Context mCotnext;
    private DesignCallBack callBack;
    private DesginColorAdapter mAdapter;
    @ViewInject(R.id.design_famous_brand_choose_color_gridview)
    private GridView mGridColor;
    /**
     * An empty string means nothing is chosen; the enter button checks both IDs with
     * CommonMethodUtils.isEmpty.
     */
    private String tagFontID = "";
    private String tagColorID = "";
    @ViewInject(R.id.design_famous_brand_radiogroup_font)
    private RadioGroup mRaidoFont;
    @ViewInject(R.id.desing_famous_brand_radio_font_book_man)
    private RadioButton mRadioBookMan;
    @ViewInject(R.id.desing_famous_brand_radio_font_helvetica)
    private RadioButton mRadioHelvetica;
    @ViewInject(R.id.desing_famous_brand_radio_font_perpetua)
    private RadioButton mRadioPerpetua;
    public DesignFamousBrandDialog(Context context) {
        super(context, R.style.dialog_style);
        mCotnext = context;
        initViews();
        initContent();
    }

    public void setFrom(int mFrom) {

    }

    private void initViews() {
        setOwnerActivity((Activity) mCotnext);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogMenu);
        dialogWindow.setAttributes(lp);
        View view = LayoutInflater.from(mCotnext).inflate(R.layout.dialog_design_famous_brand, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ViewUtils.inject(this , view);
        mIvClose = (ImageView) view.findViewById(R.id.dialog_design_famous_brand_iv_close);
        mIvClose.setOnClickListener(this);
        mBtnEnter.setOnClickListener(this);
        mEtBrand.clearFocus();
        // Anonymous adapter subclass whose setColor override records the selected colour ID in
        // tagColorID.
        mAdapter = new DesginColorAdapter(mCotnext) {
            @Override
            public void setColor(String colorID) {
                tagColorID = colorID;
                LogUtil.d("tagColorID======" +tagColorID);
            }
        };
        mGridColor.setAdapter(mAdapter);
        mRaidoFont.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each radio button to a fixed font ID string; any other id, including -1,
                // leaves tagFontID unchanged.
                switch (i) {
                    case R.id.desing_famous_brand_radio_font_book_man:
                        tagFontID = "4773";
                        break;
                    case R.id.desing_famous_brand_radio_font_perpetua:
                        tagFontID = "4772";
                        break;
                    case R.id.desing_famous_brand_radio_font_helvetica:
                        tagFontID = "4771";
                        break;
                }
                LogUtil.d("tagFontID======" + tagFontID);
            }
        });
        // Starts with no font selected; a listener call with -1 matches no case, so tagFontID
        // stays empty until the user picks a font.
        mRaidoFont.clearCheck();
    }

    private void initContent() {

    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.dialog_design_famous_brand_iv_close:
                // Clears the IDs and text and resets the colour grid. Checking Helvetica then
                // fires the radio listener, so the callback gets fontId "4771". If Helvetica was
                // already checked, RadioGroup.check does nothing and fontId stays empty. The
                // colour and brand text are always empty here.
                tagFontID = "";
                tagColorID = "";
                mEtBrand.setText("");
                mAdapter.setmLastSelectedPosition(0);
                mRaidoFont.check(R.id.desing_famous_brand_radio_font_helvetica);
                callBack.setDesignChanged("添加个性化名牌" , tagColorID ,tagFontID, mEtBrand.getText().toString().trim() , "" , "" ,0 );
                dismiss();
                break;
            case R.id.dialog_design_famous_brand_btn_enter:
                // Checks text, then font, then colour; only the first missing item is reported,
                // and the dialog stays open until all three are set.
                if (TextUtils.isEmpty(mEtBrand.getText().toString().trim())) {
                  Toast.makeText(mCotnext, "请输入名牌内容！" , Toast.LENGTH_LONG).show();
                } else if (CommonMethodUtils.isEmpty(tagFontID)) {
                    Toast.makeText(mCotnext, "请选择字体！" , Toast.LENGTH_LONG).show();
                } else if (CommonMethodUtils.isEmpty(tagColorID)) {
                    Toast.makeText(mCotnext, "请选择颜色！" , Toast.LENGTH_LONG).show();
                }else {
                    callBack.setDesignChanged("已添加个性化名牌" , tagColorID ,tagFontID, mEtBrand.getText().toString().trim() , "" , "" ,0 );
                    dismiss();
                }
            break;
        }
    }

    /**
     * Must be set before either button is tapped, since both click paths call callBack directly.
     */
    public void setCallBack(DesignCallBack callBakc) {
        this.callBack = callBakc;
    }

    /**
     * Receives the result: a status title, the colour and font IDs and the trimmed label text;
     * this dialog always passes "", "" and 0 for the last three arguments.
     */
    public static interface DesignCallBack{
        public void setDesignChanged(String title , String colorId , String fontId , String brandName , String note , String extra ,int quantity );
    }
}

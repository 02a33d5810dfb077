/*
 * Builds a white, focusable popup for micro personalization that can be dismissed by an outside
 * touch. The user picks a font and a color from two grids and types text. Each of the three has a
 * status dot that turns yellow once a choice or text exists and gray otherwise. The constructor
 * runs initView, initListener and initContent in that order, because initView inflates the layout
 * and lets Butter Knife fill the fields the other two use. Font and color lists are copied from
 * OrderStore at construction, and a text watcher trims input whose checkCnString measure exceeds
 * 12.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.individualization.MicroIndividualColorAdapter;
import com.jalvevo.wanna.adapter.individualization.MicroIndividualFontAdapter;
import com.jalvevo.wanna.bean.individualization.MicroColorBean;
import com.jalvevo.wanna.bean.individualization.MicroFontBean;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 微个性化定制弹窗
 */
@Instrumented
public class MicroIndividualPopup extends PopupWindow implements View.OnClickListener {


    @BindView(R.id.microIndividualClose)
    ImageView mCloseBtn;
    @BindView(R.id.microIndividualCommitBtn)
    Button mCommitBtn;
    @BindView(R.id.microIndividualSketchImg)
    ImageView mSketchImg;
    @BindView(R.id.microIndividualInputEdt)
    EditText mInputEdt;
    @BindView(R.id.microIndividualFontGrid)
    FixedGridView mFontGrid;
    @BindView(R.id.microIndividualColorGrid)
    FixedGridView mColorGrid;
    @BindView(R.id.chooseFontPoint)
    ImageView mChooseFontPoint;
    @BindView(R.id.chooseColorPoint)
    ImageView mChooseColorPoint;
    @BindView(R.id.inputPoint)
    ImageView mInputPoint;
    /**
     * Local lists filled once in initContent; the adapters are built over them.
     */
    private List<MicroFontBean> mFontDataList = new ArrayList<>();
    private List<MicroColorBean> mColorDataList = new ArrayList<>();
    private View view;
    private Context context;
    private MicroIndividualFontAdapter mFontAdapter;
    private MicroIndividualColorAdapter mColorAdapter;

    public MicroIndividualPopup(Context context, int width, int height) {
        this.context = context;
        // Order matters: the bound views are null until initView runs, so listeners and adapters
        // must come after it.
        initView(width, height);
        initListener();
        initContent();

    }

    private void initContent() {
        // addAll copies the store's current entries, so later changes to the store's lists are not
        // seen by this popup.
        mColorDataList.addAll(OrderStore.get().getmMicroColorList());
        mFontDataList.addAll(OrderStore.get().getmMicroFontList());
        mColorAdapter = new MicroIndividualColorAdapter(context, mColorDataList) {
            @Override
            public void chooseColor(int colorPosition) {
                // A position of 0 or more marks a chosen color with a yellow dot; a negative
                // position turns it gray.
                if (colorPosition > -1) {
                    mChooseColorPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mChooseColorPoint.setImageResource(R.drawable.icon_gray_point);
                }
            }
        };
        mFontAdapter = new MicroIndividualFontAdapter(context, mFontDataList) {
            @Override
            public void chooseFont(int fontPosition) {
                // Same rule as the color dot: 0 or more is yellow, negative is gray.
                if (fontPosition > -1) {
                    mChooseFontPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mChooseFontPoint.setImageResource(R.drawable.icon_gray_point);
                }
            }
        };
        mFontGrid.setAdapter(mFontAdapter);
        mColorGrid.setAdapter(mColorAdapter);
    }

    private void initListener() {
        // Both buttons share this class's onClick, which dispatches on the view id.
        mCloseBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        mInputEdt.addTextChangedListener(mTextWatcher);
    }

    /**
     * Built by a field initializer, so it already exists when the constructor body calls
     * initListener.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        int afterLen;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterLen counts plain characters, so the dot turns yellow for any non-empty text.
            afterLen = s.toString().length();
            if (afterLen > 0) {
                mInputPoint.setImageResource(R.drawable.icon_yellow_point);
            } else {
                mInputPoint.setImageResource(R.drawable.icon_gray_point);
            }
            // The limit uses the value of CommonMethodUtils.checkCnString, not the plain length.
            if (CommonMethodUtils.checkCnString(s.toString()) > 12) {
                Toast toast = Toast.makeText(context, "仅限输入12个字符长度", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                // Removes the final character; with afterLen 13, delete(12, 13) drops the 13th.
                // This edits s, so afterTextChanged runs again and keeps trimming, and toasting,
                // while the measure stays above 12.
                s.delete(afterLen - 1, afterLen);
            }
        }
    };

    private void initView(int width, int height) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.popup_micro_individuanl_layout, null);
        setContentView(view);
        // Fills the BindView fields from the inflated view; this must happen before any of them is
        // used.
        ButterKnife.bind(this, view);//绑定
        setWidth(width);
        setHeight(height);
        // Focusable so the EditText inside the popup can receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.popupStyle);
        // A plain white background is set together with outside touch so that tapping outside the
        // popup dismisses it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        update();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Dispatches on the clicked view id; the close button dismisses the popup.
        switch (v.getId()) {
            case R.id.microIndividualClose:
                dismiss();
                break;
        }
    }

}

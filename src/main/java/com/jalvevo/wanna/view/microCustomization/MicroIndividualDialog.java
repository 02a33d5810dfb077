/*
 * Shows a popup where the user picks an embroidery font and color and types the text to stitch,
 * then hands the result to a subclass through saveData. The constructor inflates and binds the
 * layout, builds the MaryPopup, loads fonts, colors and the preview image from OrderStore's
 * micro-embroidery data, and attaches listeners; show and close then open and dismiss the popup.
 * Font taps and the color adapter write straight into one shared EmbroideryBean, and commit
 * validates it and makes it the only entry of the list given to the PersonaliseBean. Clear resets
 * the selections and saves with that list emptied.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.individualization.MicroIndividualColorAdapter;
import com.jalvevo.wanna.adapter.individualization.MicroIndividualFontAdapter;
import com.jalvevo.wanna.bean.EmbroideryBean;
import com.jalvevo.wanna.bean.PersonaliseBean;
import com.jalvevo.wanna.bean.individualization.MicroColorBean;
import com.jalvevo.wanna.bean.individualization.MicroFontBean;
import com.jalvevo.wanna.constants.ZhugeConstants;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.FixedGridView;
import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only saveData; the dialog is itself the click listener for close, commit and
 * clear.
 */
public abstract class MicroIndividualDialog implements View.OnClickListener{
    @BindView(R.id.microIndividualClose)
    ImageView mCloseBtn;
    @BindView(R.id.microIndividualCommitBtn)
    Button mCommitBtn;
    @BindView(R.id.microIndividualSketchImg)
    ImageView mSketchImg;
    @BindView(R.id.microIndividualFontGrid)
    GridLayout mFontGrid;
    @BindView(R.id.microIndividualColorGrid)
    FixedGridView mColorGrid;
    @BindView(R.id.microIndividualInputEdt)
    EditText mInputEdt;
    @BindView(R.id.chooseFontPoint)
    ImageView mChooseFontPoint;
    @BindView(R.id.chooseColorPoint)
    ImageView mChooseColorPoint;
    @BindView(R.id.inputPoint)
    ImageView mInputPoint;
    @BindView(R.id.microIndividualClear)
    TextView mClear;
    @BindView(R.id.microIndividualScrollView)
    ScrollView mScrollView;

    private Activity mActivity;
    private MaryPopup mMaryPopup;
    private List<MicroFontBean> mFontDataList = new ArrayList<>();
    private List<MicroColorBean> mColorDataList = new ArrayList<>();
    private MicroIndividualFontAdapter mFontAdapter;
    private MicroIndividualColorAdapter mColorAdapter;
    /**
     * The chosen tag of the currently selected font cell, or null when no font is selected; font
     * taps and clear keep at most this one tag visible.
     */
    private View mChosenView;
    /**
     * One bean is reused for the dialog's whole life; font and color choices overwrite its fields,
     * and commit adds this same instance to the list.
     */
    private EmbroideryBean mEmbroideryBean;
    private PersonaliseBean mPersonaliseBean;
    /**
     * Handed to mPersonaliseBean once in initContent; commit and clear change its contents instead
     * of setting a new list before saving mPersonaliseBean.
     */
    private List<EmbroideryBean> mEmbroideryBeanList = new ArrayList<>();

    /**
     * All setup happens here, so a constructed dialog is ready for show.
     */
    public MicroIndividualDialog(Activity context, View fromView){
        this.mActivity = context;
        initView(fromView);
    }

    private void initView(View fromView) {
        // Inflated with a null parent because the popup receives it as content rather than a view
        // tree.
        View baseView = LayoutInflater.from(mActivity).inflate(R.layout.popup_micro_individuanl_layout, null);
        // Binding must come before initContent and initListener, which use the bound fields.
        ButterKnife.bind(this, baseView);
        initPopup(baseView, fromView);
        initContent();
        initListener();
    }

    private void initContent() {
        mPersonaliseBean = new PersonaliseBean();
        mPersonaliseBean.setEmbroidery(mEmbroideryBeanList);
        mEmbroideryBean = new EmbroideryBean();
        mEmbroideryBean.setEmbroideryType(1);
        // Position code and name are copied from OrderStore's micro-embroidery position, the same
        // position whose image is loaded as the preview below.
        mEmbroideryBean.setPosition(OrderStore.get().getMicroEmbroidery().getPosition().getPositionCode());
        mEmbroideryBean.setPositionName(OrderStore.get().getMicroEmbroidery().getPosition().getPositionName());
        //初始化效果图
        ImageDownloader.getInstance(mActivity).displayImage(OrderStore.get().getMicroEmbroidery().getPosition().getPositionImage(), mSketchImg, WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        //初始化颜色、字体数据
        mColorDataList.addAll(OrderStore.get().getMicroEmbroidery().getColors());
        // Copied into these fields because the color adapter and the font cells index by position,
        // so positions reported later map into these lists.
        mFontDataList.addAll(OrderStore.get().getMicroEmbroidery().getFonts());
        mColorAdapter = new MicroIndividualColorAdapter(mActivity, mColorDataList) {
            @Override
            public void chooseColor(int position) {
                // A position of -1 or lower means no color: code and name become empty, which
                // checkEmbroideryInfo then rejects, and the marker turns gray.
                if (position > -1) {
                    mChooseColorPoint.setImageResource(R.drawable.icon_yellow_point);
                    mEmbroideryBean.setColorCode(mColorDataList.get(position).getCode());
                    mEmbroideryBean.setColorName(mColorDataList.get(position).getCnName());
                }else{
                    mEmbroideryBean.setColorCode("");
                    mEmbroideryBean.setColorName("");
                    mChooseColorPoint.setImageResource(R.drawable.icon_gray_point);
                }
            }
        };
        // Emptied first so cells are not duplicated; one cell is then added per font in list
        // order, so cell index equals list index.
        mFontGrid.removeAllViews();
        for (int i = 0 ; i < mFontDataList.size() ; i++){
            getFontCellView(i);
        }
        mColorGrid.setAdapter(mColorAdapter);
        mScrollView.scrollTo(0,0);
        }

    /**
     * Inflates one font cell, appends it to mFontGrid, shows the font image and makes a tap on
     * that image select the font.
     */
    @NonNull
    private void getFontCellView(final int position) {
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.item_micro_individual_font, null);
        // The cell is added before its layout params are read, because a view inflated without a
        // parent has none until the grid adds it and supplies GridLayout params.
        mFontGrid.addView(view);
        GridLayout.LayoutParams lp = (GridLayout.LayoutParams) view.getLayoutParams();
        lp.rightMargin = DisplayUtil.dip2px(16f);
        view.setLayoutParams(lp);
        ImageView imageView = (ImageView) view.findViewById(R.id.microIndividualFontImg);
        ImageDownloader.getInstance(mActivity).displayImage(mFontDataList.get(position).getDesignImage(), imageView);
        final View line = view.findViewById(R.id.microIndividualFontChosenTag);
        imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected font does nothing, so the animation, action
                    // logging and bean update run only on a change.
                    if (mChosenView != line) {
                        //hide the previously chosen tag
                        if (mChosenView != null) {
                            mChosenView.setVisibility(View.INVISIBLE);
                        }
                        mChosenView = line;
                        line.setVisibility(View.VISIBLE);

                        // Stretches the chosen tag horizontally from 1x to 30x over 200 ms,
                        // restarting from 1x on every new choice.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(line, "scaleX", 1f, 30f);
                        animator.setDuration(200);
                        animator.start();
                        APPUserActionsCountUtil.get().addAction(v,"微定制选择刺绣字体", mFontDataList.get(position).getDesignName());
                        //choose font
                        choseFontByPositon(position);
                    }
                }
            });
        }

    /**
     * Mirrors the color callback: a valid index copies the font's manufactory code and design name
     * into the bean and turns the font marker yellow; -1 empties both, which fails validation, and
     * turns it gray.
     */
    private void choseFontByPositon(int position) {
        if (position > -1) {
            mChooseFontPoint.setImageResource(R.drawable.icon_yellow_point);
            mEmbroideryBean.setFontCode(mFontDataList.get(position).getManufactoryCode());
            mEmbroideryBean.setFontName(mFontDataList.get(position).getDesignName());
        }else{
            mEmbroideryBean.setFontCode("");
            mEmbroideryBean.setFontName("");
            mChooseFontPoint.setImageResource(R.drawable.icon_gray_point);
        }
    }

    private void initListener() {
        mCloseBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        // mTextWatcher is set by a field initializer, so it already exists when the constructor
        // reaches this call.
        mInputEdt.addTextChangedListener(mTextWatcher);
        mClear.setOnClickListener(this);
    }

    private void initShowImg() {
        //init anim
        final  ValueAnimator valueAnimator = ValueAnimator.ofInt(WannaApp.getInstance().mScreenHeight, DisplayUtil.dip2px(180f));
        valueAnimator.setDuration(500).setStartDelay(1000);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mScrollView.scrollTo(0,0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeShowImgHeight((Integer) animation.getAnimatedValue());
            }
        });
        mSketchImg.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                valueAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                changeShowImgHeight((WannaApp.getInstance().mScreenHeight));
            }
        });
        mSketchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSketchImg.getLayoutParams().height > DisplayUtil.dip2px(180)){
                    changeShowImgHeightWithAnim(180);

                }else{
                    changeShowImgHeightWithAnim(300);
                }
            }
        });
    }

    private void changeShowImgHeight(int height){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSketchImg.getLayoutParams();
        layoutParams.height = height;
            LogUtil.i("" + layoutParams.height);
            mSketchImg.setLayoutParams(layoutParams);
    }

    private void changeShowImgHeightWithAnim(int height) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSketchImg.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, DisplayUtil.dip2px(height));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeShowImgHeight((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    private void initPopup(View baseView, View fromView){
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(baseView)
                .from(fromView);

    }

    /**
     * Used by the close button and after a successful commit.
     */
    public void close(){
        if (mMaryPopup != null) mMaryPopup.closeDuration(0).close(false);
    }

    public void show(){
        if (mMaryPopup != null) mMaryPopup.openDuration(500).show();
        // The analytics event is recorded on every call, even when no popup is shown.
        ZhuGeIOAdapterUtil.markEvent(ZhugeConstants.EVENT_ENTER_CUSTOM_INDIVIDUAL);
    }

    public boolean isShow(){
        return mMaryPopup.isOpened();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.microIndividualClose :
                close();
                break;
            case R.id.microIndividualCommitBtn :
                // On failure checkEmbroideryInfo has already shown its toast; nothing is saved and
                // the popup stays open.
                if (checkEmbroideryInfo()) {
                    // Stored as typed, without the trim used in validation; for example " AB "
                    // passes and is saved as " AB ".
                    mEmbroideryBean.setText(mInputEdt.getText().toString());
                    // Clearing then adding keeps the list at exactly one entry however many times
                    // commit is pressed.
                    mEmbroideryBeanList.clear();
                    mEmbroideryBeanList.add(mEmbroideryBean);
                    saveData(mPersonaliseBean);
                    close();
                }
                break;
            case R.id.microIndividualClear :
                //hide the chosen font tag
                if (mChosenView != null) {
                    mChosenView.setVisibility(View.INVISIBLE);
                    mChosenView = null;
                }
                // Resets the font through the same path as deselection, so fontCode becomes empty
                // and the marker gray.
                choseFontByPositon(-1);
                mColorAdapter.setChosenPosition(-1);
                // Emptying the input also fires mTextWatcher, which turns the input marker gray.
                mInputEdt.setText("");
                mEmbroideryBeanList.clear();
                // Saving right after emptying the list stores a PersonaliseBean with no embroidery
                // entries; unlike commit, the popup stays open.
                saveData(mPersonaliseBean);
                break;
        }
    }

    /**
     * Called with mPersonaliseBean after a valid commit, holding one embroidery entry, and after
     * clear, holding none.
     */
    public abstract void saveData(PersonaliseBean personaliseBean);

    /**
     * Keeps the input marker in step with the text and caps the text at a checkCnString value of
     * 12.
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
            String content = s.toString();
            afterLen = content.length();
            // Any non-empty text, even spaces only, turns the marker yellow.
            if (afterLen > 0){
                mInputPoint.setImageResource(R.drawable.icon_yellow_point);
            }else{
                mInputPoint.setImageResource(R.drawable.icon_gray_point);
            }
            int isCNLen = CommonMethodUtils.checkCnString(content);
            if (isCNLen > 12){
                Toast.makeText(mActivity, "仅限输入12个字符长度", Toast.LENGTH_SHORT).show();
                // Drops one trailing character at a time until the value is at most 12; a value of
                // 14, for example, keeps trimming from the end until checkCnString reports 12 or
                // less.
                while (CommonMethodUtils.checkCnString(content) > 12) {
                    content = content.substring(0, content.length() -1);
                }
                // setText runs this watcher again; the trimmed text now measures at most 12, so
                // that pass only updates the marker and stops.
                mInputEdt.setText(content);
            }
        }
    };

    /**
     * Checks in a fixed order and stops at the first problem, showing one toast for it: font,
     * color, non-blank text, then characters flagged by containsMessyCode. With a font chosen but
     * no color, for example, only the color toast appears and false is returned.
     */
    private boolean checkEmbroideryInfo(){
        boolean itemIsReady;
        if (TextUtils.isEmpty(mEmbroideryBean.getFontCode())){
            Toast.makeText(mActivity, "请选择刺绣字体", Toast.LENGTH_SHORT).show();
            itemIsReady = false;
        }else if (TextUtils.isEmpty(mEmbroideryBean.getColorCode())){
            Toast.makeText(mActivity, "请选择刺绣颜色", Toast.LENGTH_SHORT).show();
            itemIsReady = false;
        }else if (TextUtils.isEmpty(mInputEdt.getText().toString().trim())) {
            Toast.makeText(mActivity, "请输入刺绣内容", Toast.LENGTH_SHORT).show();
            itemIsReady = false;
        } else if (CommonMethodUtils.containsMessyCode(mInputEdt.getText().toString())) {
            Toast.makeText(mActivity, "特殊字符不支持刺绣，请检查后重新输入", Toast.LENGTH_SHORT).show();
            itemIsReady = false;
        }else{
            itemIsReady = true;
        }
        return itemIsReady;
    }

}

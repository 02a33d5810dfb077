/*
 * Builds a popup for configuring embroidery, with a text panel (position, font, color, typed
 * content) and a picture panel (category, picture, position, color). The constructor inflates and
 * binds the layout, wraps it in a MaryPopup anchored on a given view, copies option lists from
 * OrderStore, then builds adapters and listeners around those lists. Each choice is stored at once
 * through OrderActionsCreator.storeTempChargeBean, and saved choices are read back from OrderStore
 * to restore the panels. show registers with the Dispatcher, the confirm buttons add a charge for
 * logged-in users, and a REFRESH_CHARGE_BEAN_LIST event closes the popup.
 */
package com.jalvevo.wanna.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.adapter.individualization.EmbroideryPicAdapter;
import com.jalvevo.wanna.adapter.individualization.IndividualNameBrandColorAdapter;
import com.jalvevo.wanna.adapter.individualization.IndividualPositionAdapter;
import com.jalvevo.wanna.bean.individualization.ChargeBean;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 刺绣定制dialog
 */

public class IndividualEmbroideryDialog implements View.OnClickListener {

    /**
     * Used to inflate views, create the adapters, check login and show toasts.
     */
    private Activity mActivity;

    @BindView(R.id.embroideryWordTitle)
    TextView mEmbroideryWordTitle;
    @BindView(R.id.embroideryPicTitle)
    TextView mEmbroideryPicTitle;
    @BindView(R.id.individualEmbroideryClose)
    ImageView mIndividualEmbroideryClose;
    @BindView(R.id.individualEmbroideryTitle)
    RelativeLayout mIndividualEmbroideryTitle;
    @BindView(R.id.embroideryWordPositionGrid)
    FixedGridView mEmbroideryWordPositionGrid;
    @BindView(R.id.microIndividualFont_title)
    TextView mMicroIndividualFontTitle;
    @BindView(R.id.embroideryWordFontGrid)
    GridLayout mEmbroideryWordFontGrid;
    @BindView(R.id.embroideryWordColorGrid)
    FixedGridView mEmbroideryWordColorGrid;
    @BindView(R.id.embroideryWordInputEdt)
    EditText mEmbroideryWordInputEdt;
    @BindView(R.id.embroideryWordReset)
    Button mEmbroideryWordReset;
    @BindView(R.id.embroideryWordConfirm)
    Button mEmbroideryWordConfirm;
    @BindView(R.id.radioGroupEmbroideryPic)
    RadioGroup mRadioGroupEmbroideryPic;
    @BindView(R.id.scrollEmbroideryPic)
    HorizontalScrollView mScrollEmbroideryPic;
    @BindView(R.id.choosePicPoint)
    ImageView mChoosePicPoint;
    @BindView(R.id.embroideryPicGrid)
    FixedGridView mEmbroideryPicGrid;
    @BindView(R.id.embroideryPicPositionGrid)
    FixedGridView mEmbroideryPicPositionGrid;
    @BindView(R.id.embroideryPicColorGrid)
    FixedGridView mEmbroideryPicColorGrid;
    @BindView(R.id.embroideryPicdReset)
    Button mEmbroideryPicReset;
    @BindView(R.id.embroideryPicConfirm)
    Button mEmbroideryPicConfirm;
    @BindView(R.id.wordChoosePositionPoint)
    ImageView mWordChoosePositionPoint;
    @BindView(R.id.wordChooseFontPoint)
    ImageView mWordChooseFontPoint;
    @BindView(R.id.wordChooseColorPoint)
    ImageView mWordChooseColorPoint;
    @BindView(R.id.wordInputPoint)
    ImageView mWordInputPoint;
    @BindView(R.id.wordScrollView)
    ScrollView mWordScrollView;
    @BindView(R.id.picChoosePositionPoint)
    ImageView mPicChoosePositionPoint;
    @BindView(R.id.picChooseColorPoint)
    ImageView mPicChooseColorPoint;
    @BindView(R.id.picScrollView)
    ScrollView mPicScrollView;

    private List<ChargeBean> mChargeBeens = new ArrayList<>();
    private List<EmbroideryBean> embroideryBeans = new ArrayList<>();
    /**
     * One entry per picture category; an entry's index equals its RadioButton's id minus 10000.
     */
    private List<EmbroideryBean.SubData> picCategoriesDatas = new ArrayList<>();
    //当前分类下的图片数据
    private List<EmbroideryBean.ThirdData> picDetailDatas = new ArrayList<>();
    /**
     * Replaced in initContent by whatever list OrderStore returns, before the word position
     * adapter is built around it; assigning it after initAdapter would leave the adapter on the
     * old empty list.
     */
    private List<EmbroideryBean.PositionData> embroideryWordPositionDatas = new ArrayList<>();
    /**
     * Shared with mPicPositionAdapter and refilled in place (clear, then addAll) whenever a
     * picture is chosen, so the adapter keeps the same list object.
     */
    private List<EmbroideryBean.PositionData> embroideryPicPositionDatas = new ArrayList<>();
    /**
     * Replaced by reference in initContent; initAdapter builds one font cell per entry, so its
     * size fixes the child count of mEmbroideryWordFontGrid.
     */
    private List<EmbroideryBean.ThirdData> embroideryFontDatas = new ArrayList<>();
    private List<ColorBean> embroideryColorBeans = new ArrayList<>();

    private MaryPopup mMaryPopup;
    /**
     * The chosen-tag view of the currently selected font cell, or null when no font is selected;
     * it is hidden when another font is picked.
     */
    private View mChosenView;
    @BindView(R.id.includeEmbroideryPic)
    View mIncludePic;
    @BindView(R.id.includeEmbroideryWord)
    View mIncludeWord;
    @BindView(R.id.embroiderySelectTag)
    ImageView mSelectTag;

    private EmbroideryListener mEmbroideryListener;
    /**
     * Left edge of the checked category button, in pixels within the radio group, used to compute
     * the scroll offset.
     */
    private float mCurrentCheckedRadioLeft;

    private IndividualNameBrandColorAdapter mPicColorAdapter;
    private IndividualNameBrandColorAdapter mWordColorAdapter;
    private IndividualPositionAdapter mPicPositionAdapter;
    private IndividualPositionAdapter mWordPositionAdapter;
    private EmbroideryPicAdapter mPictureAdapter;

    /**
     * views is the anchor the popup opens from; the dialog is fully built here but stays hidden
     * until show is called.
     */
    public IndividualEmbroideryDialog(Activity activity, View views, EmbroideryListener listener) {
        mActivity = activity;
        mEmbroideryListener = listener;
        initView(views);
    }

    private void initView(View views) {
        // Inflated without a parent; initPopup makes this view the popup's content.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_individual_embroidery_layout, null);
        ButterKnife.bind(this, view);
        // The order matters: views must be bound before the popup and content steps touch them,
        // and initContent must fill the lists before initAdapter hands them to adapters and builds
        // the font cells.
        initPopup(view, views);
        initContent();
        initAdapter();
        initListener();
        //刺绣动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getX is read inside the delayed runnable, after layout has had time to run; read
                // right away it could still be 0. Half the picture title's x is the same offset
                // the word title click uses.
                selectTagAnim(mEmbroideryPicTitle.getX() / 2f);
            }
        }, 500);

    }

    private void initAdapter() {
        //颜色
        mPicColorAdapter = new IndividualNameBrandColorAdapter(mActivity, embroideryColorBeans) {
            @Override
            public void chooseColor(String colorCode, String contentCode, String colorName, int position) {
                // A position above -1 means an item is chosen and turns the indicator yellow,
                // while -1 means cleared and turns it gray; every indicator in this class follows
                // this rule.
                if (position > -1) {
                    mPicChooseColorPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mPicChooseColorPoint.setImageResource(R.drawable.icon_gray_point);
                }
                // The leading 5 is the same value the picture confirm button passes to
                // addOneChargeBean, and the word-panel callbacks pass 2 the same way.
                OrderActionsCreator.get().storeTempChargeBean(5, 1, position, "", null);
            }
        };

        mWordColorAdapter = new IndividualNameBrandColorAdapter(mActivity, embroideryColorBeans) {
            @Override
            public void chooseColor(String colorCode, String contentCode, String colorName, int position) {
                if (position > -1) {
                    mWordChooseColorPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mWordChooseColorPoint.setImageResource(R.drawable.icon_gray_point);
                }
                OrderActionsCreator.get().storeTempChargeBean(2, 1, position, "", null);
            }
        };
        mEmbroideryPicColorGrid.setAdapter(mPicColorAdapter);
        mEmbroideryWordColorGrid.setAdapter(mWordColorAdapter);
        //位置
        mPicPositionAdapter = new IndividualPositionAdapter(mActivity, embroideryPicPositionDatas) {
            @Override
            public void choosePosition(String positionId, String positionName, int position) {
                if (position > -1) {
                    mPicChoosePositionPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mPicChoosePositionPoint.setImageResource(R.drawable.icon_gray_point);
                }
                OrderActionsCreator.get().storeTempChargeBean(5, 6, position, "", null);
            }
        };
        mWordPositionAdapter = new IndividualPositionAdapter(mActivity, embroideryWordPositionDatas) {
            @Override
            public void choosePosition(String positionId, String positionName, int position) {
                if (position > -1) {
                    mWordChoosePositionPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mWordChoosePositionPoint.setImageResource(R.drawable.icon_gray_point);
                }
                OrderActionsCreator.get().storeTempChargeBean(2, 2, position, "", null);
            }
        };

        mEmbroideryPicPositionGrid.setAdapter(mPicPositionAdapter);
        mEmbroideryWordPositionGrid.setAdapter(mWordPositionAdapter);

        //刺绣字体
        for (int i = 0; i < embroideryFontDatas.size(); i++) {
            // Each call inflates one cell and appends it, so child index i in the font grid
            // matches font index i.
            getFontCellView(i);
        }
        //恢复已保存的字体选择
        if (OrderStore.get().getEmbroideryFontPosition() > -1) {
            View chosenView = mEmbroideryWordFontGrid.getChildAt(OrderStore.get().getEmbroideryFontPosition()).findViewById(R.id.microIndividualFontChosenTag);
            chosenView.setVisibility(View.VISIBLE);
            mChosenView = chosenView;
            // Stretching scaleX from 1 to 30 over 200 ms widens the tag to 30 times its laid-out
            // width; the same animation plays when a font cell is tapped.
            ObjectAnimator animator = ObjectAnimator.ofFloat(chosenView, "scaleX", 1, 30);
            animator.setDuration(200);
            animator.start();
            // Storing the saved index again also turns the font indicator yellow.
            choseFontByPosition(OrderStore.get().getEmbroideryFontPosition());
        }
        //刺绣图片部分
        mPictureAdapter = new EmbroideryPicAdapter(mActivity, picDetailDatas) {
            @Override
            public void choosePicture(String pictureUrl, String categoryName, int position) {
                LogUtil.d("选择了图片=============" + categoryName);
                if (position > -1) {
                    mChoosePicPoint.setImageResource(R.drawable.icon_yellow_point);
                    //更新添加位置的数据
                    embroideryPicPositionDatas.clear();
                    // The positions offered depend on the chosen picture, so the list is refilled
                    // from that picture's entry in picDetailDatas.
                    embroideryPicPositionDatas.addAll(picDetailDatas.get(position).getPosition());
                    //处理当前页面已经保存的过的数据更新
                    for (int i = 0; i < embroideryPicPositionDatas.size(); i++) {
                        // The flags are cleared so that no position left over from an earlier
                        // picture shows as picked.
                        embroideryPicPositionDatas.get(i).setIsShown(false);
                    }
                    mPicPositionAdapter.setChosenPosition(-1);
                    // A saved position is restored only when the saved category equals the checked
                    // one; the checked id minus 10000 gives the index, for example id 10002 for
                    // category 2.
                    if (OrderStore.get().getPicCategoryPosition() != -1) {
                        if (OrderStore.get().getPicCategoryPosition() == mRadioGroupEmbroideryPic.getCheckedRadioButtonId() - 10000) {
                            mPicPositionAdapter.setChosenPosition(OrderStore.get().getPicDetailPosition());
                        }
                    }

                } else {
                    mChoosePicPoint.setImageResource(R.drawable.icon_gray_point);
                }
                OrderActionsCreator.get().storeTempChargeBean(5, 2, position, "", null);
            }
        };
        mEmbroideryPicGrid.setAdapter(mPictureAdapter);

        // Runs last because it needs all four adapters created above.
        showSavedWordInfo();
    }

    private void showSavedWordInfo() {
        // The stored indexes are passed straight through; -1 means nothing is chosen, as the reset
        // handlers use it.
        mWordColorAdapter.setChosenPosition(OrderStore.get().getEmbroideryColorPosition());
        mWordPositionAdapter.setChosenPosition(OrderStore.get().getEmbroideryProcessPosition());
        mEmbroideryWordInputEdt.setText(OrderStore.get().getEmbroideryContent());
        mPicColorAdapter.setChosenPosition(OrderStore.get().getPicColorPosition());

    }

    private void initListener() {
        mEmbroideryPicTitle.setOnClickListener(this);
        mEmbroideryWordTitle.setOnClickListener(this);
        mEmbroideryPicConfirm.setOnClickListener(this);
        mEmbroideryPicReset.setOnClickListener(this);
        mEmbroideryWordConfirm.setOnClickListener(this);
        mEmbroideryWordReset.setOnClickListener(this);
        mIndividualEmbroideryClose.setOnClickListener(this);
        // Attached after showSavedWordInfo has restored the text, so that restore does not fire
        // the watcher; later setText calls, such as the one in the word reset, do fire it.
        mEmbroideryWordInputEdt.addTextChangedListener(mTextWatcher);
        //切换图片的时候
        mRadioGroupEmbroideryPic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every button is first set to 10sp so that only the newly checked one stays
                // enlarged at 15sp.
                for (int i = 0; i < mRadioGroupEmbroideryPic.getChildCount(); i++) {
                    RadioButton retailItem = (RadioButton) mRadioGroupEmbroideryPic.getChildAt(i);
                    retailItem.setTextSize(10f);
                }
                // addPictureButton gave each button the id index + 10000, so subtracting 10000
                // recovers the category index.
                RadioButton radioButton = (RadioButton) mRadioGroupEmbroideryPic.getChildAt(checkedId - 10000);
                radioButton.setTextSize(15f);
                // Cleared and refilled in place because mPictureAdapter holds this same list.
                picDetailDatas.clear();
                picDetailDatas.addAll(picCategoriesDatas.get(checkedId - 10000).getChildren());
                for (int i = 0; i < picDetailDatas.size(); i++) {
                    picDetailDatas.get(i).setIsShown(false);
                }
                // This reads element 0 only when the category has children.
                if (!picDetailDatas.isEmpty()) {
                    LogUtil.d("图片数据的第一条 url=======" + picDetailDatas.get(0).getDesignImage());
                }

                // The previous picture choice is dropped on every category switch, and the saved
                // one is put back below only for the saved category.
                mPictureAdapter.setChosenPosition(-1);
                //保存图片的种类位置
                OrderActionsCreator.get().storeTempChargeBean(5, 5, checkedId - 10000, "", null);
                if (OrderStore.get().getPicCategoryPosition() != -1) {
                    if (OrderStore.get().getPicCategoryPosition() == checkedId - 10000) {
                        mPictureAdapter.setChosenPosition(OrderStore.get().getPicProcessPosition());
                    }
                }
                //居中checked的radioButton
                mCurrentCheckedRadioLeft = mRadioGroupEmbroideryPic.getChildAt(checkedId - 10000).getLeft();
                // Scrolls relative to the current position by the button's left edge minus half
                // the screen width: on a 1080 px screen, a button at 600 px scrolls 60 px right
                // and one at 200 px scrolls 340 px left.
                mScrollEmbroideryPic.smoothScrollBy((int) mCurrentCheckedRadioLeft - WannaApp.getInstance().mScreenWidth / 2, 0);
            }
        });
    }

    private void initContent() {
        mChargeBeens = OrderStore.get().getChargeBeans();
        embroideryBeans = OrderStore.get().getEmbroideryBeans();
        picCategoriesDatas.addAll(OrderStore.get().getPicCategoriesDatas());
        embroideryWordPositionDatas = OrderStore.get().getEmbroideryPositionDatas();
        // Precondition: OrderStore holds at least one category and the first category has at least
        // one picture; otherwise get(0) throws.
        embroideryPicPositionDatas.addAll(picCategoriesDatas.get(0).getChildren().get(0).getPosition());
        // The buttons are added before the delayed check below, which needs at least one child.
        addPictureButton(picCategoriesDatas, mRadioGroupEmbroideryPic);
        if (mRadioGroupEmbroideryPic.getChildCount() > 0) {
            // The first button is checked after a 1000 ms delay; its onCheckedChanged then loads
            // the first category's pictures and reads getLeft, which has a value only after
            // layout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RadioButton radioButton = (RadioButton) mRadioGroupEmbroideryPic.getChildAt(0);
                    radioButton.setChecked(true);
                }
            }, 1000);

        }

        // Must be set before initAdapter builds the font cells from it.
        embroideryFontDatas = OrderStore.get().getEmbroideryFontDatas();
        embroideryColorBeans.addAll(OrderStore.get().getEmbroideryColorBeans());

    }

    @NonNull
    private void getFontCellView(int i) {
        View fontView = LayoutInflater.from(mActivity).inflate(R.layout.item_micro_individual_font, null);
        mEmbroideryWordFontGrid.addView(fontView);
        GridLayout.LayoutParams pa = (GridLayout.LayoutParams) fontView.getLayoutParams();
        pa.rightMargin = DisplayUtil.dip2px(16);
        fontView.setLayoutParams(pa);
        ImageView fontImage = (ImageView) fontView.findViewById(R.id.microIndividualFontImg);
        ImageDownloader.getInstance(mActivity).displayImage(embroideryFontDatas.get(i).getDesignImage(), fontImage);
        //选中标记
        View chosenView = fontView.findViewById(R.id.microIndividualFontChosenTag);
        // A copy of the index captured by the click listener; it becomes the stored font position.
        int finalI = i;
        fontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cell that is already chosen does nothing, so a font can be
                // deselected only through the word reset.
                if (mChosenView != chosenView) {
                    if (mChosenView != null) {
                        mChosenView.setVisibility(View.INVISIBLE);
                    }
                    mChosenView = chosenView;
                    chosenView.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(chosenView, "scaleX", 1, 30);
                    animator.setDuration(200);
                    animator.start();
                    APPUserActionsCountUtil.get().addAction(v, "微定制选择刺绣字体", embroideryFontDatas.get(finalI).getDesignName());
                    choseFontByPosition(finalI);
                }

            }
        });
    }

    private void choseFontByPosition(int finalI) {
        // -1 clears the stored font, which the word reset relies on.
        OrderActionsCreator.get().storeTempChargeBean(2, 3, finalI, "", null);
        if (finalI > -1) {
            mWordChooseFontPoint.setImageResource(R.drawable.icon_yellow_point);
        } else {
            mWordChooseFontPoint.setImageResource(R.drawable.icon_gray_point);
        }
    }

    private void initPopup(View view, View v) {
        // cancellable is off, so dismissal is left to close; the popup is 330 dp wide, centered
        // over a translucent dark overlay, and opens from the anchor view.
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(view)
                .from(v);

    }

    public void close() {
        if (mMaryPopup != null) {
            // Closes with no animation, then stops Dispatcher delivery to this dialog while
            // OrderStore stays registered; the word position flags are cleared so they do not
            // carry over.
            mMaryPopup.closeDuration(0).close(false);
            Dispatcher.get().unregister(this);
            resetPositionData();
        }
    }

    private void resetPositionData() {
        for (int i = 0; i < embroideryWordPositionDatas.size(); i++) {
            embroideryWordPositionDatas.get(i).setIsShown(false);
        }
    }

    public void show() {
        if (mMaryPopup != null) {
            mMaryPopup.openDuration(500).show();
            // Both this dialog and OrderStore are registered, so store changes come back through
            // onEvent; close unregisters only this dialog.
            Dispatcher.get().register(this);
            Dispatcher.get().register(OrderStore.get());
        }
    }

    public boolean isShow() {
        // Relies on mMaryPopup, which the constructor always sets.
        return mMaryPopup.isOpened();
    }


    /**
     * 添加图片分类
     */
    private void addPictureButton(List<EmbroideryBean.SubData> list, RadioGroup mRadioGroupPurpose) {
        for (int i = 0; i < list.size(); i++) {
            // Each button gets the id index + 10000, fills the group's width with weight 1, and is
            // 40 dp tall at the app's screen density.
            RadioButton tempButton = (RadioButton) LayoutInflater.from(mActivity).inflate(R.layout.normal_radio_button, null);
            tempButton.setText(list.get(i).getDesignName());
            tempButton.setId(i + 10000);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(-1, DisplayUtil.dip2px(40, WannaApp.getInstance().mScreenDensity), 1);
            tempButton.setLayoutParams(lp);
            mRadioGroupPurpose.addView(tempButton);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.embroideryWordTitle:
            case R.id.embroideryPicTitle:
                // Switching tabs clears the shown flags of the word positions.
                resetPositionData();
                if (v.getId() == R.id.embroideryPicTitle) {
                    // Division binds before subtraction, so this is the close icon's x minus half
                    // the picture title's x; with close at 600 and the picture title at 300 the
                    // tag moves to 450, while the word title case moves it to 150.
                    selectTagAnim(mIndividualEmbroideryClose.getX() - mEmbroideryPicTitle.getX() / 2f);
                    mIncludePic.setVisibility(View.VISIBLE);
                    mIncludeWord.setVisibility(View.GONE);
                } else {
                    selectTagAnim(mEmbroideryPicTitle.getX() / 2f);
                    mIncludePic.setVisibility(View.GONE);
                    mIncludeWord.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.individualEmbroideryClose:
                close();
                break;
            case R.id.embroideryWordConfirm:
                // The charge is added only for a logged-in user; the picture confirm passes 5 in
                // the same way.
                if (CommonMethodUtils.isLogined(mActivity)) {
                    OrderActionsCreator.get().addOneChargeBean(mActivity, 2);
                }
                break;
            case R.id.embroideryPicConfirm:
                if (CommonMethodUtils.isLogined(mActivity)) {
                    OrderActionsCreator.get().addOneChargeBean(mActivity, 5);
                }
                break;
            case R.id.embroideryPicdReset:
                // Clears the three picture-panel adapters and leaves the category selection as it
                // is.
                mPicPositionAdapter.setChosenPosition(-1);
                mPictureAdapter.setChosenPosition(-1);
                mPicColorAdapter.setChosenPosition(-1);
                break;
            case R.id.embroideryWordReset:
                mWordPositionAdapter.setChosenPosition(-1);
                mWordColorAdapter.setChosenPosition(-1);
                if (mChosenView != null) {
                    mChosenView.setVisibility(View.INVISIBLE);
                    mChosenView = null;
                }
                choseFontByPosition(-1);
                // Setting empty text fires the watcher, which grays the input indicator and stores
                // the empty content.
                mEmbroideryWordInputEdt.setText("");
                break;

        }
    }

    /**
     * Only event REFRESH_CHARGE_BEAN_LIST is handled; it closes the dialog after a 200 ms delay, and all other events
     * are ignored.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 200);

                break;

        }
    }

    /**
     * Keeps the typed text within a measure of 12, as counted by CommonMethodUtils.checkCnString,
     * and stores the text after every change.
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
            String contString = s.toString();
            // afterLen only drives the input indicator: any character turns it yellow.
            afterLen = contString.length();
            if (afterLen > 0) {
                mWordInputPoint.setImageResource(R.drawable.icon_yellow_point);
            } else {
                mWordInputPoint.setImageResource(R.drawable.icon_gray_point);
            }

            if (CommonMethodUtils.checkCnString(contString) > 12) {
                Toast.makeText(mActivity, "仅限输入12个字符长度", Toast.LENGTH_SHORT).show();
                // Drops one trailing character at a time until the measure is 12 or less; an input
                // that measures 14 loses characters from the end until it fits.
                while (CommonMethodUtils.checkCnString(contString) > 12) {
                    contString = contString.substring(0, contString.length() - 1);
                }
                // setText re-enters afterTextChanged with the trimmed text, which stores it; this
                // outer call then stores the same trimmed string again.
                mEmbroideryWordInputEdt.setText(contString);
            }
            //保存
            OrderActionsCreator.get().storeTempChargeBean(2, 4, -1, contString, null);

        }
    };

    private void selectTagAnim(float x) {
        // translationX is set to the absolute x, not added to it, so clicking the same title
        // repeatedly leaves the tag in place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSelectTag, "translationX", x);
        animator.setDuration(500);
        animator.start();
    }


    /**
     * Callbacks handed to the constructor and kept in mEmbroideryListener.
     */
    public interface EmbroideryListener {
        void reset();

        void save();
    }

}

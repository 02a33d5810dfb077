/*
 * Shows a popup where the user picks an embroidery font and a color and types a brand text, and
 * records every change through OrderActionsCreator. The constructor inflates the layout, binds the
 * fields and builds the popup. It then restores the earlier font, color and text from OrderStore,
 * and only after that attaches listeners. One font cell is built per entry of the store's font
 * list, and all cells share mChosenView as the single visible selection marker. show registers the
 * dialog with the Dispatcher so that onEvent can close it after a charge list refresh; close
 * unregisters it.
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
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.adapter.individualization.IndividualNameBrandColorAdapter;
import com.jalvevo.wanna.bean.NameTagBean;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class IndividualNameBrandDialog implements View.OnClickListener {
    @BindView(R.id.nameBrandClose)
    ImageView mClose;
    @BindView(R.id.nameBrandSketchImg)
    ImageView mNameBrandSketchImg;//效果图
    @BindView(R.id.chooseFontPoint)
    ImageView mChooseFontPoint;
    @BindView(R.id.nameBrandFontGrid)
    GridLayout mNameBrandFontGrid;//刺绣字体列表
    @BindView(R.id.chooseColorPoint)
    ImageView mChooseColorPoint;
    @BindView(R.id.nameBrandColorGrid)
    FixedGridView mNameBrandColorGrid;//刺绣颜色列表
    @BindView(R.id.inputPoint)
    ImageView mInputPoint;
    @BindView(R.id.namrBrandInputEdt)
    EditText mNameBrandInputEdt;//品牌名称
    @BindView(R.id.nameBrandReset)
    Button mNameBrandReset;//重置
    @BindView(R.id.nameBrandConfirm)
    Button mNameBrandConfirm;//确定


    private Activity mActivity;
    private MaryPopup mMaryPopup;
    private List<ColorBean> mNameBrandColorBeans = new ArrayList<>();
    private IndividualNameBrandColorAdapter mIndividualNameBrandColorAdapter;
    private View mChosenView;
    private NameTagBean mNameTagBean;
    private NameBrandListener mListener;
    /**
     * Holds the font entries in the same order as the grid's children, so a child index is also an
     * index here and the font position passed to the store.
     */
    private List<EmbroideryBean.ThirdData> mNameFontDataList = new ArrayList<>();

    public IndividualNameBrandDialog(Activity context, View fromView, NameBrandListener listener) {
        this.mActivity = context;
        this.mListener = listener;
        initView(fromView);
    }

    /**
     * Binding must run before initContent and initListener, which both use the bound views.
     */
    private void initView(View fromView) {
        View baseView = LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_individual_name_brand_layout, null);
        ButterKnife.bind(this, baseView);
        initPopup(baseView, fromView);
        initContent();
        // Listeners are attached after initContent restores the saved text, so that restore does
        // not pass through the watcher and store the content a second time.
        initListener();
    }

    private void initListener() {
        mNameBrandInputEdt.addTextChangedListener(mTextWatcher);
        mClose.setOnClickListener(this);
        mNameBrandConfirm.setOnClickListener(this);
        mNameBrandReset.setOnClickListener(this);
    }

    private void initContent() {
        mNameBrandColorBeans = OrderStore.get().getNameBrandColorBeans();
        mNameTagBean = new NameTagBean();
        // The anonymous adapter subclass forwards a color pick to OrderActionsCreator with
        // position as the choice, and updates the color marker dot. The second argument is 1 here,
        // 3 for fonts and 4 for text.
        mIndividualNameBrandColorAdapter = new IndividualNameBrandColorAdapter(mActivity, mNameBrandColorBeans) {
            @Override
            public void chooseColor(String color_code, String content_code, String colorName, int position) {
                OrderActionsCreator.get().storeTempChargeBean(1, 1, position, "", null);
                // A negative position counts as no color chosen, shown by the gray point.
                if (position >= 0) {
                    mChooseColorPoint.setImageResource(R.drawable.icon_yellow_point);
                } else {
                    mChooseColorPoint.setImageResource(R.drawable.icon_gray_point);
                }
            }
        };
        mNameBrandColorGrid.setAdapter(mIndividualNameBrandColorAdapter);
        //取服饰刺绣字体列表数据
        mNameFontDataList = OrderStore.get().getNameFontDatas();
        mNameBrandFontGrid.removeAllViews();
        // One cell per font entry; an empty list leaves the grid empty.
        for (int i = 0; i < mNameFontDataList.size(); i++) {
            getFontCellView(i);
        }
        //初始化数据
        if (OrderStore.get().getNameFontPosition() > -1) {
            final View line = mNameBrandFontGrid.getChildAt(OrderStore.get().getNameFontPosition())
                    .findViewById(R.id.microIndividualFontChosenTag);
            mChosenView = line;
            line.setVisibility(View.VISIBLE);
            // Stretches the marker along x from 1 to 30 times its width over 200 ms, the same
            // animation a tap runs.
            ObjectAnimator animator = ObjectAnimator.ofFloat(line, "scaleX", new float[]{1.0F, 30F});
            animator.setDuration(200);
            animator.start();
            // Stores the restored font again and turns the font dot yellow.
            choseFontByPosition(OrderStore.get().getNameFontPosition());
        }
        // Color and text are restored even when no font was saved.
        mIndividualNameBrandColorAdapter.setChosenPosition(OrderStore.get().getNameColorPosition());
        mNameBrandInputEdt.setText(OrderStore.get().getNameBrandContent());
    }

    @NonNull
    private void getFontCellView(final int position) {
        // Inflating with a null root leaves the cell without layout params until it is added.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_micro_individual_font, null);
        //对每一个Grid子view的参数进行设置
        mNameBrandFontGrid.addView(view);
        GridLayout.LayoutParams lp = (GridLayout.LayoutParams) view.getLayoutParams();
        lp.rightMargin = DisplayUtil.dip2px(16);
        view.setLayoutParams(lp);
        ImageView imageView = (ImageView) view.findViewById(R.id.microIndividualFontImg);
        // Shows the font's design image in the cell's image view.
        ImageDownloader.getInstance(mActivity).displayImage(mNameFontDataList.get(position).getDesignImage(), imageView);
        final View line = view.findViewById(R.id.microIndividualFontChosenTag);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cell that is already selected does nothing, so a font can only be
                // cleared by reset.
                if (mChosenView != line) {
                    if (mChosenView != null) {
                        // Only one marker is shown at a time; the previous one is hidden before
                        // this cell becomes the selection.
                        mChosenView.setVisibility(View.INVISIBLE);
                    }
                    mChosenView = line;
                    line.setVisibility(View.VISIBLE);

                    ObjectAnimator animator = ObjectAnimator.ofFloat(line, "scaleX", new float[]{1.0F, 30F});
                    animator.setDuration(200);
                    animator.start();
                    //记录用户操作
                    APPUserActionsCountUtil.get().addAction(v, "微定制选择刺绣字体", mNameFontDataList.get(position).getDesignName());

                    choseFontByPosition(position);
                }
            }
        });
    }

    private void initPopup(View baseView, View fromView) {
        // Configured once with cancellable(false), a 330 dp width and centering, and opened from
        // fromView; every show and close call reuses this popup.
        mMaryPopup = MaryPopup.with(mActivity).cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(baseView)
                .from(fromView);
    }

    public void close() {
        if (mMaryPopup != null) {
            // Closes with zero duration and stops event delivery to onEvent.
            mMaryPopup.closeDuration(0).close(false);
            Dispatcher.get().unregister(this);
        }
    }

    public void show() {
        if (mMaryPopup != null) {
            mMaryPopup.openDuration(500).show();
            // Registering the dialog lets onEvent receive OrderStoreChange events while the popup
            // is open.
            Dispatcher.get().register(this);
            Dispatcher.get().register(OrderStore.get());
        }
    }

    public boolean isShow() {
        return mMaryPopup.isOpened();
    }


    /**
     * Shared by cell taps, restore and reset. It stores the font position, with -1 meaning none,
     * and sets the font dot yellow or gray.
     */
    private void choseFontByPosition(int position) {
        OrderActionsCreator.get().storeTempChargeBean(1, 3, position, "", null);
        if (position > -1) {
            mChooseFontPoint.setImageResource(R.drawable.icon_yellow_point);
        } else {
            mChooseFontPoint.setImageResource(R.drawable.icon_gray_point);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        // Written on each call and read only within that same call.
        int afterLen;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String newContent = s.toString();
            afterLen = newContent.length();
            if (afterLen > 0) {
                mInputPoint.setImageResource(R.drawable.icon_yellow_point);
            } else {
                mInputPoint.setImageResource(R.drawable.icon_gray_point);
            }
            // The limit applies to the measure returned by CommonMethodUtils.checkCnString, not to
            // the plain char count.
            if (CommonMethodUtils.checkCnString(newContent) > 12) {
                Toast.makeText(mActivity,
                        "仅限输入12个字符长度",
                        Toast.LENGTH_SHORT).show();
                // Drops one trailing char per pass until the measure is 12 or less; a paste that
                // measures 15, for example, is cut back until it measures 12 or less.
                while (CommonMethodUtils.checkCnString(newContent) > 12) {
                    newContent = newContent.substring(0, newContent.length() - 1);
                }
                // setText re-enters this method with the shortened text, which passes the check.
                // The nested call only updates the dot and stores that text, and then this call
                // stores the same text again.
                mNameBrandInputEdt.setText(newContent);
            }
            // Every change is stored with position -1 and the text as content, including an empty
            // text.
            OrderActionsCreator.get().storeTempChargeBean(1, 4, -1, newContent, null);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nameBrandClose:
                close();
                break;
            case R.id.nameBrandConfirm:
                // Confirm does not close the dialog itself; it closes from onEvent when a
                // REFRESH_CHARGE_BEAN_LIST change arrives. The listener runs before the login
                // check, so it is called even when the user is not logged in.
                mListener.confirm();
                if (CommonMethodUtils.isLogined(mActivity)) {
                    OrderActionsCreator.get().addOneChargeBean(mActivity, 1);
                }
                break;
            case R.id.nameBrandReset:
                // Reset hides the marker and clears the font, color and text. The setText call
                // below goes through the watcher, which stores the empty content and grays the
                // input dot.
                if (mChosenView != null) {
                    mChosenView.setVisibility(View.INVISIBLE);
                    mChosenView = null;
                }
                choseFontByPosition(-1);
                mIndividualNameBrandColorAdapter.setChosenPosition(-1);
                mNameBrandInputEdt.setText("");
                mListener.reset();
                break;
            default:
                break;
        }
    }

    public void onEvent(OrderStore.OrderStoreChange change) {
        switch (change.getEvent()) {
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                // The close is posted 200 ms later on a Handler for the current thread's looper
                // instead of running inside the event callback.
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
     * Callback to the owner: confirm runs on the confirm button before the charge is added, and
     * reset runs after all fields have been cleared.
     */
    public interface NameBrandListener {
        void confirm();

        void reset();
    }
}

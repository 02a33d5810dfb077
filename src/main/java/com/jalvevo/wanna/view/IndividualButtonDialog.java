/*
 * Shows a popup where the user picks one option from a list of rows, each row holding a grid of
 * choices. The constructor inflates the layout, binds views, builds the popup anchored to a parent
 * view, loads the rows from OrderStore, restores any saved choice, and wires the close, confirm
 * and reset clicks. Picks change the chosen flags on the row beans and are passed to
 * OrderActionsCreator as a temporary row and column, with -1,-1 meaning none. show registers the
 * dialog and OrderStore with Dispatcher, and a charge-list refresh event then closes the popup,
 * which unregisters the dialog.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.adapter.individualization.IndividualButtonGridAdapter;
import com.jalvevo.wanna.adapter.individualization.IndividualButtonListAdapter;
import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 个性化定制
 */
@Instrumented
public class IndividualButtonDialog implements View.OnClickListener{
    @BindView(R.id.individualButtonClose)
    ImageView mIndividualButtonClose;
    @BindView(R.id.individualButtonTitle)
    RelativeLayout mIndividualButtonTitle;
    @BindView(R.id.individualButtonList)
    ListView mIndividualButtonList;
    @BindView(R.id.individualButtonReset)
    Button mIndividualButtonReset;
    @BindView(R.id.individualButtonConfirm)
    Button mIndividualButtonConfirm;
    private Activity mActivity;
    private MaryPopup mMaryPopup;
    private ButtonListener mButtonListener;
    /**
     * Starts empty and is replaced in initContent by whatever list OrderStore returns. All
     * selection flags are set on the beans in that list.
     */
    private List<ButtonBean> mButtonBeanList = new ArrayList<>();
    private IndividualButtonListAdapter mAdapter;

    public IndividualButtonDialog(Activity context,View parentView,ButtonListener buttonListener){
        mActivity = context;
        this.mButtonListener = buttonListener;
        initView(parentView);
    }

    private void initView(View parentView){
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_individual_button_layout,null);
        // Binding must run before initContent and initListener, which use the bound list and
        // buttons. A missing or mistyped view makes this call throw.
        ButterKnife.bind(this,view);
        initPopup(view,parentView);
        initContent();
        initListener();
    }



    private void initListener() {
        mIndividualButtonClose.setOnClickListener(this);
        mIndividualButtonConfirm.setOnClickListener(this);
        mIndividualButtonReset.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initContent() {
        mButtonBeanList = OrderStore.get().getButtonBeanList();
        LogUtil.d("JSON 结构======" + new Gson().toJson(mButtonBeanList));
        mAdapter = new IndividualButtonListAdapter(mActivity, mButtonBeanList, new IndividualButtonListAdapter.ChooseButtonListener() {
            @Override
            public void choseButton(int rowPosition, int columnPosition) {
                for (int i = 0; i < mButtonBeanList.size(); i++) {
                    mButtonBeanList.get(i).setChosen(false);
                    if (i != rowPosition){
                        for (int j = 0; j < mButtonBeanList.get(i).getButtonDetails().size(); j++) {
                            mButtonBeanList.get(i).getButtonDetails().get(j).setChosen(false);
                        }
                    }
                }
                mButtonBeanList.get(rowPosition).setChosen(true);
                // getChildAt counts visible children, not adapter positions, so the first visible
                // position is subtracted; a row off screen gives null and is skipped.
                View rowView = mIndividualButtonList.getChildAt(rowPosition - mIndividualButtonList.getFirstVisiblePosition());
                if (rowView != null){
                    IndividualButtonGridAdapter adapter = (IndividualButtonGridAdapter) ((GridView)rowView.findViewById(R.id.individualButtonGridView)).getAdapter();
                    adapter.notifyDataSetChanged();
                }
                // The second-to-last temp charge bean holds the previously chosen row, or -1 when
                // none; that row's grid is refreshed too so its old selection disappears.
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().buttonSlot()).getCategoryPosition() != -1){
                    View oldRowView = mIndividualButtonList.getChildAt(OrderStore.get().getTempChargeBeans().get(OrderStore.get().buttonSlot()).getCategoryPosition() - mIndividualButtonList.getFirstVisiblePosition());
                    if (oldRowView != null){
                        IndividualButtonGridAdapter adapter2 = (IndividualButtonGridAdapter) ((GridView)oldRowView.findViewById(R.id.individualButtonGridView)).getAdapter();
                        adapter2.notifyDataSetChanged();
                    }
                }
                // This runs after the previous row was read from the store above. Moving it
                // earlier could make that read return the new row instead, leaving the old grid
                // unrefreshed.
                OrderActionsCreator.get().storeTempButtonPosition(rowPosition,columnPosition);
            }
        });
        mIndividualButtonList.setAdapter(mAdapter);
        // -1 means no saved choice. Otherwise the saved row and its saved column are marked, so
        // the column index must lie within that row's options.
        if (OrderStore.get().getButtonRowPosition() != -1){
            mButtonBeanList.get(OrderStore.get().getButtonRowPosition()).setChosen(true);
            mButtonBeanList.get(OrderStore.get().getButtonRowPosition()).getButtonDetails().get(OrderStore.get().getButtonColumnPosition()).setChosen(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化Popup
     * @param view 弹窗布局视图
     * @param parentView 父View 参照物
     */
    private void initPopup(View view,View parentView){
        // cancellable(false) keeps outside taps from closing the popup, so it closes only through
        // close(). The width of 330 is in dp and is converted to pixels, and from(parentView) sets
        // the view the popup opens from.
        mMaryPopup = MaryPopup.with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(view)
                .from(parentView);
    }

    /**
     * 关闭弹窗
     */
    public void close(){
        // Closes with zero duration and unregisters only this dialog. OrderStore, registered in
        // show, stays registered.
        if (mMaryPopup != null){
            mMaryPopup.closeDuration(0).close(false);
            Dispatcher.get().unregister(this);
        }
    }

    /**
     * 打开弹窗
     */
    public void show() {
        if (mMaryPopup != null){
            // The open animation lasts 500 ms. A popup that is an android.app.Dialog is shown
            // through VdsAgent; otherwise it is shown directly. Registering with Dispatcher
            // afterwards lets onEvent receive store changes while the popup is open.
            MaryPopup popup = mMaryPopup.openDuration(500);
            if (!((Object) popup instanceof android.app.Dialog)) {
                popup.show();
            } else {
                VdsAgent.showDialog((android.app.Dialog) (Object) popup);
            }
            Dispatcher.get().register(this);
            Dispatcher.get().register(OrderStore.get());
        }
    }

    public boolean isShow(){
        // mMaryPopup is assigned in the constructor, so unlike close and show this makes no null
        // check.
        return mMaryPopup.isOpened();
    }

    /**
     * 重置选中信息
     */
    private void resetChosenInfo(){
        // Clears every row and option flag, redraws the whole list, and stores -1,-1, the same
        // none value that initContent checks for.
        for (int i = 0; i < mButtonBeanList.size(); i++) {
            mButtonBeanList.get(i).setChosen(false);
            for (int j = 0; j < mButtonBeanList.get(i).getButtonDetails().size(); j++) {
                mButtonBeanList.get(i).getButtonDetails().get(j).setChosen(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        OrderActionsCreator.get().storeTempButtonPosition(-1,-1);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.individualButtonClose:
                close();
                break;
            case R.id.individualButtonConfirm:
                //创建扣子收费项目
                OrderActionsCreator.get().addOneChargeBean(mActivity,6);
                break;
            case R.id.individualButtonReset:
                resetChosenInfo();
                break;
        }
    }

    /**
     * Receives OrderStore changes while registered with Dispatcher; other event types fall through
     * unhandled. new Handler() binds to the calling thread's looper, so events must arrive on a
     * thread that has one.
     */
    public void onEvent(OrderStore.OrderStoreChange event){
        switch (event.getEvent()) {
            // Event REFRESH_CHARGE_BEAN_LIST closes the dialog after 200 ms so the confirm result can settle before the
            // popup goes away.
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                },200);
                break;
        }
    }

    /**
     * Callback passed to the constructor and kept in mButtonListener.
     */
    public interface ButtonListener{
        /**
         * 保存信息
         */
        void save();

        /**
         * 重置选定信息
         */
        void reset();
    }
}

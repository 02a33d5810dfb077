/*
 * Shows a popup listing lapel categories, where each row holds a grid of options, and tracks which
 * row and which option the user has picked. The constructor inflates the layout, binds the views,
 * builds the popup and fills the list from OrderStore's lapel map. That map is flattened into one
 * bean list that the list adapter shares, so a row index is an index into that list. Selections
 * are kept as chosen flags on the beans and sent on through
 * OrderActionsCreator.storeTempLapelPosition. show() registers with the Dispatcher so that onEvent
 * can close the dialog once the confirm action has been handled.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meetic.marypopup.MaryPopup;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.adapter.individualization.IndividualLapelGridAdapter;
import com.jalvevo.wanna.adapter.individualization.IndividualLapelListAdapter;
import com.jalvevo.wanna.bean.struggler.LapelBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个性化驳头选择弹窗
 */

@Instrumented
public class IndividualLapelDialog implements View.OnClickListener {
    @BindView(R.id.individualLapelClose)
    ImageView mIndividualLapelClose;
    @BindView(R.id.individualLapelList)
    ListView mIndividualLapelList;
    @BindView(R.id.individualLapelReset)
    Button mIndividualLapelReset;
    @BindView(R.id.individualLapelConfirm)
    Button mIndividualLapelConfirm;
    private Activity mActivity;
    private MaryPopup mMaryPopup;
    private IndividualLapelListAdapter mLapelListAdapter;
    /**
     * This is a local copy of the store's map of categories. Only its values are used, to build
     * the row list.
     */
    private Map<String, List<LapelBean>> lapelMap = new HashMap<>();
    private List<LapelBean> mLapelBeanList = new ArrayList<>();

    public IndividualLapelDialog(Activity context, View from) {
        super();
        this.mActivity = context;
        initView(from);
    }

    private void initView(View from) {
        View lapelView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_individual_lapel_layout, null);
        // Binding must come first, because initPopup, initContent and initListener all use the
        // bound fields.
        ButterKnife.bind(this, lapelView);
        initPopup(lapelView, from);
        initContent();
        initListener();
    }

    private void initListener() {
        mIndividualLapelClose.setOnClickListener(this);
        mIndividualLapelReset.setOnClickListener(this);
        mIndividualLapelConfirm.setOnClickListener(this);
    }

    private void initContent() {
        lapelMap.putAll(OrderStore.get().getLapelMap());

        // Rows follow the HashMap's iteration order, with each category's beans kept next to each
        // other. For example, categories with 2 and 3 beans give 5 rows, numbered 0 to 4.
        for (Map.Entry<String, List<LapelBean>> entry : lapelMap.entrySet()) {
            mLapelBeanList.addAll(entry.getValue());
        }

        mLapelListAdapter = new IndividualLapelListAdapter(mActivity, mLapelBeanList, new IndividualLapelListAdapter.ChooseLapelListener() {
            @Override
            public void choseLapel(int position, int posClick) {
                for (int i = 0; i < mLapelBeanList.size(); i++) {
                    mLapelBeanList.get(i).setChosen(false);
                    if (i != position) {
                        for (int j = 0; j < mLapelBeanList.get(i).getLapelEyelist().size(); j++) {
                            mLapelBeanList.get(i).getLapelEyelist().get(j).setChosen(false);
                        }
                    }
                }
                mLapelBeanList.get(position).setChosen(true);
                // getChildAt counts only the rows currently attached, so the data position is
                // offset by the first visible position; the tapped row is always attached.
                GridView gv = (GridView) mIndividualLapelList.getChildAt(position - mIndividualLapelList.getFirstVisiblePosition()).findViewById(R.id.individualButtonGridView);
                // Only the tapped row's grid is refreshed, not the whole list.
                IndividualLapelGridAdapter adapter = (IndividualLapelGridAdapter) gv.getAdapter();
                adapter.notifyDataSetChanged();
                //同时刷新已存储类别所在行的按钮
                if (OrderStore.get().getTempChargeBeans().get(OrderStore.get().lapelSlot()).getCategoryPosition() != -1) {
                    View storedRow = mIndividualLapelList.getChildAt(OrderStore.get().getTempChargeBeans().get(OrderStore.get().lapelSlot()).getCategoryPosition() - mIndividualLapelList.getFirstVisiblePosition());
                    // The stored row may be scrolled out of view, and then getChildAt returns
                    // null, so this null check skips it.
                    if (storedRow != null) {
                        GridView gridView = (GridView) storedRow.findViewById(R.id.individualButtonGridView);
                        IndividualLapelGridAdapter iAdapter = (IndividualLapelGridAdapter) gridView.getAdapter();
                        iAdapter.notifyDataSetChanged();
                    }
                }

                // Both indices go to the store as the temporary choice, after the visible rows are
                // updated.
                OrderActionsCreator.get().storeTempLapelPosition(position, posClick);
            }
        });
        mIndividualLapelList.setAdapter(mLapelListAdapter);
        // This restores the saved choice. A row of -1 means there is none; otherwise the saved
        // column is used as an index into that row's options.
        if (OrderStore.get().getLapelRowPosition() != -1) {
            mLapelBeanList.get(OrderStore.get().getLapelRowPosition()).setChosen(true);
            mLapelBeanList.get(OrderStore.get().getLapelRowPosition()).getLapelEyelist().get(OrderStore.get().getLapelColumnPosition()).setChosen(true);
            mLapelListAdapter.notifyDataSetChanged();
        }
    }

    private void initPopup(View lapelView, View from) {
        mMaryPopup = MaryPopup
                .with(mActivity)
                .cancellable(false)
                .width(DisplayUtil.dip2px(330))
                .center(true)
                .blackOverlayColor(Color.parseColor("#DD444444"))
                .content(lapelView)
                .from(from);
    }

    public boolean isShow() {
        return mMaryPopup.isOpened();
    }

    /**
     * closeDuration(0) hides the popup at once. Only this dialog is unregistered, and OrderStore
     * stays registered.
     */
    public void close() {
        if (mMaryPopup != null) {
            mMaryPopup.closeDuration(0).close(false);
            Dispatcher.get().unregister(this);
        }
    }

    public void show() {
        if (mMaryPopup != null) {
            // The popup opens with a 500 ms animation.
            mMaryPopup.openDuration(500).show();
            // Registering this dialog lets onEvent receive OrderStoreChange events, and
            // registering OrderStore lets it handle the actions this dialog sends.
            Dispatcher.get().register(this);
            Dispatcher.get().register(OrderStore.get());
        }
    }

    /**
     * Unlike the tap handler, this clears the option flags in every row, redraws the whole list
     * and stores -1, -1 as the temporary position.
     */
    private void resetChosenInfo() {
        for (int i = 0; i < mLapelBeanList.size(); i++) {
            mLapelBeanList.get(i).setChosen(false);
            for (int j = 0; j < mLapelBeanList.get(i).getLapelEyelist().size(); j++) {
                mLapelBeanList.get(i).getLapelEyelist().get(j).setChosen(false);
            }
        }
        mLapelListAdapter.notifyDataSetChanged();
        OrderActionsCreator.get().storeTempLapelPosition(-1, -1);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is told about the click before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //关闭
            case R.id.individualLapelClose:
                close();
                break;
            //确定
            case R.id.individualLapelConfirm:
                // Adds a charge bean of type 7 from the temporary lapel choice; the dialog stays
                // open until the store answers with event REFRESH_CHARGE_BEAN_LIST.
                OrderActionsCreator.get().addOneChargeBean(mActivity, 7);
                break;
            //重置
            case R.id.individualLapelReset:
                // Reset keeps the dialog open.
                resetChosenInfo();
                break;
        }
    }


    //--------消息分发----------------

    public void onEvent(OrderStore.OrderStoreChange event) {
        // Every other store event is ignored here.
        switch (event.getEvent()) {
            // Event REFRESH_CHARGE_BEAN_LIST closes the dialog after a 200 ms delay, giving the confirm click time to
            // finish first.
            case OrderStore.OrderStoreChange.REFRESH_CHARGE_BEAN_LIST:
                // new Handler() uses the looper of the calling thread, so onEvent has to be
                // delivered on a thread that has a looper, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        close();
                    }
                }, 200);
                break;
        }
    }

    /**
     * This declares two callbacks that match the confirm and reset buttons.
     */
    public interface LapelListener {
        void confirm();

        void reset();
    }
}

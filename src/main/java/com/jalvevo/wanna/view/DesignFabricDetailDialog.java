/*
 * Bottom dialog that shows one fabric from a SurfaceMaterialBean: its pictures in a ViewPager with
 * a circle indicator, plus its name and memo. The constructor injects the views, wires the pager
 * and the dismiss handling, then fills in the text. The page listener and the timer task both
 * change currentPosition. The timer posts to mHandler so that setCurrentItem runs on the handler's
 * thread, where it wraps back to page 0 after the last picture. On dismiss, the adapter's bitmaps
 * are recycled.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.beautyClothing.FabricDeatilVpAdapter;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 个性定制  面料详情的对话框
 */
public class DesignFabricDetailDialog extends android.app.Dialog implements View.OnClickListener{

    private Context mCotnext;
    private FabricDeatilVpAdapter adapter;
    private SurfaceMaterialBean mCurrentMaterialBean;
    @ViewInject(R.id.dialog_design_fabric_detail_iv_close)
    private ImageView mIvClose;
    @ViewInject(R.id.dialog_design_fabric_detail_vp)
    private ViewPager mVpFabric;
    @ViewInject(R.id.dialog_design_fabric_detail_indicator)
    private CirclePageIndicator mCircleIndicator;
    @ViewInject(R.id.dialog_design_fabric_detail_tv_english)
    private TextView mTvEnglishName;
    @ViewInject(R.id.dialog_design_fabric_detail_tv_about_two)
    private TextView mTvDeatilAbout;
    @ViewInject(R.id.dialog_design_fabric_detail_tv_about)
    private TextView mTvDetail;
    @ViewInject(R.id.dialog_design_fabric_detail_tv_name)
    private TextView mTvName;
    /**
     * Replaced by the bean's picture list in initViews; its size sets the pager's offscreen limit
     * and the wrap point in setCurrentItem.
     */
    private List<String> mListPictures = new ArrayList<>();
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Guards startTask against scheduling a second timer; stopTask clears it again.
     */
    private boolean isTaskRun = false;
    /**
     * Index of the page to show; onPageSelected sets it, and the timer task adds one before each
     * tick, so it can briefly equal the picture count until setCurrentItem wraps it.
     */
    private int currentPosition;
    /**
     * Bound to the looper of the thread that builds the dialog, so setCurrentItem runs there
     * rather than on the Timer thread; any message triggers it, whatever its what value.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCurrentItem();
        }
    };
    /**
     * The context must be an Activity, because initViews casts it for setOwnerActivity; initViews
     * must run before initContent, which writes into the injected TextViews.
     */
    public DesignFabricDetailDialog(Context context, SurfaceMaterialBean currentMaterialBean) {
        super(context, R.style.dialog_style);
        mCotnext = context;
        mCurrentMaterialBean = currentMaterialBean;
        initViews();
        initContent();
    }


    private void initViews() {
        setOwnerActivity((Activity) mCotnext);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogMenu);
        dialogWindow.setAttributes(lp);
        View view = LayoutInflater.from(mCotnext).inflate(R.layout.dialog_design_fabric_detail, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Fills the @ViewInject fields from the inflated view; every use of mIvClose, mVpFabric,
        // the indicator and the text views depends on this call.
        ViewUtils.inject(this ,view);
        mIvClose.setOnClickListener(this);
        mListPictures = mCurrentMaterialBean.getPictures();
        adapter = new FabricDeatilVpAdapter(mCotnext , mListPictures);
        mVpFabric.setAdapter(adapter);
        // Keeps every picture page alive rather than only the neighbours, so paging back never
        // rebuilds a page; with 5 pictures the limit is 5.
        mVpFabric.setOffscreenPageLimit(mListPictures.size());
        mCircleIndicator.setViewPager(mVpFabric);
        mCircleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i ;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is ViewPager's idle state and 1 is dragging. A drag stops a running
                // timer. When scrolling settles with no timer running, setCurrentItem snaps to
                // currentPosition and wraps it if it ran past the end.
                if(i == 0 && !isTaskRun){
                    setCurrentItem();
                }else if(i == 1 && isTaskRun){
                    stopTask();
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (adapter != null) {
                    // Recycles every bitmap the adapter lists, so none of them can be drawn after
                    // dismissal; each entry must be non-null, or recycle throws.
                    int size = adapter.getmListBitmaps().size();
                    for(int i = 0 ; i < size ; i++){
                        Bitmap bm = adapter.getmListBitmaps().get(i);
                        bm.recycle();
                    }
                }
            }
        });
    }

    /**
     * The memo fills the detail text, the name view gets the material name, and the English name
     * and second about line are blanked.
     */
    private void initContent() {
        String content = mCurrentMaterialBean.getMemo();
        mTvDetail.setText(content);
        mTvDeatilAbout.setText("");
        mTvName.setText(mCurrentMaterialBean.getMaterialName());
        mTvEnglishName.setText("");
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.dialog_design_fabric_detail_iv_close:
               dismiss();
                break;

        }
    }

    /**
     * Auto-advance: after 2 s and then every 2 s, the task increments currentPosition on the Timer
     * thread and posts an empty message. With 3 pictures the positions go 1, 2, then 3, which
     * setCurrentItem wraps to 0.
     */
    private void startTask(){
        if (!isTaskRun) {
            isTaskRun = true;
            mTimer= new Timer();
            mTask = new TimerTask(){
                @Override
                public void run() {
                    currentPosition ++ ;
                    mHandler.sendEmptyMessage(0);
                }
            };
            mTimer .schedule(mTask, 2000 , 2000);
        }
    }
    /**
     * A cancelled Timer can't schedule again, so a later startTask creates a fresh Timer and task.
     */
    private void stopTask(){
        isTaskRun = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void setCurrentItem() {
        // The wrap point is the picture count, and the jump back to page 0 is
        // not animated so it doesn't scroll back through every page.
        if (currentPosition >= mListPictures.size()) {
            currentPosition= 0;
            mVpFabric.setCurrentItem(currentPosition, false);
        } else
            mVpFabric.setCurrentItem(currentPosition, true);
    }
}

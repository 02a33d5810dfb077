/*
 * A quantity stepper with reduce and plus labels around the current amount, kept between MIN and
 * an adjustable MAX. A tap goes through onClick, which changes mAmount, refreshes the text and
 * reports the value to AmountCallBack. For press-and-hold, onTouchChange starts a PlusThread or
 * ReduceThread that keeps posting messages to MyHandler every mSleepTime ms while the shared
 * isOnLongClick flag stays true. MyHandler then calls setPlusText or setReduceText on the
 * handler's thread.
 */
package com.jalvevo.wanna.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.lang.ref.WeakReference;

@Instrumented
public class EditAmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Message codes that MyHandler uses to tell a reduce step from a plus step.
     */
    private static final int HANDLER_REDUCE = 100;
    private static final int HANDLER_PLUS = 200;
    @BindView(R.id.edit_amount_tv_reduce)
    TextView editAmountTvReduce;
    @BindView(R.id.edit_amount_tv_amount)
    TextView editAmountTvAmount;
    @BindView(R.id.edit_amount_tv_plus)
    TextView editAmountTvPlus;
    /**
     * MIN never changes; MAX can be changed through setMaxLimit.
     */
    private int MIN = 1;
    private int MAX = 50;
    private int mAmount = 1;//购买数量
    private AmountCallBack mCallBack;//购买数量回调
    private PlusThread mPlusThread;
    private ReduceThread mReduceThread;
    /**
     * Shared between the touch handler, which sets and clears it, and the running repeat thread,
     * which loops while it is true; the plus and reduce threads use the same flag.
     */
    private boolean isOnLongClick;
    /**
     * The repeat interval in ms; at 200 a held button steps about five times a second.
     */
    private long mSleepTime = 200;
    /**
     * Created together with the view, so it uses the looper of the thread that builds the view,
     * and the step methods run on that thread.
     */
    private MyHandler mMyHandler = new MyHandler(this);

    public EditAmountView(Context context) {
        super(context);
        initViews(context);
    }

    public EditAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_amount, null);
        // The layout is inflated without a parent, so the parent's layout params are lost and are
        // given here instead: full width, height wrapping the content.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        editAmountTvReduce.setOnClickListener(this);
        editAmountTvPlus.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            case R.id.edit_amount_tv_reduce://减
                // At MIN a tap changes nothing; with amount 1, reduce leaves 1 and still reports
                // 1.
                if (mAmount > MIN) {
                    mAmount--;
                }
                break;
            case R.id.edit_amount_tv_plus://加
                if (mAmount < MAX) {
                    mAmount++;
                } else {
                    Toast toast = Toast.makeText(getContext(), "该商品一次最多购买" + MAX + "件", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
                break;
        }
        editAmountTvAmount.setText(mAmount + "");
        // The callback fires after every tap, even when the amount stayed the same.
        if (mCallBack != null) {
            mCallBack.onAmountChanged(mAmount);
        }
    }

    public void setmCallBack(AmountCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @SuppressLint("SetTextI18n")
    public void setValue(int value) {
        // Stored without checking MIN or MAX, and the callback is not told.
        mAmount = value;
        editAmountTvAmount.setText(value + "");
    }

    public int getValue() {
        return mAmount;
    }

    @SuppressLint("SetTextI18n")
    private void setPlusText() {
        if (mAmount < MAX) {
            mAmount++;
            editAmountTvAmount.setText(mAmount + "");
        }
        if (mCallBack != null) {
            mCallBack.onAmountChanged(mAmount);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setReduceText() {
        // The lower bound here is the literal 1, not MIN.
        if (mAmount > 1) {
            mAmount--;
            editAmountTvAmount.setText(mAmount + "");
        }
        // As in onClick, the callback is told even when the amount was already at the bound.
        if (mCallBack != null) {
            mCallBack.onAmountChanged(mAmount);
        }
    }

    public void setMaxLimit(int MAX) {
        // Zero or negative limits are ignored. A lower limit does not reduce the current amount:
        // with 10 held and setMaxLimit(5), the value stays 10 and plus is refused.
        if (MAX > 0) {
            this.MAX = MAX;
        }
    }

    public interface AmountCallBack {
        void onAmountChanged(int value);
    }

    private static class MyHandler extends Handler {

        /**
         * A weak reference, so messages still queued do not keep the view alive.
         */
        WeakReference<EditAmountView> mAmountView;

        MyHandler(EditAmountView amountView) {
            mAmountView = new WeakReference<>(amountView);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REDUCE:
                    mAmountView.get().setReduceText();
                    break;
                case HANDLER_PLUS:
                    mAmountView.get().setPlusText();
                    break;
            }
        }
    }

    class PlusThread extends Thread {
        @Override
        public void run() {
            // Each pass sleeps before posting, so the first repeat step comes one mSleepTime after
            // the press.
            while (isOnLongClick) {
                try {
                    Thread.sleep(mSleepTime);
                    mMyHandler.sendEmptyMessage(HANDLER_PLUS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }

    }

    class ReduceThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(mSleepTime);
                    mMyHandler.sendEmptyMessage(HANDLER_REDUCE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    class CompentOnTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The view id decides which button name is passed on. Returning true consumes the
            // whole touch sequence for that view.
            switch (v.getId()) {
                case R.id.edit_amount_tv_plus:
                    onTouchChange("plus", event.getAction());
                    break;
                case R.id.edit_amount_tv_reduce:
                    onTouchChange("reduce", event.getAction());
                    break;

            }
            return true;
        }
    }

    /**
     * DOWN always starts a new thread and raises the shared flag. UP lowers the flag, which ends
     * the loop after its current sleep. MOVE raises it again, but only if that button's thread has
     * been created. Other actions, such as cancel, are ignored.
     */
    private void onTouchChange(String buttonName, int eventAction) {
        if ("reduce".equals(buttonName)) {
            if (eventAction == MotionEvent.ACTION_DOWN) {
                mReduceThread = new ReduceThread();
                isOnLongClick = true;
                mReduceThread.start();
            } else if (eventAction == MotionEvent.ACTION_UP) {
                if (mReduceThread != null) {
                    isOnLongClick = false;
                }
            } else if (eventAction == MotionEvent.ACTION_MOVE) {
                if (mReduceThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("plus".equals(buttonName)) {
            if (eventAction == MotionEvent.ACTION_DOWN) {
                mPlusThread = new PlusThread();
                isOnLongClick = true;
                mPlusThread.start();
            } else if (eventAction == MotionEvent.ACTION_UP) {
                if (mPlusThread != null) {
                    isOnLongClick = false;
                }
            } else if (eventAction == MotionEvent.ACTION_MOVE) {
                if (mPlusThread != null) {
                    isOnLongClick = true;
                }
            }
        }
    }
}

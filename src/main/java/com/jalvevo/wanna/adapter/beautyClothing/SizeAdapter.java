/*
 * Fills a table of body sizes with one row per measurement index of the chosen shape's data. Each
 * row has a label cell followed by one cell per entry of that data. Nothing shows until
 * setDataPosition picks the shape, because the row count starts at 0 and the column list starts as
 * null. Every row has its own horizontal scroll view, registered as a listener on the header's
 * scroll view, so scrolling the header moves every row to the same offset.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.MyHScrollView;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.SizeNameBean;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends BaseAdapter {
    private Context context;
    private List<ShapeSizeBean> shapeSizeBean;
    public List<ViewHolder> mHolderList = new ArrayList<>();
    private List<SizeNameBean> curList = null;
    private int line = 0;
    private int dataPosition = 0;
    /**
     * Number of leading measurement indexes that are skipped; row position p shows index p +
     * lineSize.
     */
    private int lineSize = 1;
    private MyHScrollView mHeadMyHScrollView;
    private int width;
    LayoutInflater mInflater;

    public SizeAdapter(Context context, List<ShapeSizeBean> shapeSizeBean, MyHScrollView headSrcrollView) {
        this.context = context;
        this.shapeSizeBean = shapeSizeBean;
        mInflater = LayoutInflater.from(context);
        mHeadMyHScrollView = headSrcrollView;
        // Each cell is a third of the screen wide, so three cells fit across the screen at once.
        width = WannaApp.getInstance().mScreenWidth / 3;
    }

    @Override
    public int getCount() {
        return line;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Worked example: after setDataPosition(k, 1), row 0 shows index 1, row 1 shows index 2,
        // and so on up to length - 1.
        final int i = position + lineSize;
        ViewHolder holder = null;
        if (convertView == null || ((ViewHolder) convertView.getTag()).textViewList.length - 1 < curList.size()) {
            synchronized (context) {
                convertView = mInflater.inflate(R.layout.activity_custom_made_size_item, null);
                convertView.findViewById(R.id.item_layout).setVisibility(View.VISIBLE);
                holder = new ViewHolder();
                LinearLayout item = (LinearLayout) convertView.findViewById(R.id.item_list);
                TextView size_tag = (TextView) convertView.findViewById(R.id.size_tag);
                MyHScrollView item_scroll_view = (MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1);
                // The header's scroll view is looked up inside the header view passed to the
                // constructor. Each newly inflated row adds one more listener to it.
                MyHScrollView headSrcrollView = (MyHScrollView) mHeadMyHScrollView.findViewById(R.id.horizontalScrollView1);
                LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                ViewGroup.LayoutParams veiwParam = new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                size_tag.setLayoutParams(textparams);
                size_tag.setGravity(Gravity.CENTER);

                // The cells are sized from curList when the row is created; a recycled row with
                // fewer cells than curList is built again here.
                int count = curList.size();
                // Slot 0 holds the label and slots 1..count hold the data cells, so the array is
                // one longer than the column count.
                holder.textViewList = new TextView[count + 1];
                holder.textViewList[0] = size_tag;
                for (int j = 0; j < count; j++) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(textparams);
                    textView.setTextColor(Color.GRAY);
                    textView.setGravity(Gravity.CENTER);
                    item.addView(textView);
                    holder.textViewList[j + 1] = textView;

                    View view = new View(context);
                    view.setLayoutParams(veiwParam);
                    view.setBackgroundColor(Color.parseColor("#efefef"));
                    item.addView(view);
                }
                //设置滑动事件
                OnScrollChangedListenerImp imp = new OnScrollChangedListenerImp(item_scroll_view);
                headSrcrollView.AddOnScrollChangedListener(imp);
                holder.scrollView = item_scroll_view;
                convertView.setTag(holder);
                mHolderList.add(holder);
            }

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int textCount = curList.size();
        // The label is looked up with the key that the current shape's first entry returns for
        // index i, matched against the first entry of shape 0, and the result is cast to String.
        holder.textViewList[0].setText((String) CommonMethodUtils.getFieldValueByName((shapeSizeBean.get(dataPosition).getData().get(0)).getKeyValue(i), shapeSizeBean.get(0).getData().get(0)));
        for (int j = 0; j < holder.textViewList.length - 1; j++) {
            // A recycled row built for a wider shape keeps its extra cells, and they are blanked
            // here rather than removed.
            if (j < textCount) {
                holder.textViewList[j + 1].setText(curList.get(j).getcontent(i));
            } else {
                holder.textViewList[j + 1].setText("");
            }
        }
        return convertView;
    }

    public static class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Copies the header's offset onto this row with a smooth scroll, so the rows follow
            // the header.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    class ViewHolder {
        TextView[] textViewList;
        HorizontalScrollView scrollView;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition, int x) {
        this.dataPosition = dataPosition;
        curList = shapeSizeBean.get(dataPosition).getData();
        // For example, a first entry of length 10 with x = 2 gives 8 rows, showing indexes 2
        // through 9.
        line = (shapeSizeBean.get(dataPosition).getData().get(0)).getLength() - x;
        lineSize = x;
    }

    /**
     * curList is read after dataPosition is updated, so it holds the selected shape's data.
     */
    public void setDataPosition(String bodyShape) {
        // The loop starts at 1, so entry 0 is never matched. With no match, dataPosition keeps its
        // previous value; with several matches, the last one wins.
        for (int i = 1; i < shapeSizeBean.size(); i++) {
            if (bodyShape.equals(shapeSizeBean.get(i).getBodyShape())) {
                dataPosition = i;
            }
        }
        curList = shapeSizeBean.get(dataPosition).getData();
        // This overload always skips one leading index but leaves lineSize unchanged, so each row
        // shows index position + lineSize, using whatever lineSize was last set.
        line = (shapeSizeBean.get(dataPosition).getData().get(0)).getLength() - 1;
    }
}

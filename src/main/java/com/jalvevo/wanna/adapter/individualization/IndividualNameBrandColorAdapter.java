/*
 * Backs a list of color swatches from ColorBean items, showing each color's image and marking one
 * chosen row. Each click shows a toast with the color's Chinese name. When the clicked row is not
 * already chosen, the click also stores the position, records an analytics action, passes the
 * code, content code, name and position to the subclass through chooseColor, and refreshes the
 * list. setChosenPosition selects or clears a color from code and always calls chooseColor.
 * setDataList replaces the contents of the list that was passed in.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

/**
 * 颜色
 */
public abstract class IndividualNameBrandColorAdapter extends BaseAdapter {

    private Context context;
    private List<ColorBean> list;
    /**
     * -1 means no row is chosen, so every row hides its mark.
     */
    private int chosenPosition = -1;


    public IndividualNameBrandColorAdapter(Context context, List<ColorBean> list) {

        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            // Inflated with no parent; the ViewHolder constructor binds the three child views from
            // this layout.
            convertView = inflater.inflate(R.layout.item_individual_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image is set for every position, so a recycled row shows the current item.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getUrl(),
                viewHolder.mImgColor,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));

        // Every call binds the row, since the view may be recycled from another position.
        if (!list.get(position).isShown()) {
        }

        // Both branches are needed, because a recycled row may still carry the mark from its
        // earlier position.
        if (chosenPosition == position) {
            viewHolder.mRelaChosen.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRelaChosen.setVisibility(View.GONE);
        }

        viewHolder.mFrameColor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The toast appears on every click, including a click on the row that is already
                // chosen.
                Toast toast = Toast.makeText(context, list.get(position).getCnName(), Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                // The steps after the toast run only when the clicked row differs from the current
                // choice.
                if (chosenPosition != position) {
                    chosenPosition = position;
                    // Records the code, the content code and the Chinese name under a fixed label
                    // before the subclass is notified.
                    APPUserActionsCountUtil.get().addAction(v, "选择颜色", list.get(position).getCode(), list.get(position).getContentCode(), list.get(position).getCnName());
                    chooseColor(list.get(position).getCode(), list.get(position).getContentCode(), list.get(position).getCnName(), position);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    /**
     * This always calls chooseColor, even when the position is unchanged. For an index outside the
     * list it passes three empty strings, so setChosenPosition(-1) clears the mark and calls
     * chooseColor("", "", "", -1).
     */
    public void setChosenPosition(int chosenPosition) {
        this.chosenPosition = chosenPosition;
        if (chosenPosition >= 0 && chosenPosition < list.size()) {
            chooseColor(list.get(chosenPosition).getCode(), list.get(chosenPosition).getContentCode(), list.get(chosenPosition).getCnName(), chosenPosition);
        } else {
            chooseColor("", "", "", chosenPosition);
        }

        notifyDataSetChanged();
    }

    /**
     * Clears the list the adapter holds and then copies the new items into it, so the list
     * originally given to the constructor changes as well. If the argument is that same list
     * object, clear empties it first and nothing is added back. chosenPosition is kept and may now
     * point past the end. This method does not refresh the view, so the new items appear at the
     * next refresh.
     */
    public void setDataList(List<ColorBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * The fields are package-private so that the binder class in this package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.img_color)
        ImageView mImgColor;
        @BindView(R.id.rela_chosen)
        RelativeLayout mRelaChosen;
        @BindView(R.id.frame_color)
        FrameLayout mFrameColor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The three strings are empty when position is not a valid index; otherwise they come from the
     * ColorBean at that position.
     */
    public abstract void chooseColor(String code, String ContentCode, String cnName, int position);
}

/*
 * Backs a grid of the user's unfinished works. Each cell shows the work's name, its update date
 * and a thumbnail, plus a customization button and, in edit mode, a delete button. The thumbnail
 * comes either from a remote URL sized to one column, or from an off-screen blend of the first
 * order goods' component images, which is placed on whichever cell still carries that position as
 * its tag. Deleting goes through one confirmation dialog built in the constructor. Its confirm
 * button calls deleteItem, which sends a DELETE request for the work at selectedPosition and
 * removes that entry once the server reports success.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.UnfinishedWorkInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成作品adapter
 */

public class UnfinishedWorkAdapter extends BaseAdapter {

    private Context context;
    private List<UnfinishedWorkInfoBean> list;
    private boolean isEditable;
    private LayoutInflater inflater;
    /**
     * Set by a delete-button tap just before the dialog opens. deleteItem reads it later, so it
     * must still name the tapped cell when the user confirms.
     */
    private int selectedPosition = 0;
    /**
     * One dialog is shared by all cells, and only selectedPosition tells it which work to delete.
     */
    private AlertDialog dialog;
    /**
     * Receives the position of a customization tap, and only when a network connection is present.
     */
    private ButtonClickListener mListener;

    public UnfinishedWorkAdapter(Context context, List<UnfinishedWorkInfoBean> list, ButtonClickListener mListener) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.mListener = mListener;
        // The dialog is built once here, and every later delete tap reuses it.
        createDialog();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private void createDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确认要取消该未完成的作品吗？");
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
                dialogInterface.dismiss();
            }
        });
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                VdsAgent.onClick(this, dialogInterface, i);
                dialogInterface.dismiss();
                deleteItem();
            }
        });
        dialog = alertDialog.create();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Implemented by the owner of the grid. buttonClick gets the adapter position of the tapped
     * cell.
     */
    public interface ButtonClickListener {
        void buttonClick(int position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        UnfinishedWorkInfoBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_unfinishedwork_gridview, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCustomizationTimeTextView.setText(bean.getUpdateDate());
        holder.mClothTextView.setText(bean.getOpusName());
        holder.mDeleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The row is remembered before the dialog opens, because the confirm callback has
                // no position of its own.
                selectedPosition = position;
                VdsAgent.showDialog(dialog);
            }
        });
        holder.customization.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a connection, the tap only shows a toast and the listener is not called.
                if (!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
                    VdsAgent.showToast(Toast.makeText(WannaApp.getInstance(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT));
                } else {
                    mListener.buttonClick(position);
                }
            }
        });

        // Pixel width of one of two columns: the screen width minus 15dp, halved. For example, on
        // a 1080px screen where 15dp converts to 45px, width = (1080 - 45) / 2 = 517, since
        // integer division truncates.
        int width = (WannaApp.getInstance().mScreenWidth - DisplayUtil.dip2px(15, WannaApp.getInstance().mScreenDensity)) /2;
        if (!CommonMethodUtils.isEmpty(bean.getPicUrl1())) {
            String url = "";
            if (!CommonMethodUtils.isEmpty(bean.getPicUrl1())) {
                // The column width is appended as a thumbnail parameter, so the picture is
                // requested at roughly one column's width.
                url = bean.getPicUrl1() + "?imageMogr2/thumbnail/" + width;
            }
            ImageXUtlsLoader.getInstence(context).display(holder.mClothImageView,
                    url, R.drawable.icon_image_default, R.drawable.icon_image_default);
        } else {
            // Without a picture URL, the work must carry order info with at least one goods item,
            // because get(0) fails on an empty goods list.
            final OrderInfoBean.Goods child = bean.getOrderInfo().getGoods().get(0);
            ArrayList<String> coverList = CustomizationStore.get().getProductComponentsUrls("F", child.getCustomization());
            holder.mClothImageView.setImageResource(R.drawable.icon_image_default);
            // Rendering happens on a separate view, not on the recycled cell. Its view index
            // records the position the render was started for.
            final WannaImageView wannaImageView = new WannaImageView(context);
            wannaImageView.setViewIndex(position);
            // The callback searches for this tag. If the cell is recycled for another position the
            // tag changes, so a late bitmap for the old position no longer lands on it.
            holder.mClothImageView.setTag(position);
            // 离屏合成图片，完成后按tag找到对应位置的ImageView再显示
            wannaImageView.addPicsBlend(coverList, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    int position = wannaImageView.getViewIndex();
                    LogUtil.v("index " + position);
                    // findViewWithTag compares with equals, so the boxed position matches the
                    // Integer tag set above. A null result means no visible cell shows that
                    // position, and the bitmap is dropped.
                    WannaImageView showView = (WannaImageView) parent.findViewWithTag(position);
                    if (showView != null) {
                        showView.setImageBitmap(bitmap);
                    }else {
                        LogUtil.v("index " + position+"view is null");
                    }
                }

                @Override
                public void onFailure() {

                }
            }, DisplayUtil.dip2px(160, WannaApp.getInstance().mScreenDensity));
        }

        // Visibility is reapplied on every bind, so a change to isEditable shows up on cells as
        // they are redrawn.
        if (isEditable) {
            holder.mDeleteImageButton.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteImageButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 删除操作
     */
    private void deleteItem() {
        // Outside edit mode, no request is sent.
        if (isEditable) {
            // Every MEMBER_ID in the endpoint template becomes the current member id, and the
            // work's opus id is appended. For example, member 42 and opus 7 give a URL with 42 in
            // place of MEMBER_ID and ending in 7.
            String url = InterfaceConstants.UNFINISHED_WORK_DELETE.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
            url += list.get(selectedPosition).getOpusId();

            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, url, "",
                    new HttpRequestCallBack<Object>(context, new LoadingDialog(context)) {
                        @Override
                        public void onSuccessed(ResponseInfo<Object> responseInfo) {
                            LogUtil.d("接口 未完成作品删除 success " + responseInfo.result);
                            new Gson();
                            // The entry is removed only after the server confirms, using
                            // selectedPosition as it stands when the response arrives.
                            list.remove(selectedPosition);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(HttpException error, String msg) {
                            LogUtil.d("接口 未完成作品删除 fail response " + error.getExceptionCode() + ", reason: " + msg);
                            // On failure the list stays unchanged and a long toast reports the
                            // error.
                            VdsAgent.showToast(Toast.makeText(context, "删除未完成作品失败", Toast.LENGTH_LONG));
                        }
                    }, 0);
        }
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Does not refresh the grid itself. Callers need notifyDataSetChanged for visible cells to
     * show or hide their delete buttons.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    static class ViewHolder {
        @BindView(R.id.customization)
        Button customization;
        @BindView(R.id.image_clothes)
        WannaImageView mClothImageView;

        @BindView(R.id.button_cloth_delete)
        ImageButton mDeleteImageButton;

        @BindView(R.id.textView_cloth_name)
        TextView mClothTextView;

        @BindView(R.id.textView_cloth_time)
        TextView mCustomizationTimeTextView;
    }

}

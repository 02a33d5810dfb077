/*
 * A centered dialog that shows one brand image, picked by looking up the key passed to the
 * constructor in a fixed map of drawable names. A tap on the close icon or outside the dialog
 * dismisses it. Everything is built in the constructor, in order: window setup, layout inflation,
 * field binding, the lookup map, then the image.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.view.shadowviewhelper.ShadowProperty;
import com.jalvevo.wanna.view.shadowviewhelper.ShadowViewHelper;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class CreateBrandDialog extends android.app.Dialog implements View.OnClickListener {

    /* 品牌详情地址 */
    private String mBrandUrl = "";
    private Context mContext;

    @BindView(R.id.dialog_create_brand_detail_iv_close)
    ImageView mIvClose;

    @BindView(R.id.dialog_create_brand_detail_iv_image)
    ImageView mIvBrandImage;

    public CreateBrandDialog(Context mCotnext, String url) {
        super(mCotnext,R.style.dialog_style);
        this.mContext = mCotnext;
        // Assigned before initViews, which uses mBrandUrl as the lookup key.
        this.mBrandUrl = url;
        initViews();
    }

    private void initViews() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogMenu);
        dialogWindow.setAttributes(lp);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_brand_detail, null);
        this.setContentView(view);
        setCanceledOnTouchOutside(true);

        // Binding must come before the listener and shadow setup below, which dereference mIvClose
        // and mIvBrandImage.
        ButterKnife.bind(this, view);
        // The map is built here because the containsKey check later in initViews reads it, and
        // show() reads it too.
        getImageMap();

        mIvClose.setOnClickListener(this);

        // One pixel value, converted from 5 dp with the app's screen density, serves as the shadow
        // offset on both axes and as the blur radius. The color is black at alpha 0x99.
        int shadow = DisplayUtil.dip2px(5.0F, WannaApp.getInstance().mScreenDensity);
        ShadowViewHelper.bindShadowHelper(new ShadowProperty()
                        .setShadowColor(0x99000000).setShadowDy(shadow)
                        .setShadowDx(shadow).setShadowRadius(shadow),
                mIvBrandImage,
                0,
                0);

        // Only the brand ids listed in mImageMap get an image. Any other url gets dismiss(), and
        // show() does nothing for it.
        if(mImageMap.containsKey(mBrandUrl)){
            String id = mImageMap.get(mBrandUrl) ;
            // The map value is a drawable name, resolved to a resource id at runtime with
            // getIdentifier in this package. A name with no matching drawable yields 0.
            mIvBrandImage.setImageResource(
                    mContext.getResources().getIdentifier(id, "drawable", mContext.getPackageName())
            );
        }else{
            this.dismiss();
        }
    }

    private Map<String ,String> mImageMap ;
    /**
     * Keys are opaque brand ids compared by exact string equality. Adding a brand means adding its
     * key here and a drawable with the mapped name.
     */
    private void getImageMap(){
        mImageMap = new HashMap<String, String>();
        mImageMap.put("8a10a439506aabbe01506ab34aac0001", "image_brand_1881");
        mImageMap.put("8a10a439504bbf7001504bc44ab10000", "image_brand_ermeneg");
        mImageMap.put("8a10a439506aabbe01506abb1a380007", "image_brand_dormuil");
        mImageMap.put("8a10a439504bbf7001504bc7a3f50004", "image_brand_loro_piana");
        mImageMap.put("8a10a4395041827001504534c7410000", "image_brand_canclini");
        mImageMap.put("8a10a439504bbf7001504bd4955e0007", "image_brand_monti");
        mImageMap.put("8a10a439506aabbe01506ab6d3500005", "image_brand_albini");
    }

    @Override
    public void show() {
        if (!mImageMap.containsKey(mBrandUrl)) {
            return;
        }
        super.show();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.dismiss();
    }
}

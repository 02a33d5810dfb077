/*
 * Shows one embroidery design from the "picture_data" extra: image, name and statement. Confirming
 * returns the same object under the same key with RESULT_OK.
 */
package com.jalvevo.wanna.activity.individualization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.utils.ImageDownloader;

/**
 * 刺绣图案详情：大图、名称和说明；"选用此图案" 把 "picture_data" 原样返回（RESULT_OK）
 */
public class PictureEmbroideryDetailActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_embroidery_detail);
        // Final so that the confirm listener can capture it.
        final EmbroideryBean.ThirdData picture = (EmbroideryBean.ThirdData) getIntent().getSerializableExtra("picture_data");
        setTitle("图案详情");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Back sets no result, so the caller gets the default cancelled result and no
                // data.
                finish();
            }
        });
        // Without the extra, the screen closes before any view is filled.
        if (picture == null) {
            finish();
            return;
        }
        ImageDownloader.getInstance(this).displayImage(picture.getDesignImage(), (ImageView) findViewById(R.id.picture_embroidery_image));
        ((TextView) findViewById(R.id.picture_embroidery_name)).setText(picture.getDesignName());
        ((TextView) findViewById(R.id.picture_embroidery_statement)).setText(picture.getDesignStatement());
        findViewById(R.id.picture_embroidery_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent data = new Intent();
                // The same object is passed back unchanged.
                data.putExtra("picture_data", picture);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}

/*
 * Home-page tab with five clothing images, each of which opens BeautifyActivity on a different
 * category. onCreateView inflates the layout, lets xUtils fill the five annotated ImageView
 * fields, then makes the fragment their shared click listener. onClick builds one Intent whose
 * extras depend on which image was tapped.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyActivity;

public class MainBeautifyFragment extends BaseFragment implements View.OnClickListener {


    @ViewInject(R.id.fragment_main_tab_beautify_suit)
    private ImageView mIvSuit;

    @ViewInject(R.id.fragment_main_tab_beautify_shrit)
    private ImageView mIvShirt;

    @ViewInject(R.id.fragment_main_tab_beautify_pants)
    private ImageView mIvPants;

    @ViewInject(R.id.fragment_main_tab_beautify_overcoat)
    private ImageView mIvOvercoat;

    @ViewInject(R.id.fragment_main_tab_beautify_vest)
    private ImageView mIvVest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab_beautify, null);
        // Injection must run before initListener; until it does, the five fields are null and
        // setOnClickListener would throw a NullPointerException.
        ViewUtils.inject(this, view);
        initListener();
        return view;
    }

    private void initListener() {
        mIvSuit.setOnClickListener(this);
        mIvShirt.setOnClickListener(this);
        mIvPants.setOnClickListener(this);
        mIvOvercoat.setOnClickListener(this);
        mIvVest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Intent is built before the switch, so a click from a view id that no case matches
        // still starts BeautifyActivity, only without extras.
        Intent intent = new Intent(mContext, BeautifyActivity.class);
        switch (v.getId()) {
            // Every case sends the same typeId string and differs only in category_position: shirt
            // sends 1, suit 2, vest 3, pants 4 and overcoat 5.
            case R.id.fragment_main_tab_beautify_suit:
                // 链接到 套装
                intent.putExtra("typeId", "3");
                intent.putExtra("category_position", 2);
                break;
            case R.id.fragment_main_tab_beautify_shrit:
                // 链接到 衬衫
                intent.putExtra("typeId", "3");
                intent.putExtra("category_position", 1);
                break;
            case R.id.fragment_main_tab_beautify_pants:
                // 链接到 裤子
                intent.putExtra("typeId", "3");
                intent.putExtra("category_position", 4);
                break;
            case R.id.fragment_main_tab_beautify_vest:
                // 链接到 马甲
                intent.putExtra("typeId", "3");
                intent.putExtra("category_position", 3);
                break;
            case R.id.fragment_main_tab_beautify_overcoat:
                // 链接到 大衣
                intent.putExtra("typeId", "3");
                intent.putExtra("category_position", 5);
                break;
        }
        startActivity(intent);
    }

}

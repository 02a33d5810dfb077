/*
 * Shows a two-page collection screen. Page 0 holds a MyClothesFragment and page 1 a
 * WorthBuyRecommendFragment, and the user switches between them by swiping the ViewPager or by
 * tapping the radio buttons. The radio group listener moves the pager and shows or hides the title
 * bar's right action, while the pager listener recolours and checks the matching button, so the
 * two stay in step. The right action toggles statePosition between 0 and 1 and passes the edit
 * flag to the clothes fragment's adapter.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.fragment.collection.MyClothesFragment;
import com.jalvevo.wanna.fragment.homePage.WorthBuyRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends TitleBarActivity {

    @BindView(R.id.collection_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.collection_viewpager)
    ViewPager pager;
    @BindView(R.id.collection_radiobtn_article)
    RadioButton articleBtn;
    @BindView(R.id.collection_radiobtn_cloth)
    RadioButton clothBtn;
    /**
     * Labels for the title bar's right text, indexed by statePosition. Index 1 is the state in
     * which the clothes list is editable.
     */
    private static String[] STATES = {"编辑", "完成"};
    private int statePosition = 0;
    private boolean isEditable = false;
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle(getString(R.string.title_activity_collection));
        setRightText(STATES[statePosition]);
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 0 to 1 and back again. From 1, the increment gives 2, and 2 % 2 gives 0.
                statePosition++;
                statePosition %= STATES.length;
                // The label and the adapter flag both follow statePosition. Index 0 of
                // fragmentList must be the clothes fragment, or the casts below fail.
                setRightText(STATES[statePosition]);
                ((MyClothesFragment) fragmentList.get(0)).getAdapter().setEidtable(statePosition == 1);
                ((MyClothesFragment) fragmentList.get(0)).getAdapter().notifyDataSetChanged();
            }
        });
        // Filled here, before setAdapter, because the adapter's count and items read this list
        // directly. Its order fixes the page order.
        fragmentList = new ArrayList<>();
        fragmentList.add(new MyClothesFragment());
        fragmentList.add(WorthBuyRecommendFragment.instance(1));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.collection_radiobtn_article:
                        // The articles page hides and disables the right action, so editing can be
                        // toggled only while the clothes page is shown.
                        setRightVisibility(View.INVISIBLE);
                        setOnRightEnable(false);
                        pager.setCurrentItem(1);
                        break;
                    case R.id.collection_radiobtn_cloth:
                        setRightVisibility(View.VISIBLE);
                        setOnRightEnable(true);
                        pager.setCurrentItem(0);
                        break;
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                articleBtn.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                clothBtn.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                // Takes the group's child at the page index, so the child order must match the
                // page order, with cloth first. Checking the button re-enters the checked-change
                // listener, which sets the page that is already showing.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                radioButton.setTextColor(ContextCompat.getColor(mContext, R.color.dark_golden));
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        pager.setCurrentItem(0);
    }

    /**
     * The count goes in parentheses after the label, so 3 gives "(3)". The value is not checked.
     */
    public void setArticleCount(int count) {
        articleBtn.setText("好文 (" + count + ")");
    }

    public void setClothesCount(int count) {
        clothBtn.setText("好货 (" + count + ")");
    }

}

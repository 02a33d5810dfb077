/*
 * Fills the screen with a ShowByClassesFragment. The three search strings from the launching
 * intent are copied under the same keys into the fragment's arguments, and the fragment replaces
 * android.R.id.content. A missing extra is passed on as null.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.fragment.homePage.ShowByClassesFragment;

//显示商品分类
public class ShowByClassActivity extends BaseActivity {

    private ShowByClassesFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_by_class);
        // The fragment reads its arguments under these exact key spellings.
        String searchingCategoty = getIntent().getStringExtra("searchingCategoty");
        String searchingCondition = getIntent().getStringExtra("searchingCondition");
        String searchingIsSuit = getIntent().getStringExtra("searchingIsSuit");
        Bundle args = new Bundle();
        args.putString("searchingCategoty",searchingCategoty);
        args.putString("searchingCondition",searchingCondition);
        args.putString("searchingIsSuit",searchingIsSuit);
        fragment = new ShowByClassesFragment();
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content,fragment);
        // Unlike commit, this does not throw if the activity state was already saved, but the
        // change may be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }
}

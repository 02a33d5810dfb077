/*
 * Shows the shopping-cart fragment full screen in activity_shopping_cart_frame, built with the
 * flag true.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.fragment.homePage.ShoppingCartFragment;

/**
 * 购物车页：承载首页购物车 tab 的 ShoppingCartFragment（带返回按钮）
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, rather than add, leaves a single fragment in the frame, and the commit is
        // allowed to go through even after state is saved.
        fragmentTransaction.replace(R.id.activity_shopping_cart_frame, new ShoppingCartFragment(true));
        fragmentTransaction.commitAllowingStateLoss();
    }
}

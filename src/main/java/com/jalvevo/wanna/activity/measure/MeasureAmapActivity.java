/*
 * Declares an empty BaseActivity subclass, named as the class in the address list's result intent.
 */
package com.jalvevo.wanna.activity.measure;

import com.jalvevo.wanna.BaseActivity;

public class MeasureAmapActivity extends BaseActivity {
}

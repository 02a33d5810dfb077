/*
 * Screen that edits the logged-in member's gender, height, weight and birthday and submits them.
 * onCreate fills four value TextViews from UserAccountStore, then creates one popup per field
 * seeded with that text. Tapping a row shows its popup, and the popup's callback writes the chosen
 * value back into the TextView. Saving reads the TextViews, strips the unit suffixes and hands the
 * values to UserAccountActionsCreator, and the result returns through the Dispatcher to onEvent.
 * The TextViews are the only state shared by display, popups and saving.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.PersonalMaterialPopupWindow;
import com.jalvevo.wanna.view.PopupWindowBirthday;

/**
 * @ClassName PersonalMaterialActivity
 * @Description 个人信息
 */
@Instrumented
public class PersonalMaterialActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * 性别
     */
    @BindView(R.id.sex_item)
    LinearLayout sex;

    /**
     * 身高
     */
    @BindView(R.id.height_item)
    LinearLayout height;

    /**
     * 体重
     */
    @BindView(R.id.weight_item)
    LinearLayout weight;

    /**
     * 生日
     */
    @BindView(R.id.birthday_item)
    LinearLayout birthday;

    /**
     * The four TextViews below hold the current values: popups write into them and saveInfo reads
     * them back, so edits live only here until saved.
     */
    @BindView(R.id.sex)
    TextView sex_tv;

    @BindView(R.id.weight)
    TextView weight_tv;

    @BindView(R.id.height)
    TextView height_tv;

    @BindView(R.id.birthday)
    TextView birthday_tv;

    /**
     * 性别选择PopupWindow
     */
    private PersonalMaterialPopupWindow sexPop;

    /**
     * 身高选择PopupWindow
     */
    private PersonalMaterialPopupWindow heightPop;

    /**
     * 体重选择PopupWindow
     */
    private PersonalMaterialPopupWindow weightPop;

    /**
     * 生日选择PopupWindow
     */
    private PopupWindowBirthday birthdayPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_material);

        // Both title bar buttons route to onClick, where the left one closes the screen and the
        // right one, labelled save, calls saveInfo.
        setOnLeftClickListener(this);
        setOnRightClickListener(this);
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("保存");
        setTitle("编辑个性化资料");
        setNeedBackGesture(true);
        // Registering this activity is what lets onEvent receive the edit result; UserAccountStore
        // is registered on the same Dispatcher.
        Dispatcher.get().register(this);
        Dispatcher.get().register(UserAccountStore.get());

        sex.setOnClickListener(this);
        height.setOnClickListener(this);
        weight.setOnClickListener(this);
        birthday.setOnClickListener(this);

        // initValue must run before initPopwindow, because each popup is seeded with the TextView
        // text at creation; in the other order the popups would open without the stored values.
        initValue();

        initPopwindow();
    }

    /**
     * <method>initValue</method>
     * <p>初始化视图数据</p>
     */
    private void initValue() {
        // Without login info the TextViews keep their layout defaults. Weight and height get a
        // unit suffix only when non-empty, so a weight of 60 shows as 60kg, and saveInfo strips
        // these suffixes again.
        if (UserAccountStore.get().getmLoginInfo() != null) {
            sex_tv.setText(UserAccountStore.get().getMemberGender());
            if (!CommonMethodUtils.isEmpty(UserAccountStore.get().getMemberWeight())) {
                weight_tv.setText(UserAccountStore.get().getMemberWeight() + "kg");
            }
            if (!CommonMethodUtils.isEmpty(UserAccountStore.get().getMemberHeight())) {
                height_tv.setText(UserAccountStore.get().getMemberHeight() + "cm");
            }
            birthday_tv.setText(UserAccountStore.get().getMemberDob());
        }
    }

    private void initPopwindow() {
        // Each popup is built once and reused, and setValue passes the current text as its initial
        // selection. A background together with focusable lets an Android PopupWindow close on an
        // outside touch or the back key.
        sexPop = new PersonalMaterialPopupWindow(PersonalMaterialActivity.this, 7, "sex_data.xml");
        sexPop.setValue(sex_tv.getText().toString());
        sexPop.setFocusable(true);
        sexPop.setBackgroundDrawable(new BitmapDrawable());
        // The callback only replaces the displayed text; nothing is sent until the save button is
        // pressed.
        sexPop.setCallback(new PersonalMaterialPopupWindow.Callback() {
            @Override
            public void setValue(String value) {
                sex_tv.setText(value);
            }
        });

        heightPop = new PersonalMaterialPopupWindow(PersonalMaterialActivity.this, 7, "height_data.xml");
        heightPop.setValue(height_tv.getText().toString());
        heightPop.setFocusable(true);
        heightPop.setBackgroundDrawable(new BitmapDrawable());
        heightPop.setCallback(new PersonalMaterialPopupWindow.Callback() {
            @Override
            public void setValue(String value) {
                height_tv.setText(value);
            }
        });

        weightPop = new PersonalMaterialPopupWindow(PersonalMaterialActivity.this, 7, "weight_data.xml");
        weightPop.setValue(weight_tv.getText().toString());
        weightPop.setFocusable(true);
        weightPop.setBackgroundDrawable(new BitmapDrawable());
        weightPop.setCallback(new PersonalMaterialPopupWindow.Callback() {
            @Override
            public void setValue(String value) {
                weight_tv.setText(value);
            }
        });

        // The birthday popup uses its own class and takes no data file, but follows the same
        // seed-and-callback pattern.
        birthdayPop = new PopupWindowBirthday(PersonalMaterialActivity.this, 7);
        birthdayPop.setValue(birthday_tv.getText().toString());
        birthdayPop.setFocusable(true);
        birthdayPop.setBackgroundDrawable(new BitmapDrawable());
        birthdayPop.setCallback(new PopupWindowBirthday.Callback() {
            @Override
            public void setValue(String value) {
                birthday_tv.setText(value);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                PersonalMaterialActivity.this.finish();
                break;
            case R.id.actionbar_layout_right:
                saveInfo();
                break;
            case R.id.sex_item:
                // All four popups are shown against the same R.id.select_view anchor, at
                // Gravity.BOTTOM with zero x and y offsets.
                VdsAgent.showAtLocation((PopupWindow) sexPop, findViewById(R.id.select_view), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.height_item:
                VdsAgent.showAtLocation((PopupWindow) heightPop, findViewById(R.id.select_view), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.weight_item:
                VdsAgent.showAtLocation((PopupWindow) weightPop, findViewById(R.id.select_view), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.birthday_item:
                VdsAgent.showAtLocation((PopupWindow) birthdayPop, findViewById(R.id.select_view), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * <method>saveInfo</method>
     * <p>保存修改资料</p>
     */
    private void saveInfo() {
        // Without a member token the method returns silently, so the screen stays open and no
        // message appears.
        if (CommonMethodUtils.isMemberTokenEmpty()) {
            return;
        }
        String memberGender = sex_tv.getText().toString();

        String height = height_tv.getText().toString();
        // A non-empty height must contain a 'c'. Everything before the first one is kept, so 175cm
        // becomes 175, and empty text is sent as an empty string.
        if (!CommonMethodUtils.isEmpty(height)) {
            height = height.substring(0, height.indexOf("c"));
        } else {
            height = "";
        }

        String weight = weight_tv.getText().toString();
        // Weight likewise keeps the part before the first 'k', so 60kg becomes 60.
        if (!CommonMethodUtils.isEmpty(weight)) {
            weight = weight.substring(0, weight.indexOf("k"));
        } else {
            weight = "";
        }

        String birth = birthday_tv.getText().toString();

        // Gender and birthday go out exactly as displayed. The outcome arrives later in onEvent,
        // not as a return value.
        UserAccountActionsCreator.get().userEditModify(memberGender, height, weight, birth);
    }

    /**
     * <method>onEvent</method>
     * <p>修改个人信息的回调</p>
     *
     * @param action 修改个人信息的状态
     */
    public void onEvent(UserAccountStore.UserAccountChange action) {
        // Success shows a toast and closes the screen. Failure only shows a toast and leaves the
        // edits in place, so save can be pressed again. Other event types are ignored.
        switch (action.getEvent()) {
            case UserAccountStore.UserAccountChange.USER_EDIT_MODIFY_SUCCESS:
                showToast("信息修改成功");
                PersonalMaterialActivity.this.finish();
                break;
            case UserAccountStore.UserAccountChange.USER_EDIT_MODIFY_FAILED:
                showToast("信息修改失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        Dispatcher.get().unregister(this);
    }

}

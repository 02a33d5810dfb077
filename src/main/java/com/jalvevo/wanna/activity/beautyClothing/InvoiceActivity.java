/*
 * Screen for choosing and filling in an invoice title, returning the result to the activity that
 * started it. initView reads an optional invoice bean from the intent, defaulting to type "2", and
 * pre-fills either the normal-invoice or the tax-invoice form. It then registers listeners that
 * keep the two title checkboxes mutually exclusive and switch panels with the radio group. Tapping
 * the right title-bar action validates the visible form and writes its values into the same bean.
 * It then returns the bean and a type label with RESULT_OK; the left action just finishes.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.InvoiceTitleBean;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;

/**
 * Serves as the click listener for both title-bar sides, and onClick tells them apart by view id.
 */
@Instrumented
public class InvoiceActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * The bound view fields are package-private so InvoiceActivity$$ViewBinder can assign them;
     * they are null until that binder has run.
     */
    @BindView(R.id.radio_group_invoice)
    RadioGroup radio_group_invoice;
    @BindView(R.id.ll_invoice_normal)
    LinearLayout ll_invoice_normal;
    @BindView(R.id.ll_invoice_tax)
    LinearLayout ll_invoice_tax;
    @BindView(R.id.checkbox_company_name)
    CheckBox checkbox_company_name;
    @BindView(R.id.checkbox_personal_name)
    CheckBox checkbox_personal_name;
    @BindView(R.id.edt_personal_name)
    EditText edt_personal_name;
    @BindView(R.id.edt_company_name)
    EditText edt_company_name;
    @BindView(R.id.text_company_name)
    TextView text_company_name;
    @BindView(R.id.text_personal_name)
    TextView text_personal_name;
    @BindView(R.id.edt_texter_no)
    EditText edt_texter_no;
    @BindView(R.id.tv_texter_no)
    TextView tv_texter_no;
    @BindView(R.id.edt_tax_company_name)
    EditText edt_tax_company_name;
    @BindView(R.id.edt_tax_texter_no)
    EditText edt_tax_texter_no;
    @BindView(R.id.edt_tax_address)
    EditText edt_tax_address;
    @BindView(R.id.edt_tax_phone)
    EditText edt_tax_phone;
    @BindView(R.id.edt_tax_bank)
    EditText edt_tax_bank;
    @BindView(R.id.edt_tax_account)
    EditText edt_tax_account;
    @BindView(R.id.ll_texter_no)
    LinearLayout ll_texter_no;

    /**
     * Non-null once initView returns; edited in place by onClick and sent back as the result, so
     * onClick depends on initView having run first.
     */
    private InvoiceTitleBean invoiceTitle;
    /**
     * Display label sent back with the result. It is set only by the complete action and stays
     * empty otherwise.
     */
    private String invoice_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // initView touches the bound view fields, so it must run after the layout has been set.
        initView();

    }

    private void initView() {
        setTitle("发票类型");
        // Both title-bar sides route to this activity's onClick, which switches on the clicked
        // view's id.
        setOnLeftClickListener(this);
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("完成");
        setOnRightClickListener(this);

        // The extra is optional; when it is absent, or present but null, the null check below
        // supplies a fresh bean.
        if (getIntent().hasExtra("invoice")) {
            invoiceTitle = (InvoiceTitleBean) getIntent().getSerializableExtra("invoice");
        }

        if (invoiceTitle == null) {
            invoiceTitle = new InvoiceTitleBean();
            // A new bean defaults to type "2", the normal invoice, so the radio group and the
            // complete action start from that type.
            invoiceTitle.setInvoiceType("2");
        }
        if ("2".equals(invoiceTitle.getInvoiceType())) {//普通发票
            // This check happens before the radio group listener is registered further down, so no
            // listener fires here. For type "2" the panel visibility therefore comes from the
            // layout as inflated.
            radio_group_invoice.check(R.id.rb_invoice_normal);
            if (!TextUtils.isEmpty(invoiceTitle.getCompanyName())) {
                // The checkbox listeners are not registered yet either, so this block repeats the
                // company-branch state changes by hand instead of relying on setChecked to trigger
                // them.
                checkbox_company_name.setChecked(true);
                ll_texter_no.setVisibility(View.VISIBLE);
                checkbox_personal_name.setChecked(false);
                edt_company_name.setPadding(DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
                edt_personal_name.setText("");
                edt_personal_name.setEnabled(false);
                text_personal_name.setTextColor(getResources().getColor(R.color.light_gray));
                text_company_name.setTextColor(getResources().getColor(R.color.black));
                edt_company_name.setEnabled(true);
                edt_company_name.setText(invoiceTitle.getCompanyName());
                edt_texter_no.setText(invoiceTitle.getTaxerIdNo());
            } else if (!TextUtils.isEmpty(invoiceTitle.getTaxerName())) {
            }
        } else if ("0".equals(invoiceTitle.getInvoiceType())) {//增值税发票
            radio_group_invoice.check(R.id.rb_invoice_tax);
            // The panel swap is done inline for the same reason: check above fired no listener.
            // The guard skips the work if the tax panel is already showing.
            if (ll_invoice_tax.getVisibility() != View.VISIBLE) {
                ll_invoice_tax.setVisibility(View.VISIBLE);
                ll_invoice_normal.setVisibility(View.GONE);
                ((RadioButton) radio_group_invoice.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));
                ((RadioButton) radio_group_invoice.getChildAt(0)).setTextColor(getResources().getColor(R.color.light_gray));
            }
            // All six tax fields are filled straight from the bean, whatever the bean holds for
            // each.
            edt_tax_company_name.setText(invoiceTitle.getCompanyName());
            edt_tax_texter_no.setText(invoiceTitle.getTaxerIdNo());
            edt_tax_bank.setText(invoiceTitle.getAccountBank());
            edt_tax_account.setText(invoiceTitle.getAccountNo());
            edt_tax_address.setText(invoiceTitle.getAddress());
            edt_tax_phone.setText(invoiceTitle.getPhoneNo());
        }

        //选择发票抬头类型
        checkbox_company_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Reacts only when this checkbox becomes checked. Unchecking does nothing, so the pair
            // acts as exclusive: checking one unchecks the other, and that listener receives false
            // and returns.
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    ll_texter_no.setVisibility(View.VISIBLE);
                    // This setChecked(false) fires the personal listener with false, which leaves
                    // the fields set below untouched.
                    checkbox_personal_name.setChecked(false);
                    edt_texter_no.setEnabled(true);
                    // Both edits get a 10dp left padding, converted to pixels with the app's
                    // stored screen density.
                    edt_texter_no.setPadding(DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
                    edt_company_name.setPadding(DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
                    edt_personal_name.setText("");
                    edt_company_name.requestFocus();
                    edt_personal_name.setEnabled(false);
                    text_personal_name.setTextColor(getResources().getColor(R.color.light_gray));
                    text_company_name.setTextColor(getResources().getColor(R.color.black));
                    edt_company_name.setEnabled(true);
                }
            }
        });

        checkbox_personal_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Personal mode hides the taxpayer-number row and clears and disables the company and
            // number inputs. onClick then ignores them and writes a fixed personal name.
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    ll_texter_no.setVisibility(View.GONE);
                    checkbox_company_name.setChecked(false);
                    edt_company_name.setEnabled(false);
                    edt_personal_name.setEnabled(false);
                    edt_personal_name.setPadding(DisplayUtil.dip2px(10, WannaApp.getInstance().mScreenDensity), 0, 0, 0);
                    text_company_name.setTextColor(getResources().getColor(R.color.light_gray));
                    text_personal_name.setTextColor(getResources().getColor(R.color.black));
                    edt_company_name.setText("");
                    edt_texter_no.setEnabled(false);
                    edt_texter_no.setText("");
                }
            }
        });
        // The text colors are swapped by child index, which assumes child 0 is the normal button
        // and child 1 the tax button. Reordering the group's children would invert the
        // highlighting.
        radio_group_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                switch (checkedId) {
                    case R.id.rb_invoice_normal:

                        // The guard makes a repeat selection of the already-visible panel a no-op.
                        if (ll_invoice_normal.getVisibility() != View.VISIBLE) {
                            ll_invoice_normal.setVisibility(View.VISIBLE);
                            ll_invoice_tax.setVisibility(View.GONE);
                            ((RadioButton) group.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                            ((RadioButton) group.getChildAt(1)).setTextColor(getResources().getColor(R.color.light_gray));
                        }
                        break;

                    case R.id.rb_invoice_tax:

                        if (ll_invoice_tax.getVisibility() != View.VISIBLE) {
                            ll_invoice_tax.setVisibility(View.VISIBLE);
                            ll_invoice_normal.setVisibility(View.GONE);
                            ((RadioButton) group.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));
                            ((RadioButton) group.getChildAt(0)).setTextColor(getResources().getColor(R.color.light_gray));
                        }
                        break;
                }
            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Built for every click but used only by the complete action.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                // finish() runs with no setResult call, so the caller receives the default
                // cancelled result and the bean is not returned.
                finish();
                break;
            case R.id.actionbar_layout_right:
                // Any checked id other than the normal button goes to the tax branch, including
                // none at all (-1). That happens when the incoming bean's type was neither "2" nor
                // "0".
                if (radio_group_invoice.getCheckedRadioButtonId() == R.id.rb_invoice_normal) {
                    LogUtil.d("需要发票---------普通发票");
                    invoiceTitle.setInvoiceType("2");
                    invoice_type = "普通发票";
                    // Personal takes precedence over company. If neither box is checked, only the
                    // type and label are set and no field is validated.
                    if (checkbox_personal_name.isChecked()) {
                        invoiceTitle.setTaxerName("个人");
                        invoiceTitle.setCompanyName("");
                    } else if (checkbox_company_name.isChecked()) {
                        // Emptiness is tested on trimmed text, but the untrimmed text is stored.
                        // So "   " is rejected, while " Acme " passes and is saved with its
                        // spaces.
                        if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_company_name).toString().trim())) {
                            showToast("请输入单位名称!");
                            return;
                        }
                        // The company name is written before the number check. If that check
                        // fails, the bean keeps the new name but no result is set, and a later
                        // successful tap overwrites it.
                        invoiceTitle.setCompanyName(VdsAgent.trackEditTextSilent(edt_company_name).toString());
                        invoiceTitle.setTaxerName("");
                        if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_texter_no).toString().trim())) {
                            showToast("请输入纳税人识别号!");
                            return;
                        }
                        invoiceTitle.setTaxerIdNo(VdsAgent.trackEditTextSilent(edt_texter_no).toString());
                    }

                } else {
                    LogUtil.d("需要发票---------增值税发票");
                    // The type is set before validation, so a failed attempt still leaves the bean
                    // marked as type "0".
                    invoiceTitle.setInvoiceType("0");
                    invoice_type = "增值税发票";
                    // The fields are checked in display order. The first empty one shows a single
                    // toast and returns, and the activity stays open.
                    if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_company_name).toString().trim())) {
                        showToast("请输入单位名称!");
                        return;
                    } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_texter_no).toString().trim())) {
                        showToast("请输入纳税人识别号!");
                        return;
                    } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_address).toString().trim())) {
                        showToast("请输入地址!");
                        return;
                    } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_phone).toString().trim())) {
                        showToast("请输入电话!");
                        return;
                    } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_bank).toString().trim())) {
                        showToast("请输入开户行!");
                        return;
                    } else if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edt_tax_account).toString().trim())) {
                        showToast("请输入账号!");
                        return;
                    }
                    // All six values are copied only after every check has passed, again
                    // untrimmed.
                    invoiceTitle.setCompanyName(VdsAgent.trackEditTextSilent(edt_tax_company_name).toString());
                    invoiceTitle.setTaxerIdNo(VdsAgent.trackEditTextSilent(edt_tax_texter_no).toString());
                    invoiceTitle.setAccountBank(VdsAgent.trackEditTextSilent(edt_tax_bank).toString());
                    invoiceTitle.setAccountNo(VdsAgent.trackEditTextSilent(edt_tax_account).toString());
                    invoiceTitle.setAddress(VdsAgent.trackEditTextSilent(edt_tax_address).toString());
                    invoiceTitle.setPhoneNo(VdsAgent.trackEditTextSilent(edt_tax_phone).toString());
                }
                // The bean goes back under the same "invoice" key that initView reads, so its
                // result can be passed into this screen again to pre-fill it.
                mIntent.putExtra("invoice", invoiceTitle);
                mIntent.putExtra("invoice_type", invoice_type);
                setResult(RESULT_OK, mIntent);
                finish();

                break;
        }
    }
}

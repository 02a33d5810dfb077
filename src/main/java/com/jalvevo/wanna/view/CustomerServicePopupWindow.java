/*
 * A full-width popup holding a call button and a cancel button, both routed to the one onClick
 * that dispatches on view id. Call only shows a long toast, and cancel closes the popup. Layout,
 * sizing, focus, animation and background are all set in the constructor, so callers only need to
 * show it.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

/**
 * 联系客服窗口
 */
@Instrumented
public class CustomerServicePopupWindow extends PopupWindow implements View.OnClickListener {

	private Button btn_call, btn_cancel;  
    private View view;  

    private Context context ;
    
    public CustomerServicePopupWindow(Context context){  
        this.context = context ;
        
        // Inflated with no parent, so the popup's own width and height settings below decide its
        // size.
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        view = inflater.inflate(R.layout.customers_service, null);  
        btn_call = (Button) view.findViewById(R.id.btn_customer_service_call);
        btn_cancel = (Button) view.findViewById(R.id.btn_customer_service_cancel);  

        btn_call.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        
        // 设置弹出窗体的View  
        this.setContentView(view);  
        // 设置弹出窗体的宽  
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
        // 设置弹出窗体的高  
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        // 设置弹出窗体可点击  
        this.setFocusable(true);  
        // 设置弹出窗体动画效果  
        this.setAnimationStyle(R.style.popupStyle);  
        // 实例化一个透明的ColorDrawable  
        ColorDrawable dw = new ColorDrawable();  
        // 设置弹出窗体的背景  
        this.setBackgroundDrawable(dw);  
        // Together with the background drawable set above, this lets a touch outside the popup
        // close it.
        this.setOutsideTouchable(true);  
        this.update();  
  
    }  

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.btn_customer_service_call:
			Toast toast = Toast.makeText(context, "联系客服", Toast.LENGTH_LONG);
			// makeText returns a Toast, so this check is false and the toast is shown through
			// VdsAgent.showToast.
			if (!(toast instanceof Toast)) {
				toast.show();
				break;
			}
			VdsAgent.showToast(toast);
			break;
			
		case R.id.btn_customer_service_cancel:
			this.dismiss();
			break ;
		default:
			break;
		}
	}
	
}

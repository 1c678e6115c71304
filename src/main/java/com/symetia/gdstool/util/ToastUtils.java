/*
 * Shows on-screen messages through one Toast kept in a static field and reused across calls; the
 * first call creates it with the given context and the stored duration, and later calls only swap
 * its text and gravity before showing it.
 */
package com.symetia.gdstool.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
	private static  ToastUtils mToastUtils;
	private static Toast mToast;
	private static int duration;
	
	public static ToastUtils getInstance(){
		if (mToastUtils==null) {
			mToastUtils = new ToastUtils();
		}
		return mToastUtils;
	}
	
	public void setDuration(int i){
		duration = i;
	}
	
	public void showToast(Context context,String string){
		showToast(context, string, Gravity.BOTTOM);
	}
	
	public void showToast(Context context,String string,int gravity){
		
		initToast(context, string);
		mToast.setGravity(gravity, 0, 0);
		mToast.show();
	}
	
	private void initToast(Context context,String string){
		
		if (mToast==null) {
			// The duration is read only here, so a setDuration call after the Toast exists has no
			// effect on it.
			mToast = Toast.makeText(context, string, duration);
		}else {
			mToast.setText(string);
		}
		
	}
}

/*
 * Builds a popup from the add_popup_dialog layout that wraps its content in width, is two thirds
 * of the screen height, and uses a transparent background and the AnimationPreview animation;
 * showPopupWindow toggles it between shown and dismissed.
 */
package com.prirotor.mdvr.direct.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prirotor.mdvr.direct.R;

public class AddPopWindow extends PopupWindow {

	private View conentView;

	@SuppressWarnings("deprecation")
	public AddPopWindow(final Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout's root parameters are not applied; the size
		// set on the window below decides its width and height.
		conentView = inflater.inflate(R.layout.add_popup_dialog, null);
		// Height is in pixels; h / 1.5 is computed as a double and then truncated, so a
		// 1920-pixel-tall display gives a 1280-pixel popup.
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight((int) (h / 1.5));
		// 刷新弹出窗体状态
		this.update();

		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new ColorDrawable(0));

		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);
	}

	/**
	 * 显示或关闭popupWindow
	 */
	public void showPopupWindow(View parent) {
		// Each call flips the state: if the popup is hidden it shows at the bottom, with a y
		// offset of the parent's height plus 20 counted up from the bottom edge.
		if (!this.isShowing()) {
			// 在底部显示popupwindow
			 this.showAtLocation(parent,Gravity.BOTTOM, 0,parent.getHeight() + 20);
		} else {
			// A call while the popup is showing closes it, so one button can both open and close
			// it.
			this.dismiss();
		}
	}
}

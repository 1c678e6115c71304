/*
 * A Dialog that lets an OutClickListener intercept touches outside its window. onTouchEvent first
 * checks whether the touch lands outside the decor view, allowing a window touch-slop margin, or
 * carries the outside action code. If the listener returns true, the touch is consumed; otherwise
 * Dialog's own handling runs, which may cancel the dialog when canceled-on-touch-outside is set.
 */
package com.prirotor.mdvr.direct.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * 自定义可以点击空白背景的dialog
 */
public class OutClickDialog extends Dialog {

	private boolean mCancelable;
	private OutClickListener mOutClickListener;

	public OutClickDialog(Context context) {
		super(context);
	}

	public OutClickDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	protected OutClickDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
		super.onProvideKeyboardShortcuts(data, menu, deviceId);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		super.onPointerCaptureChanged(hasCapture);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
		mCancelable = cancel;
	}

	public void setOutClickListener(OutClickListener listener) {
		mOutClickListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isShowing()) {
			// This check applies only while the dialog is showing; touches that arrive after
			// dismissal go straight to the default handling.
			if (isOutOfBounds(getContext(), event) || (event.getAction() == 0x4)) {
				//触摸到对话框外面事件以后，onOutClick()返回结果为true,则拦截，否则不拦截
				if (mOutClickListener != null && mOutClickListener.onOutClick()) {
					return true;
				}
			}
		}

		return super.onTouchEvent(event);
	}

	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		// Coordinates are relative to the window, and slop widens the bounds on every side. With
		// slop 16 and a decor width of 600, x=-10 counts as inside, while x=-20 and x=617 count as
		// outside.
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	public interface OutClickListener {
		boolean onOutClick();
	}
}

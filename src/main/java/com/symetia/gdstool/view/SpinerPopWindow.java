/*
 * Pop-up list that inflates spiner_window_layout and closes itself when an entry is clicked, then
 * passes the clicked position to the item listener. The adapter and listener are set after
 * construction, through setAdatper and setItemListener.
 */
package com.symetia.gdstool.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prirotor.mdvr.direct.databinding.SpinerWindowLayoutBinding;

/**
 * Drop-down list shown under a text field (spiner_window_layout): picking an entry closes it and
 * tells the item listener the entry's position.
 */
public class SpinerPopWindow extends PopupWindow {

	private final SpinerWindowLayoutBinding mBinding;
	private SpinerAdapter.IOnItemSelectListener mItemSelectListener;

	public SpinerPopWindow(Context context) {
		super(context);
		mBinding = SpinerWindowLayoutBinding.inflate(LayoutInflater.from(context));
		setContentView(mBinding.getRoot());
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable, so a tap outside or the back key closes the window; the
		// fully transparent background leaves the list's own look unchanged.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		// The window is dismissed before the listener runs; with no listener set, a click only
		// closes the list.
		mBinding.listview.setOnItemClickListener((parent, view, pos, id) -> {
			dismiss();
			if (mItemSelectListener != null) {
				mItemSelectListener.onItemClick(pos);
			}
		});
	}

	public void setItemListener(SpinerAdapter.IOnItemSelectListener listener) {
		mItemSelectListener = listener;
	}

	public void setAdatper(SpinerAdapter adapter) {
		mBinding.listview.setAdapter(adapter);
	}
}

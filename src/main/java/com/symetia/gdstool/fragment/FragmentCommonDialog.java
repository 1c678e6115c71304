/*
 * Builds a centred dialog with an optional title, a content text and an OK/Cancel pair, configured
 * through setters before it is shown. onCreateDialog reads the stored title, content and
 * visibility flags once, inflates the layout into a styled Dialog, and sizes the window to half
 * the display in each direction. Setter calls made after that do not change a dialog that is
 * already built. Clicks on the two text buttons call the matching listener and then dismiss, and
 * the remaining lifecycle overrides only log before delegating to the base class.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public class FragmentCommonDialog extends DialogFragment implements View.OnClickListener{
	private static final boolean DEBUG = true;
	private static final String TAG = "FragmentCommonDialog";
	private onOkListener mOnOKListener;
	private onCancelListener mOnCancelListener;
	private String mTitle;
	private String mContent;
	private TextView mCommonTitleTextView;
	private TextView mCommonContentTextView;
	/**
	 * Both flags default to true, so the title and the button row show unless the caller hides
	 * them before the dialog is created.
	 */
	private boolean isVisibleTitle = true;
	private boolean isVisibleBtn = true;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG,"onCreate()");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(TAG,"onCreateView()");
		// Returns the base result, so the dialog's content remains the view set in onCreateDialog.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Log.d(TAG,"onCreateDialog()");
		final Dialog dialog = new Dialog(getActivity(), R.style.DateTimeDialogStyle);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The layout is inflated without a parent because it is attached through setContentView;
		// the window size set below governs the dialog's dimensions.
		View v = inflater.inflate(R.layout.common_dialog, null);

		View title = v.findViewById(R.id.common_title_layout);
		// GONE rather than INVISIBLE, so a hidden title row takes up no space.
		title.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
		mCommonTitleTextView = (TextView) v.findViewById(R.id.common_title);
		// A null title keeps whatever text the layout itself defines; the same applies to the
		// content below.
		if (mTitle != null) 
			mCommonTitleTextView.setText(mTitle);
		
		mCommonContentTextView = (TextView) v.findViewById(R.id.common_content);
		if (mContent != null)
			mCommonContentTextView.setText(mContent);
		
		View btnLayout = v.findViewById(R.id.common_btn_layout);
		btnLayout.setVisibility(isVisibleBtn ? View.VISIBLE : View.GONE);
		// Both text buttons route to onClick, which tells them apart by view id.
		v.findViewById(R.id.common_ok_tv).setOnClickListener(this);
		v.findViewById(R.id.common_cancel_tv).setOnClickListener(this);
		// common_dialog shows the main dialogs' buttons; here only this tool's own pair shows.
		v.findViewById(R.id.common_ok_tv).setVisibility(View.VISIBLE);
		v.findViewById(R.id.common_cancel_tv).setVisibility(View.VISIBLE);
		v.findViewById(R.id.common_ok_btn).setVisibility(View.GONE);
		v.findViewById(R.id.common_cancel_btn).setVisibility(View.GONE);
		dialog.setContentView(v);

		final Window window = dialog.getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// For example, a 1280 by 720 display gives a dialog of 640 by 360 pixels.
		int widthPixels = window.getWindowManager().getDefaultDisplay().getWidth();
		int heightPixels = window.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = widthPixels / 2;
		lp.height = heightPixels / 2;;
		window.setAttributes(lp);
		
		return dialog;
	}
	
	public void setTitle(String title) {
		mTitle = title;
	}
	
	public void setContent(String content) {
		mContent = content;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_cancel_tv:
			// Dismissal happens only inside the null check, so with no cancel listener set this
			// button does nothing and the dialog stays open; OK behaves the same way.
			if(mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}
			break;
		case R.id.common_ok_tv:
			if(mOnOKListener != null) {
				// The listener runs before dismiss, so it sees the dialog still showing.
				mOnOKListener.okListener();
				dismiss();
			}
			break;
		default:
			break;
		}
	}
	
	public void setOnOKListener(onOkListener mOnOKListener) {
		this.mOnOKListener = mOnOKListener;
	}

	public void setOnCancelListener(onCancelListener listener){
		this.mOnCancelListener = listener;
	}
	
	public void setVisibleTitle(boolean isVisibleTitle) {
		this.isVisibleTitle = isVisibleTitle;
	}

	/**
	 * Takes effect only if called before onCreateDialog runs, because the visibility is applied
	 * there once.
	 */
	public void setVisisbleBtn(boolean isVisibleBtn) {
		this.isVisibleBtn = isVisibleBtn;
	}

	

	public interface onOkListener {
		void okListener();
	}

	public interface onCancelListener {
		void cancelListener();
	}

	@Override
	public void dismiss() {
		Log.d(TAG,"dismiss()");
		super.dismiss();
	}

	

	/***********************************************
	 * for debug
	 ***********************************************/
	@Override
	public void onAttach(Activity activity) {
		Log.d(TAG,"onAttach()");
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		Log.d(TAG,"onDetach()");
		super.onDetach();
	}

	@Override
	public void onStart() {
		Log.d(TAG,"onStart()");
		super.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.d(TAG,"onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		Log.d(TAG,"onStop()");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Log.d(TAG,"onDestroyView()");
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		Log.d(TAG,"onResume()");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.d(TAG,"onPause()");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG,"onDestroy()");
		super.onDestroy();
	}

}

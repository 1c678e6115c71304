/*
 * Shows a larger variant of the common dialog that uses the same layout, the same title, content
 * and visibility setters, and the same OK and cancel listeners. Its window always takes 70% of the
 * display in each direction, and it has no options for button labels, the warning icon or
 * touch-outside behaviour. The cancel-button flag arrives through the arguments written by
 * newInstance and is read in onCreate, before onCreateDialog hides the cancel button if needed.
 * The remaining lifecycle overrides only log under the debug flag and then call super.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.symetia.ibase.utils.ScreenUtil;
import com.prirotor.mdvr.direct.R;

public class FragmentCommonDialogBig extends BaseDialogFragment
		implements View.OnClickListener {
	/**
	 * This tag matches the one in FragmentCommonDialog, so log lines from the two classes cannot
	 * be told apart by tag.
	 */
	private static final String TAG = "FragmentCommonDialog";
	private static final boolean DEBUG = true;

	private TextView mCommonTitleTextView;
	private TextView mCommonContentTextView;

	private String mTitle;
	private String mContent;
	private int mGravity = Gravity.CENTER;
	private boolean isVisibleTitle = true;
	private boolean isVisibleBtn = true;
	private boolean isShowCancelBtn = true;

	public static FragmentCommonDialogBig newInstance(boolean isShowCancelBtn) {
		FragmentCommonDialogBig instance = new FragmentCommonDialogBig();
		Bundle args = new Bundle();
		args.putBoolean("showCancelBtn", isShowCancelBtn);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		// The key is missing only if the arguments were replaced, in which case the default true
		// shows the cancel button.
		if (getArguments() != null) {
			isShowCancelBtn = getArguments().getBoolean("showCancelBtn", true);
		}
		ScreenUtil.setCustomDensityByLongEdge(getActivity(),
				getActivity().getApplication());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreateView()");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreateDialog()");
		// Unlike FragmentCommonDialog, this sets no cancelable or touch-outside flags on the
		// dialog.
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.common_dialog, null);

		view.findViewById(R.id.common_title_layout)
				.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
		mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
		// A null title or content keeps the layout's text.
		if (mTitle != null) {
			mCommonTitleTextView.setText(mTitle);
		}
		mCommonContentTextView = (TextView) view
				.findViewById(R.id.common_content);
		if (mContent != null) {
			mCommonContentTextView.setText(mContent);
		}
		mCommonContentTextView.setGravity(mGravity);

		view.findViewById(R.id.common_btn_layout).setVisibility(
				isVisibleBtn ? View.VISIBLE : View.GONE);

		view.findViewById(R.id.common_ok_btn).setOnClickListener(this);

		Button cancelButton = (Button) view.findViewById(R.id.common_cancel_btn);
		cancelButton.setOnClickListener(this);

		// GONE removes the cancel button from the row's layout entirely.
		if (!isShowCancelBtn) {
			cancelButton.setVisibility(View.GONE);
		}

		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		// The size is fixed at 70%: a 1280x720 display gives an 896x504 window after truncation.
		lp.width = (int) (width * 0.7);
		lp.height = (int) (height * 0.7);
		dialogWindow.setAttributes(lp);
		return dialog;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setContent(String content) {
		this.mContent = content;
	}

	public void setGravity(int gravity) {
		this.mGravity = gravity;
	}

	/**
	 * Each button calls its listener and then dismisses; with no listener set, the click is
	 * ignored and the dialog stays open.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_ok_btn:
			if (mOnOKListener != null) {
				mOnOKListener.okListener();
				dismiss();
			}
			break;
		case R.id.common_cancel_btn:
			if (mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}
			break;
		default:
			break;
		}
	}

	public interface onOkListener {
		abstract void okListener();
	}

	public interface onCancelListener {
		abstract void cancelListener();
	}

	private onOkListener mOnOKListener;
	private onCancelListener mOnCancelListener;

	public void setOnOKListener(onOkListener listener) {
		this.mOnOKListener = listener;
	}

	public void setOnCancelListener(onCancelListener listener) {
		this.mOnCancelListener = listener;
	}

	public void setVisibleTitle(boolean isVisibe) {
		this.isVisibleTitle = isVisibe;
	}

	public void setVisisbleBtn(boolean isVisibe) {
		this.isVisibleBtn = isVisibe;
	}

	/**
	 * Overridden only to log before the normal dismissal.
	 */
	@Override
	public void dismiss() {
		if (DEBUG)
			Log.d(TAG, "dismiss()");
		super.dismiss();
	}

	/**
	 * Uses the Activity overload of onAttach; it only logs.
	 */
	@Override
	public void onAttach(Activity activity) {
		if (DEBUG)
			Log.d(TAG, "onAttach()");
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		if (DEBUG)
			Log.d(TAG, "onDetach()");
		super.onDetach();
	}

	@Override
	public void onStart() {
		if (DEBUG)
			Log.d(TAG, "onStart()");
		super.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (DEBUG)
			Log.d(TAG, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		if (DEBUG)
			Log.d(TAG, "onStop()");
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG)
			Log.d(TAG, "onDestroyView()");
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if (DEBUG)
			Log.d(TAG, "onResume()");
		super.onResume();
	}

	@Override
	public void onPause() {
		if (DEBUG)
			Log.d(TAG, "onPause()");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (DEBUG)
			Log.d(TAG, "onDestroy()");
		super.onDestroy();
	}
}

/*
 * Asks the user to re-enter the application's password before an action goes ahead. onCreateDialog
 * builds a half-screen window from the confirm_password_dialog layout and keeps the edit text, the
 * error label and the OK button in fields. When OK is clicked, the typed text is compared with the
 * password held by MyApp. A match calls the OK listener and dismisses the dialog, while a mismatch
 * shows an error message. As a TextWatcher, afterTextChanged enables the OK button while the text
 * matches that same stored password.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

public class FragmentConfirmPasswordDialog extends BaseDialogFragment
		implements View.OnClickListener, TextWatcher {
	private static final String TAG = "FragmentConfirmPasswordDialog";
	private static final boolean DEBUG = true;

	private TextView mCommonTitleTextView;
	private TextView mCommonContentTextView;
	private TextView mCommonErrorInfoTextView;

	private String mTitle;
	private String mContent;
	private boolean isVisibleTitle = true;
	private boolean isVisibleBtn = true;
	private EditText mPasswordEditText;

	private Button mOkButton;


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreateDialog()");
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.confirm_password_dialog, null);

		view.findViewById(R.id.common_title_layout)
				.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
		mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
		if (mTitle != null) {
			mCommonTitleTextView.setText(mTitle);
		}
		mCommonContentTextView = (TextView) view
				.findViewById(R.id.common_content);
		if (mContent != null) {
			mCommonContentTextView.setText(mContent);
		}
		mPasswordEditText = (EditText) view.findViewById(R.id.restore_pwd_edit);
		mCommonErrorInfoTextView = (TextView) view.findViewById(R.id.common_error_info);
		
		view.findViewById(R.id.common_btn_layout).setVisibility(
				isVisibleBtn ? View.VISIBLE : View.GONE);
		// Kept in a field because afterTextChanged toggles whether it is enabled.
		mOkButton = (Button)view.findViewById(R.id.common_ok_btn);
		mOkButton.setOnClickListener(this);

		view.findViewById(R.id.common_cancel_btn).setOnClickListener(this);

		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Integer division halves each side: a 1280x720 display gives a 640x360 window.
		lp.width = width / 2;
		lp.height = height / 2;
		dialogWindow.setAttributes(lp);
		return dialog;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public void setContent(String content) {
		this.mContent = content;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_ok_btn:
			// The password is read at click time, so a change made in MyApp after the dialog opens
			// is still honoured.
			String originPassword = ((MyApp)getActivity().getApplication()).getPassword();
			// Exact, case-sensitive comparison; if the stored password is null, equals returns
			// false and the error path runs.
			if (mPasswordEditText.getText().toString().equals(originPassword)) {
				// On a match with no listener set, the dialog stays open and any earlier error
				// text remains.
				if (mOnOKListener != null) {
					mOnOKListener.okListener();
					dismiss();
				}
				
			}else{
				// The error is written into the label but not cleared when a later attempt
				// succeeds.
				mCommonErrorInfoTextView.setText(R.string.password_error);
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
	 * The password is fetched again on every edit, and the button is enabled only while the whole
	 * text equals it.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		Log.d(TAG, "afterTextChanged()");
		String originPassword = ((MyApp)getActivity().getApplication()).getPassword();
		Log.d(TAG, "password match: " + (s.toString().equals(originPassword)));
		if (s.toString().equals(originPassword)) {
			mOkButton.setEnabled(true);
		}else if (mOkButton.isEnabled()) {
			mOkButton.setEnabled(false);
		}
	}

	/**
	 * Only the state after an edit matters here, so the other two TextWatcher callbacks do
	 * nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}

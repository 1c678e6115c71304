/*
 * Shows a configurable confirm dialog. Callers set the title, content, button labels, visibility
 * flags, size fractions and listeners before it is shown, and onCreateDialog reads those fields
 * once to build the window from the common_dialog layout. The cancel-button flag can also come
 * from the arguments bundle written by newInstance; onCreate reads it there and overwrites any
 * earlier setShowCancelBtn value. A button click calls the matching listener and then dismisses,
 * while dismissal itself is passed on to an optional dismiss listener.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetia.ibase.utils.ScreenUtil;
import com.prirotor.mdvr.direct.R;

public class FragmentCommonDialog extends BaseDialogFragment
		implements View.OnClickListener {
	private static final String TAG = "FragmentCommonDialog";
	private static final boolean DEBUG = true;

	private TextView mCommonTitleTextView;
	private TextView mCommonContentTextView;

	private ImageView mImageWarning;
	private String mTitle;
	private String mContent;
	/**
	 * Text alignment applied to the content view, not to the window.
	 */
	private int mGravity = Gravity.CENTER;
	private String cancelBtnText;
	private String okBtnText;
	private boolean isVisibleTitle = true;
	private boolean isVisibleBtn = true;
	private boolean isShowCancelBtn = true;
	private boolean isCanceledOnTouchOutside = false;
	/**
	 * Fractions of the display size; the default 0.5 gives a window half the display's width and
	 * half its height.
	 */
	private float widthPercent = 0.5f;
	private float heightPercent = 0.5f;
	private boolean showWorningLeft = false;

	/**
	 * The flag travels in the arguments bundle so it can be read back in onCreate.
	 */
	public static FragmentCommonDialog newInstance(boolean isShowCancelBtn) {
		FragmentCommonDialog instance = new FragmentCommonDialog();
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
		ScreenUtil.setCustomDensityByLongEdge(getActivity(),
				getActivity().getApplication());
		// Without arguments, as when the constructor is used directly, the field keeps its current
		// value; with arguments but no key, it becomes true.
		if (getArguments() != null) {
			isShowCancelBtn = getArguments().getBoolean("showCancelBtn", true);
		}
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
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
		// The back key cannot cancel the dialog, so it closes through its buttons or through code
		// calling dismiss.
		dialog.setCancelable(false);

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated without a parent because the dialog window, not a container, decides its size
		// below.
		View view = inflater.inflate(R.layout.common_dialog, null);

		view.findViewById(R.id.common_title_layout)
				.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
		mImageWarning = (ImageView) view.findViewById(R.id.img_warning);
		mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
		// A null title or content leaves the layout's own text in place.
		if (mTitle != null) {
			mCommonTitleTextView.setText(mTitle);
		}
		mCommonContentTextView = (TextView) view
				.findViewById(R.id.common_content);
		if (mContent != null) {
			mCommonContentTextView.setText(mContent);
		}
		mCommonContentTextView.setGravity(mGravity);
		// The warning icon is only ever made visible here; when the flag is false, the layout's
		// own visibility stays.
		if (showWorningLeft) {
			mImageWarning.setVisibility(View.VISIBLE);
		}

		view.findViewById(R.id.common_btn_layout).setVisibility(
				isVisibleBtn ? View.VISIBLE : View.GONE);

		view.findViewById(R.id.common_ok_btn).setOnClickListener(this);

		Button cancelButton = (Button) view.findViewById(R.id.common_cancel_btn);
		cancelButton.setOnClickListener(this);

		// Null or empty labels keep the layout's default button text.
		if (!TextUtils.isEmpty(cancelBtnText)) {
			cancelButton.setText(cancelBtnText);
		}
		if (!TextUtils.isEmpty(okBtnText)) {
			((Button) view.findViewById(R.id.common_ok_btn))
					.setText(okBtnText);
		}

		// GONE rather than INVISIBLE, so the hidden cancel button takes up no space.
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
		// The cast truncates: on a 1280x720 display at 0.5 each, the window becomes 640x360.
		lp.width = (int) (width * widthPercent);
		lp.height = (int) (height * heightPercent);
		dialogWindow.setAttributes(lp);
		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Called after super so the fragment's own dismiss handling runs first.
		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss(dialog);
		}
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

	public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
		this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
	}

	/**
	 * Like the other setters, this only takes effect if it is called before onCreateDialog builds
	 * the window.
	 */
	public void setWidthPercentOfScreen(float widthPercent) {
		this.widthPercent = widthPercent;
	}
	public void setHeightPercentOfScreen(float heightPercent) {
		this.heightPercent = heightPercent;
	}
	/**
	 * The dialog is dismissed only when a listener is set; with none, the click does nothing and
	 * the dialog stays open.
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

	/**
	 * Callback for the OK button, which runs before the dialog is dismissed.
	 */
	public interface onOkListener {
		void okListener();
	}

	public interface onCancelListener {
		void cancelListener();
	}

	private onOkListener mOnOKListener;
	private onCancelListener mOnCancelListener;
	private DialogInterface.OnDismissListener mOnDismissListener;

	public void setOnOKListener(onOkListener listener) {
		this.mOnOKListener = listener;
	}

	public void setOnCancelListener(onCancelListener listener) {
		this.mOnCancelListener = listener;
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		this.mOnDismissListener = listener;
	}

	public void setVisibleTitle(boolean isVisibe) {
		this.isVisibleTitle = isVisibe;
	}

	public void setVisisbleBtn(boolean isVisibe) {
		this.isVisibleBtn = isVisibe;
	}

	public void setCancelBtnText(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
	}

	public void setOkBtnText(String okBtnText) {
		this.okBtnText = okBtnText;
	}

	public void setShowCancelBtn(boolean isShowCancelBtn) {
		this.isShowCancelBtn = isShowCancelBtn;
	}

	public void setShowWorningLeft(boolean showWorningLeft) {
		this.showWorningLeft = showWorningLeft;
	}
}

/*
 * Lets the user choose between two preview decode modes in a centered dialog and saves the choice
 * to shared preferences at once. onCreateDialog checks the radio button that matches the stored
 * preview decode type, and the change listener writes the new type on every switch. The two
 * buttons only dismiss, so neither confirms nor reverts a change. onDismiss runs the base handling
 * and then forwards the dismissal to an optional listener.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.socks.library.KLog;
import com.symetia.ibase.utils.ScreenUtil;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

public class FragmentDecodeTypeDialog extends BaseDialogFragment implements View.OnClickListener
{
	private static final String TAG = "FragmentCommonDialog";

	private TextView mCommonTitleTextView;
	private TextView mCommonContentTextView;

	private String mTitle;
	private String mContent;
	private int mGravity = Gravity.CENTER;
	private DialogInterface.OnDismissListener mOnDismissListener;

	private boolean isVisibleTitle = true;
	private boolean isVisibleBtn = true;

	private static final boolean DEBUG	= true;

	public static FragmentDecodeTypeDialog newInstance()
	{
		return new FragmentDecodeTypeDialog();
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ScreenUtil.setCustomDensityByLongEdge(getActivity(), getActivity().getApplication());
	}

	/**
	 * Only logs and defers to the base class; the dialog's content is built in onCreateDialog.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (DEBUG) Log.d(TAG, "onCreateView()");

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		if (DEBUG) Log.d(TAG, "onCreateDialog()");

		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		// The back key cancels the dialog, but a touch outside it does not.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		View v = getActivity().getLayoutInflater().inflate(R.layout.choose_decode_type_dialog, null);

		mCommonTitleTextView = (TextView) v.findViewById(R.id.common_title);
		mCommonTitleTextView.setText(R.string.choose_video_decode_type_title);

		// isVisibleBtn is true here, so the button row is shown.
		v.findViewById(R.id.common_btn_layout).setVisibility(isVisibleBtn?View.VISIBLE:View.GONE);

		View dialogCancelBtn = v.findViewById(R.id.common_cancel);
		dialogCancelBtn.setOnClickListener(this);

		Button dialogBt = (Button) v.findViewById(R.id.common_button);
		dialogBt.setOnClickListener(this);


		final RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radio_group);
		int decodeType = SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).getPreviewDecodeType();
		// A stored type of 0 checks radio_2; any other value checks radio_1.
		radioGroup.check(decodeType== 0 ? R.id.radio_2 : R.id.radio_1);
		radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
			int type = SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).getPreviewHardwareDecodeType();
			KLog.e("ai", "hardware decode type :" + type);
			// Choosing radio_1 takes the stored hardware decode type and radio_2 gives 0; the
			// saved value is then reduced to 0 or 1, so a hardware type of 2 saves 1, while a
			// hardware type of 0 or below saves 0 even when radio_1 is checked.
			int newDecodeType = i == R.id.radio_1 ? type: 0;
			SharedPreferencesUtil.getInstance(getContext().getApplicationContext()).setPreviewDecodeType(newDecodeType <= 0 ? 0 : 1);
		});

		dialog.setContentView(v);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		int widthPixels = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
		int heightPixels = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();

		// Half the width and three quarters of the height: 1920x1080 gives 960x810.
		lp.width = widthPixels / 2;
		lp.height = heightPixels * 3 / 4;
		dialogWindow.setAttributes(lp);

		return dialog;
	}

	@Override public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// The listener is called only when mOnDismissListener is non-null, and always after the
		// base handling.
		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss(dialog);
		}
	}

	@Override public void onClick(View v)
	{
		// Both buttons only close the dialog, because the decode type was already saved when the
		// radio selection changed.
		switch (v.getId()) {
			case R.id.common_button:
			case R.id.common_cancel:
				dismiss();
				break;
			default:
				break;
		}
	}

}

/*
 * Shows export progress in a dialog that ignores keys and can only be closed through its two
 * buttons. The caller feeds each update into setInfo. For the AVI type the percentage is shown as
 * given. Otherwise a video phase and a blackbox phase are merged into one percentage, weighted by
 * the two file sizes. When the video phase reaches 100 with a nonzero blackbox size, setInfo asks
 * the attached FragmentTimeLine to export the blackbox and switches mCurrentDownloadType to
 * BLACKBOX, so later calls take the second branch. The views are looked up in onCreateDialog, so
 * setInfo needs the dialog to exist first.
 */
package com.garritix.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FragmentExportProgressDialog extends DialogFragment implements
		View.OnClickListener, DialogInterface.OnKeyListener {
	private static final String TAG = "FragmentExportProgressDialog";
	private static final boolean DEBUG = true;

	private ProgressBar mExportProgressBar;
	private TextView mExportDescTextView;
	private TextView mTipInfoTextView;

	private Button mCloseBtn;
	private Button mOkBtn;

	/**
	 * Selects which branch of the weighted calculation setInfo runs. Only setInfo changes it, and
	 * the OK listener receives its value at the moment of the click.
	 */
	private DownloadType mCurrentDownloadType = DownloadType.VIDEO;//只有POOL格式支持黑匣子，所以默认是视频

	/**
	 * Used only by setInfo to start the blackbox export. If it is null when the video phase
	 * finishes, the phase still switches to BLACKBOX but no export is started here.
	 */
	private FragmentTimeLine mFragmentTimeLine;//这里为了导出黑匣子好操作

	private onOkListener mOnOKListener;

	private onCancelListener mOnCancelListener;

	/**
	 * The arguments bundle is empty, and onCreate reads nothing from it.
	 */
	public static FragmentExportProgressDialog newInstance() {
		FragmentExportProgressDialog fragment = new FragmentExportProgressDialog();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreate()");
		}
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateView()");
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateDialog()");
		}
		// All view fields are assigned here; calling setInfo before the dialog exists would
		// dereference null views.
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.export_progress_dialog, null);

		mOkBtn = (Button) v.findViewById(R.id.timestamp_btn_ok);
		mOkBtn.setOnClickListener(this);

		mCloseBtn = (Button) v.findViewById(R.id.timestamp_btn_cancel);
		mCloseBtn.setOnClickListener(this);

		mExportProgressBar = (ProgressBar) v
				.findViewById(R.id.export_progressbar);
		mExportDescTextView = (TextView) v
				.findViewById(R.id.progress_desc_textview);
		mExportDescTextView.setText("0%");
		mTipInfoTextView = (TextView) v.findViewById(R.id.export_tip_textview);
		dialog.setContentView(v);
		dialog.setOnKeyListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		// The window takes the full display width and the display height less 48 pixels, e.g. 1080
		// x 1920 gives 1080 x 1872.
		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		lp.width = width;
		lp.height = height - 48;
		dialogWindow.setAttributes(lp);

		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Each button dismisses only when its listener is set. With no listener the click does
		// nothing, and because onKey consumes every key, the dialog then stays open.
		switch (v.getId()) {
		case R.id.timestamp_btn_ok:
			if (mOnOKListener != null) {
				mOnOKListener.okListener(mCurrentDownloadType);
				dismiss();
			}
			break;
		case R.id.timestamp_btn_cancel:
			if (mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}
			break;
		}
	}

	@Override
	public void dismiss() {
		if (DEBUG) {
			Log.d(TAG, "dismiss()");
		}
		super.dismiss();
	}

	@Override
	public void onAttach(Activity activity) {
		if (DEBUG) {
			Log.d(TAG, "onAttach()");
		}
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		if (DEBUG) {
			Log.d(TAG, "onDetach()");
		}
		super.onDetach();
	}

	@Override
	public void onStart() {
		if (DEBUG) {
			Log.d(TAG, "onStart()");
		}
		super.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (DEBUG) {
			Log.d(TAG, "onSaveInstanceState()");
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		if (DEBUG) {
			Log.d(TAG, "onStop()");
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG) {
			Log.d(TAG, "onDestroyView()");
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if (DEBUG) {
			Log.d(TAG, "onResume()");
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (DEBUG) {
			Log.d(TAG, "onPause()");
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, "onDestroy()");
		}
		super.onDestroy();
	}

	public void setOnOKListener(onOkListener mOnOKListener) {
		this.mOnOKListener = mOnOKListener;
	}

	public void setOnCancelListener(onCancelListener mOnCancelListener) {
		this.mOnCancelListener = mOnCancelListener;
	}

	/**
	 * progress is the percentage of the current file, and flag false marks a failure. errorInfo is
	 * shown in red on failure or in green on completion, and either outcome hides OK and shows the
	 * close button.
	 */
	public void setInfo(int progress, String errorInfo, boolean flag,
			ExportDataType mExportDataType, long videoFileSize,
			long blackboxFileSize) {
		if (DEBUG) {
			Log.d(TAG, "setInfo(" + progress + "," + errorInfo + "," + flag
					+ "," + mExportDataType + "," + videoFileSize + ","
					+ blackboxFileSize + ")");
		}
		double p = 0; // 进度
		// An AVI export is a single file, so progress goes to the bar unchanged.
		if (mExportDataType == ExportDataType.VIDEO_AVI) {
			if (DEBUG) {
				Log.v(TAG, "AVI Progress:" + progress);
			}
			mExportProgressBar.setProgress(progress);
			mExportDescTextView.setText(progress + "%");
			// 下载失败
			if (!flag) {
				mTipInfoTextView.setText(errorInfo);
				mTipInfoTextView.setTextColor(Color.RED);
				mOkBtn.setVisibility(View.GONE);
				mCloseBtn.setVisibility(View.VISIBLE);
			} else {
				if (progress >= 100) {// 完成
					mTipInfoTextView.setText(errorInfo);
					mTipInfoTextView.setTextColor(Color.GREEN);
					mOkBtn.setVisibility(View.GONE);
					mCloseBtn.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// POOL格式的总进度计算：视频和黑匣子按文件大小合计
			if (mCurrentDownloadType == DownloadType.VIDEO) {
				// This is the video share of the total. With videoFileSize 300, blackboxFileSize
				// 100 and progress 50: p = 0.5 * 300 = 150, then 100 * 150 / 400 = 37.5, shown as
				// 37%. If both sizes are 0, p becomes NaN and the int cast shows 0.
				p = (progress * 1.0 / 100) * videoFileSize;
				p = 100 * p / (videoFileSize + blackboxFileSize);
				if (DEBUG) {
					Log.v(TAG, "Pool Video Progress:" + progress + ",All Progress:" + (int) p);
				}
				mExportProgressBar.setProgress((int) p);
				mExportDescTextView.setText((int) p + "%");

				// 下载失败
				if (!flag) {
					mTipInfoTextView.setText(errorInfo);
					mTipInfoTextView.setTextColor(Color.RED);
					mOkBtn.setVisibility(View.GONE);
					mCloseBtn.setVisibility(View.VISIBLE);
				} else {
					if (progress >= 100) {// 完成
						// With a blackbox still to fetch, the bar stays at the video share (75%
						// for sizes 300 and 100) until blackbox updates arrive. The tip and
						// buttons are left as they are.
						if (blackboxFileSize > 0) {
							// 有黑匣子就去下载
							if (mFragmentTimeLine != null) {
								mFragmentTimeLine.exportBlackbox(
										ShowPanel.POPUP, -1);
							}
							// Later calls now take the BLACKBOX branch; nothing in this class sets
							// the phase back to VIDEO.
							mCurrentDownloadType = DownloadType.BLACKBOX;
						} else {
							// 没有就完成
							mTipInfoTextView.setText(errorInfo);
							mTipInfoTextView.setTextColor(Color.GREEN);
							mOkBtn.setVisibility(View.GONE);
							mCloseBtn.setVisibility(View.VISIBLE);
							// Pins the display at 100% instead of relying on the cast of p, which
							// with no blackbox is 100 * video / video.
							mExportProgressBar.setProgress(100);
							mExportDescTextView.setText("100%");
						}
					}
				}
			} else if (mCurrentDownloadType == DownloadType.BLACKBOX) {
				// The video file counts as fully done and the blackbox share is added on top. With
				// sizes 300 and 100 and progress 40: p = 40, then 340, then 100 * 340 / 400 = 85%.
				p = (progress * 1.0 / 100) * blackboxFileSize;
				p = videoFileSize + p;
				p = 100 * p / (videoFileSize + blackboxFileSize);
				if (DEBUG) {
					Log.v(TAG, "Pool Blackbox Progress:" + progress + ",All Progress:" + (int) p);
				}
				mExportProgressBar.setProgress((int) p);
				mExportDescTextView.setText((int) p + "%");
				// 下载失败
				if (!flag) {
					mTipInfoTextView.setText(errorInfo);
					mTipInfoTextView.setTextColor(Color.RED);
					mOkBtn.setVisibility(View.GONE);
					mCloseBtn.setVisibility(View.VISIBLE);
				} else {
					if (progress >= 100) {// 完成
						mTipInfoTextView.setText(errorInfo);
						mTipInfoTextView.setTextColor(Color.GREEN);
						mOkBtn.setVisibility(View.GONE);
						mCloseBtn.setVisibility(View.VISIBLE);
					}
				}
			}

		}

		if (DEBUG) {
			Log.d(TAG, "setInfo(void)");
		}
	}

	public FragmentTimeLine getmFragmentTimeLine() {
		return mFragmentTimeLine;
	}

	public void setmFragmentTimeLine(FragmentTimeLine mFragmentTimeLine) {
		this.mFragmentTimeLine = mFragmentTimeLine;
	}

	public interface onOkListener {
		public void okListener(DownloadType dt);
	}

	public interface onCancelListener {
		public void cancelListener();
	}

	// 屏蔽按键，对话框不能用返回键关闭
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (DEBUG) {
			Log.d(TAG, "onKey()");
		}
		// Returning true for every key code and action, not only back, means the dialog itself
		// never reacts to keys.
		return true;
	}
}

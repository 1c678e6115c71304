/*
 * Shows a full-screen dialog with the progress of an export and lets the user cancel it.
 * onCreateDialog builds the views and registers the fragment with EventBus. onProgressReceive then
 * updates the progress bar, the percentage and the tip message on the main thread. The cancel
 * button either closes the dialog at once, when the export has finished and the button reads OK,
 * or runs the cancel listener off the main thread and closes the dialog later.
 * dissmissAfterCancelExport and onDestroyView both dispose the pending cancel work and unregister
 * from EventBus, so no event reaches the dialog after it closes.
 */
package com.com.timeline;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * @描述: 时间轴模块, 显示导出进度对话框的类
 */
public class FragmentExportProgressDialog extends DialogFragment implements android.view.View.OnClickListener, DialogInterface.OnKeyListener {
	
	private static final String TAG = FragmentExportProgressDialog.class.getSimpleName();
	private static final boolean DEBUG = true;
	
	/**
	 * Set through setOnCancelListener. Without it, the cancel button does nothing unless it
	 * already shows the OK text.
	 */
	private OnCancelListener				mOnCancelListener;	//导出取消的监听器接口
	private Button							mCloseBtn;
	private Button							mOkBtn;
	private ProgressBar						mExportProgressBar;
	private TextView						mExportDescTextView;
	private TextView						mTipInfoTextView;
	private ViewGroup						loadingLayout;
	private DownloadType					mCurrentDownloadType = DownloadType.VIDEO;
	private FragmentTimeLine				mFragmentTimeLine;
	/**
	 * Disposed in dissmissAfterCancelExport and onDestroyView, so the delayed dismiss does not run
	 * after the dialog is gone.
	 */
	private Disposable cancelExportDisposable;
	
	/**
	 * 创建Dialog
	 * @return DialogFragment
	 */
	public static FragmentExportProgressDialog newInstance() {
		FragmentExportProgressDialog dialogFragment = new FragmentExportProgressDialog();
		// The bundle carries no values, so all other state comes from the setters after creation.
		Bundle bundle = new Bundle();

		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		//创建Dialog，引入主题样式
		Dialog progressDialog = new Dialog(getActivity(), R.style.DialogStyle);		
		View	progressView = getActivity().getLayoutInflater().inflate(R.layout.export_progress_dialog, null);
		
		// onClick reacts only to the timestamp_btn_cancel id, which is bound to mCloseBtn.
		mOkBtn = (Button) progressView.findViewById(R.id.timestamp_btn_close);
		mOkBtn.setOnClickListener(this);
		mCloseBtn = (Button) progressView.findViewById(R.id.timestamp_btn_cancel);
		mCloseBtn.setOnClickListener(this);
		
		mExportProgressBar = (ProgressBar) progressView.findViewById(R.id.export_progressbar);
		
		mExportDescTextView = (TextView) progressView.findViewById(R.id.progress_desc_textview);
		mExportDescTextView.setText("0%");
		mTipInfoTextView = (TextView) progressView.findViewById(R.id.export_tip_textview);
		loadingLayout = (ViewGroup) progressView.findViewById(R.id.loading_linearlayout);
		progressDialog.setContentView(progressView);
		progressDialog.setOnKeyListener(this); // 设置监听keyDown
		
		//设置Dialog的位置和大小
		Window dialogWindow = progressDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		Display display = dialogWindow.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();// 得到屏幕宽度
		int height = display.getHeight(); // 屏幕高度
		lp.width = width;
		// Uses the full screen width and the screen height less 48 px: a 1280x720 display gives
		// 1280x672.
		lp.height = height - 48;
		dialogWindow.setAttributes(lp);
		
		// Registering here pairs with the unregister in dissmissAfterCancelExport or onDestroyView, so
		// the dialog receives progress events only until it is dismissed or its view is destroyed.
		EventBus.getDefault().register(this);
		
		return progressDialog;
	}
	
	@Override
	public void onClick(View v) {
		int	id = v.getId();
		if (id == R.id.timestamp_btn_cancel) {
			String btnStr = mCloseBtn.getText().toString();
			// onProgressReceive sets the button text to OK once a successful event reports 100%,
			// so a match means the export is done and the dialog simply closes.
			if (getString(R.string.ok).equals(btnStr)) {
				dissmissAfterCancelExport();
			} else {
				if (null != mOnCancelListener) {
					//开启loadingView
					loadingLayout.setVisibility(View.VISIBLE);
					
					// closeListener runs on a new thread, and its result is delivered 2 seconds
					// later on the main thread, which then dismisses. An error goes to
					// ExceptionHandler, and the dialog stays open with the loading view showing.
					cancelExportDisposable = Observable
						.fromCallable(() -> {
							mOnCancelListener.closeListener();
							return 0;
						})
						.subscribeOn(Schedulers.newThread())
						.delay(2, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(integer->{
							dissmissAfterCancelExport();
						}, ExceptionHandler.INSTANCE::handle);
				}
			}
		}
		
	}
	
	/**
	 * 设置取消事件的监听器接口
	 * @param	l - 取消事件的监听器接口
	 */
	public void setOnCancelListener(OnCancelListener l) {
		mOnCancelListener = l;
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onProgressReceive(MessageEvent.PlayabckExportProgress event) {
		
		// Events can arrive while the fragment is not attached, and the views must not be touched
		// then.
		if (!isAdded()) {
			return;
		}
		if (getActivity().isFinishing()) {
			return;
		}
		int i = event.getErrorCode();
		// Events with this code are dropped before any view changes.
		if (i == 0x00000051) { //该状态码不做处理
			return;
		}
		int percent = event.getProgress();
		mExportProgressBar.setProgress(percent);
		mExportDescTextView.setText(percent+"%");
		
		// When parseCodeColor is false, the message shows in red at any percent. When it is true,
		// a green message and the OK text appear only at 100% or more.
		boolean isParseCodeColor = ErrorCode.parseCodeColor(i);
		if (!isParseCodeColor) {
			mTipInfoTextView.setText(ErrorCode.parseCode(i));
			mTipInfoTextView.setTextColor(0xFFFF0000); //red color
		} else {
			if (percent >= 100) {
				mCloseBtn.setText(getString(R.string.ok));

				mTipInfoTextView.setText(ErrorCode.parseCode(i));
				mTipInfoTextView.setTextColor(0xFF00FF00);//green color
			}
		}
		// Code 120 closes the dialog after the views have been updated for this event.
		if (i == 120) {
			dissmissAfterCancelExport();
		}
	}
	

	
	//---------------------------------interface------------------------------------------
	/**
	 * @描述: 取消事件的监听器接口
	 */
	public interface OnCancelListener {
		public void closeListener();
	}
	
	public void setmFragmentTimeLine(FragmentTimeLine fragment) {
		mFragmentTimeLine = fragment;
	}

	@Override
	public void onDestroyView() {
		if (cancelExportDisposable != null && !cancelExportDisposable.isDisposed()) {
			cancelExportDisposable.dispose();
		}
		// dissmissAfterCancelExport may already have unregistered the fragment, hence the check.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroyView();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (DEBUG) Log.d(TAG, "onKey()");
		// Returning true consumes every key, Back included, so the dialog closes only through its
		// buttons or through events.
		return true;
	}
	
	public void dissmissAfterCancelExport() {
		// When the fragment is not added, nothing happens here, and unregistering is left to
		// onDestroyView.
		if (!isAdded())
			return;
		if (cancelExportDisposable != null && !cancelExportDisposable.isDisposed()) {
			cancelExportDisposable.dispose();
		}
		loadingLayout.setVisibility(View.GONE);
		EventBus.getDefault().unregister(this);
		this.dismiss();
	}
}

/*
 * Shows a confirm-or-cancel dialog for an IPC bind and reports the user's choice to a listener set
 * through setmOnFragmentInteractionListener. OK sends code 0; Cancel and the Back key both send
 * code 1. While the choice is pending, a progress overlay is shown and OK is disabled. The
 * listener later calls back into onFragmentInteraction. A result of 0 dismisses the dialog and
 * clears IPCManager, and any other result hides the overlay and re-enables OK. If no listener is
 * set, the buttons and Back do nothing beyond closing nothing.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldetor.video.fragment.FragmentIPCVideoView;
import com.seldetor.video.utils.IPCManager;
import com.prirotor.mdvr.direct.OnFragmentInteractionListener;
import com.prirotor.mdvr.direct.R;

public class FragmentIPCSwitchDialog extends DialogFragment implements
		View.OnClickListener, DialogInterface.OnKeyListener, OnFragmentInteractionListener{

	private static final String TAG = "FragmentIPCSwitchDialog";
	private static final boolean DEBUG = true;
	private Button mOkBtn;
	private Button mCancelBtn;
	private FrameLayout mProgressBarLayout;
	/**
	 * Bound to the looper of the thread that creates the fragment; onFragmentInteraction posts its
	 * UI changes here instead of touching views directly.
	 */
	private final Handler mHandler = new Handler();
	private OnFragmentInteractionListener mOnFragmentInteractionListener;
	private FragmentIPCVideoView mFragmentIPCVideoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(DEBUG) Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if(DEBUG) Log.d(TAG, "onCreateDialog()");
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.ipc_switch,null);
		mOkBtn = (Button) rootView.findViewById(R.id.ipc_bind_ok_btn);
		mOkBtn.setOnClickListener(this);
		mCancelBtn = (Button) rootView.findViewById(R.id.ipc_bind_cancel_btn);
		mCancelBtn.setOnClickListener(this);
		mProgressBarLayout = (FrameLayout) rootView.findViewById(R.id.ipc_bind_progressBar);
			
		dialog.setContentView(rootView);
		dialog.setOnKeyListener(this);
		Window dialogwindow = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.CENTER);
	    Display display = dialogwindow.getWindowManager().getDefaultDisplay();
	    Point size = new Point();
		display.getSize(size); 
		// The window fills the display width, and its height is the display height minus 48 raw
		// pixels (not dp); for example, a 1920-pixel-tall display gives 1872.
		layoutParams.width  = size.x;
		layoutParams.height = size.y - 48;
		dialogwindow.setAttributes(layoutParams);
		
		return dialog;
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.ipc_bind_ok_btn://确定IPC绑定
			if(mOnFragmentInteractionListener != null){
				loadingView();
				// Disabling OK keeps further taps from sending another request while one is
				// pending; only a non-zero result enables it again.
				mOkBtn.setEnabled(false);
				mOnFragmentInteractionListener.onFragmentInteraction(0);
			}
			break;
		case R.id.ipc_bind_cancel_btn://取消IPC绑定
			if(mOnFragmentInteractionListener != null){
				loadingView();
				mOkBtn.setEnabled(false);
				// Cancel sends the same code 1 that the Back key sends.
				mOnFragmentInteractionListener.onFragmentInteraction(1);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back is consumed on both down and up, so the dialog is never cancelled by default; only
		// the up event notifies the listener, so one press sends one request.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			if(event.getAction() == KeyEvent.ACTION_UP){
				if(mOnFragmentInteractionListener != null){
					loadingView();
					mOkBtn.setEnabled(false);
					mOnFragmentInteractionListener.onFragmentInteraction(1);
				}
			}
			return true;
		}
		return false;
	}
	public void removeFragmentIPCVideoView(){
		getActivity();
	}
	@Override
	public void onFragmentInteraction(Object... obj) {
		if(DEBUG) Log.d(TAG, "IPC绑定是否成功:"+obj[0]);
		// obj[0] is compared through its string form, so Integer 0 and String "0" both count as
		// success; a non-numeric value throws NumberFormatException, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		if(Integer.parseInt(obj[0].toString()) == 0){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					removeFragmentIPCVideoView();
					unLoadingView();
					dismiss();
					IPCManager.removeAll();
				}
			});
		}else{
			// This call is not wrapped in the handler because unLoadingView already posts its
			// change to the progress view.
			unLoadingView();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mOkBtn.setEnabled(true);
				}
			});
		}
	}
	public void setmOnFragmentInteractionListener(
			OnFragmentInteractionListener l) {
		mOnFragmentInteractionListener = l;
		if(DEBUG) Log.d(TAG, "mOnFragmentInteractionListener="+mOnFragmentInteractionListener);
	}
	public void loadingView() {
		// Posting to the view queues the visibility change on the thread that runs that view,
		// whatever thread calls this method.
		mProgressBarLayout.post(new Runnable() {
			@Override
			public void run() {
				mProgressBarLayout.setVisibility(View.VISIBLE);
			}
		});
	}
	public void unLoadingView() {
		mProgressBarLayout.post(new Runnable() {
			@Override
			public void run() {
				mProgressBarLayout.setVisibility(View.GONE);
			}
		});
	}
}

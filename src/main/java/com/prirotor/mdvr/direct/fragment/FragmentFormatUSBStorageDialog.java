/*
 * Shows a dialog for choosing how to format a USB storage device, picking between the N9M and
 * FAT32 values of STNetDevFormatType. Radio clicks update formatType, and OK passes the current
 * value to the FormatStorageType callback before calling the optional OK listener. setTitle must
 * be called before the dialog is created to take effect.
 */
package com.prirotor.mdvr.direct.fragment;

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
import android.widget.RadioButton;
import android.widget.TextView;

import com.symetia.netdevice.devtype.STNetDevFormatType;
import com.prirotor.mdvr.direct.R;

public class FragmentFormatUSBStorageDialog extends DialogFragment implements  View.OnClickListener {

	private static final boolean DEBUG = true;
	private static final String TAG = FragmentFormatUSBStorageDialog.class.getSimpleName();
	/**
	 * Defaults to N9M, so OK reports N9M if the user never touches a radio button.
	 */
	private STNetDevFormatType formatType = STNetDevFormatType.N9M;
	private String mTitle;
	private TextView mCommonTitleTextView;
	private RadioButton mRadioButtonN9M = null;
	private RadioButton mRadioButtonFAT32 = null;
	private FormatStorageType mFormatStorageType;
	private onOkListener mOnOKListener;
	private onCancelListener mOnCancelListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(DEBUG) Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(DEBUG) Log.d(TAG,"onCreateView()");
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG)
			Log.d(TAG, "onCreateDialog()");
		// Builds a plain Dialog from the inflated layout; onCreateView only delegates, so the view
		// shown comes from here.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View view = getActivity().getLayoutInflater().inflate(R.layout.format_usb_storage_dialog, null);
		
		mCommonTitleTextView = (TextView)view.findViewById(R.id.common_title);
		if(mTitle != null) {
			mCommonTitleTextView.setText(mTitle);
		}
		view.findViewById(R.id.ok_btn).setOnClickListener(this);
		view.findViewById(R.id.cancel_btn).setOnClickListener(this);

		mRadioButtonN9M = (RadioButton)view.findViewById(R.id.format_type_n9m_rb);
		mRadioButtonN9M.setOnClickListener(this);
		mRadioButtonFAT32 = (RadioButton)view.findViewById(R.id.format_type_fat32_rb);
		mRadioButtonFAT32.setOnClickListener(this);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		//设置属性
		WindowManager.LayoutParams params = window.getAttributes();

		window.setGravity(Gravity.CENTER);
		int width = window.getWindowManager().getDefaultDisplay().getWidth();
		int height = window.getWindowManager().getDefaultDisplay().getHeight();
		// Uses half the display width and height; for example, 1920x1080 becomes 960x540.
		params.width = width / 2;
		params.height = height / 2;
		window.setAttributes(params);
		return dialog;
	}
	
	public void setTitle(String title) {
		this.mTitle = title;
	}
    
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ok_btn:
			// The choice is reported only when a FormatStorageType callback is set. The dialog
			// dismisses itself only when an OK listener is set as well.
			if(mFormatStorageType != null) {
                // 用户选择的格式化方式
				mFormatStorageType.toFormatStorageType(formatType);
				if(mOnOKListener!=null){
				    mOnOKListener.okListener();
                    dismiss();
                }
			}
			break;
		case R.id.cancel_btn:
			// Without a cancel listener, the cancel tap leaves the dialog open.
			if(mOnCancelListener!=null){
			    mOnCancelListener.cancelListener();
			    dismiss();
            }
			break;
		case R.id.format_type_n9m_rb:
			// Only a click that leaves the button checked changes the choice.
			if(mRadioButtonN9M.isChecked()){
				formatType = STNetDevFormatType.N9M;
			}
			break;
		case R.id.format_type_fat32_rb:
			if(mRadioButtonFAT32.isChecked()){
				formatType = STNetDevFormatType.FAT32;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Must be set before OK is pressed, since it is the only way the chosen type leaves the
	 * dialog.
	 */
	public void setOnFormatStorageTypeChosen(FormatStorageType formatStorageType ) {
		this.mFormatStorageType = formatStorageType;
	}
	
	public interface FormatStorageType {
		/**
		 * 
		 * @param formatType 选择的格式化类型
		 */
		public void toFormatStorageType(STNetDevFormatType formatType);
	}
	public void setOnOKListener(onOkListener onOKListener){
	    this.mOnOKListener=onOKListener;
    }
    public void setOnCancelListener(onCancelListener onCancelListener){
	    this.mOnCancelListener=onCancelListener;
    }
	public interface onOkListener{
	    public void okListener();
    }
    public interface onCancelListener{
	    public void cancelListener();
    }
}

/*
 * Shows a centered dialog sized to half the screen in each dimension and checks the typed password
 * against the one given to the constructor. onCreateDialog inflates the layout and binds the
 * title, the password field and two buttons. Any text change enables the connect button. A connect
 * click reports to the OK listener whether the raw text equals the expected password, and a cancel
 * click calls the cancel listener. Title and listeners are plain fields that are read at dialog
 * creation or click time, so they must be set before then. The lifecycle overrides only log and
 * pass the call to the base class.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public class FragmentInputPwdDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "FragmentCommonDialog";
    private static final boolean DEBUG = true;

    private TextView mCommonTitleTextView;
    private EditText mWifiPassWordEditText;
    private Button mWifiConnectButton;

    private String mTitle;
    private onOkListener mOnOKListener;
    private onCancelListener mOnCancelListener;

    /**
     * Expected password for the OK check. It stays null with the no-argument constructor, and then
     * equals never matches, so the OK listener always receives false.
     */
    private String secPwd;

    public FragmentInputPwdDialog(String pwd) {
        this.secPwd = pwd;
    }

    /**
     * Public no-argument constructor, which Android needs to recreate a fragment; an instance
     * built this way has no expected password.
     */
    public FragmentInputPwdDialog() {
    }

    /**
     * Each lifecycle override logs its own name under TAG while DEBUG is true and then defers to
     * the base class, so logcat shows the order of calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreate()");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The dialog is built by hand with the app's DialogStyle theme, and the view is inflated
        // with no parent because the dialog window holds it.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_input_wifi_pwd, null);

        mCommonTitleTextView = (TextView) v.findViewById(R.id.tv_title);
        // mTitle is read only here, so setTitle takes effect only if it is called before the
        // dialog is created.
        if (mTitle != null) {
            mCommonTitleTextView.setText(mTitle);
        }

        mWifiPassWordEditText = (EditText) v.findViewById(R.id.et_wifi_password);
        // Any edit enables the connect button, even one that empties the field. The listener uses
        // mWifiConnectButton, which is assigned below, before any text change can fire.
        mWifiPassWordEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mWifiConnectButton.setEnabled(true);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        View mWifiConnectCancelButton = v.findViewById(R.id.btn_wifi_connect_cancel);
        mWifiConnectCancelButton.setOnClickListener(this);

        mWifiConnectButton = (Button) v.findViewById(R.id.btn_wifi_connect_ok);
        mWifiConnectButton.setOnClickListener(this);

        dialog.setContentView(v);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The window is half the display in each dimension. For example, a 1920x1080 display gives
        // a 960x540 dialog.
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = window.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = screenWidth/2;
        lp.height = screenHeight/2;
        window.setAttributes(lp);
        return dialog;
    }

    public void setTitle(String title){
        this.mTitle = title;
    }

    /**
     * Returns the trimmed field text, or an empty string when the dialog view does not exist yet.
     * It trims while the OK check in onClick does not, so " abc " comes back as "abc" here.
     */
    public String getWifiPwd(){
        if(mWifiPassWordEditText != null && mWifiPassWordEditText.getText().toString() != null && mWifiPassWordEditText.getText().toString() != ""){
            return mWifiPassWordEditText.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog; closing it is left to the listeners.
        switch (v.getId()){
            case R.id.btn_wifi_connect_ok:
                String wifiPassWord = mWifiPassWordEditText.getText().toString();
                // Compares the text exactly as typed, with no trimming and case-sensitive. With
                // secPwd "abc", input "abc" gives true, while "ABC" or "abc " gives false.
                boolean isTrue = wifiPassWord.equals(secPwd);
                if(mOnOKListener != null) {
                    mOnOKListener.okListener(isTrue);
                }
                break;
            case R.id.btn_wifi_connect_cancel:
                if(mOnCancelListener != null) {
                    mOnCancelListener.cancelListener();
                }
                break;
        }

    }

    /**
     * Callback for the connect button. Its argument is true only when the typed text equals the
     * expected password.
     */
    public interface onOkListener{
        void okListener(boolean v);
    }

    public void setOnOKListener(onOkListener listener){
        this.mOnOKListener = listener;
    }

    public interface onCancelListener{
        void cancelListener();
    }

    public void setOnCancelListener(onCancelListener listener){
        this.mOnCancelListener = listener;
    }

    @Override
    public void dismiss() {
       if(DEBUG) {
           Log.d(TAG, "dismiss()");
       }
        super.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        if(DEBUG) {
            Log.d(TAG, "onAttach()");
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if(DEBUG) {
            Log.d(TAG, "onDetach()");
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        if(DEBUG) {
            Log.d(TAG, "onStart()");
        }
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(DEBUG) {
            Log.d(TAG, "onSaveInstanceState()");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        if(DEBUG) {
            Log.d(TAG, "onStop()");
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if(DEBUG) {
            Log.d(TAG, "onDestroyView()");
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        if(DEBUG) {
            Log.d(TAG, "onResume()");
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        if(DEBUG) {
            Log.d(TAG, "onPause()");
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(DEBUG) {
            Log.d(TAG, "onDestroy()");
        }
        super.onDestroy();
    }
}

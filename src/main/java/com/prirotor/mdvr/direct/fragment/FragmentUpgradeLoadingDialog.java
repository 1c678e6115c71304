/*
 * Shows an upgrade progress dialog sized to the screen, with a progress bar, percentage text and
 * an error or status message. Callers push updates through setProgress and setErrorCode after the
 * dialog has been created, since both use views found in onCreateDialog. The back key is consumed
 * here and handed to MainActivity, and a back image closes the dialog.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;

public class FragmentUpgradeLoadingDialog extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    private static final String  TAG         = "FragmentUpgradeLoadingDialog";
    /**
     * Always true, so every debug log in this class is written.
     */
    private static final boolean DEBUG       = true;
    private ProgressBar mUpgradeProgressBar; //升级进度条
    private TextView    mProgressValueTextView;
    private TextView    mTipErrorInfoTextView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        //确定布局
        View view = inflater.inflate(R.layout.upgrade_loading, null);
        // The back-to-login image only dismisses the dialog; it does not call into the activity.
        view.findViewById(R.id.back_to_login_imageview).setOnClickListener(this);

        mUpgradeProgressBar = view.findViewById(R.id.upgrade_progressbar);
        mProgressValueTextView = view.findViewById(R.id.progress_value_textview);
        mTipErrorInfoTextView = view.findViewById(R.id.upgrade_tip_info_textview);
        dialog.setContentView(view);
        // The key listener intercepts Back so the dialog is not closed by the default handling.
        dialog.setOnKeyListener(this);
        //窗口的宽高
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        int height = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = width;
        // Height is the display height minus 48 px, e.g. 800 px gives 752 px; width matches the
        // display.
        lp.height = height - 48;
        dialogWindow.setAttributes(lp);

        if (DEBUG) {
            Log.d(TAG, "onCreate()");
        }
        return dialog;
    }


    @Override
    public void onClick(View v) {
        if (DEBUG) {
            Log.d(TAG, "onClick()");
        }

        switch (v.getId()) {
            case R.id.back_to_login_imageview:
                this.dismiss();


                break;

            default:
                break;
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (DEBUG) {
            Log.d(TAG, "onKey(" + keyCode + "," + event + ")");
        }
        // Back is consumed on both press and release, but MainActivity.backPressed is called only
        // on release, so it runs once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回事件
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).backPressed();
                }
            }

            return true;
        }
        // Other keys keep their default handling.
        return false;
    }


    public void setProgress(int progress) {
        // Before the dialog has been created the views are null, so updates sent then are dropped;
        // the text shows the value with a percent sign, e.g. 45 becomes "45%".
        if (mProgressValueTextView != null && mUpgradeProgressBar != null) {
            mUpgradeProgressBar.setProgress(progress);
            mProgressValueTextView.setText(progress + "%");
        }
    }

    public void setErrorCode(int code) {

        // The message text comes from ErrorCode.parseCode; this needs the dialog's views to exist,
        // since there is no null check here.
        mTipErrorInfoTextView.setText(ErrorCode.parseCode(code));
        if (ErrorCode.parseCodeColor(code)) {
            // The colour is set only while attached to an activity, because getResources needs
            // one; parseCodeColor true selects the success colour, false the failed colour.
            if (getActivity() != null) {
                mTipErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
            }
        } else {
            if (getActivity() != null) {
                mTipErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
            }
        }
    }
}

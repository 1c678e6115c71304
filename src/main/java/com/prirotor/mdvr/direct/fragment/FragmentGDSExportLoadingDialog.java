/*
 * Shows a progress dialog for a GDS export, which the caller drives through setProgress and
 * setErrorCode once the dialog exists. The single button's tag records whether the work is still
 * running: it starts true and switches to false when progress reaches 100 or an error code
 * arrives, and at that point the button is relabelled to close. Clicking the button always
 * dismisses the dialog. In TYPE_LOADING mode, a click while the tag is still true also fires the
 * cancel listener. Neither the back key nor an outside touch can close it.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;

/**
 * GDS导出进度dialog
 */
public class FragmentGDSExportLoadingDialog extends BaseDialogFragment implements
        View.OnClickListener, DialogInterface.OnKeyListener {

    private static final String TAG = "FragmentUpgradeLoadingDialog";
    /**
     * Selects the button behaviour in onClick: TYPE_LOADING reports a cancel when pressed before
     * completion, while TYPE_UPGRADE only closes.
     */
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_UPGRADE = 1;

    private static final boolean DEBUG = true;

    private String mInfo = "";
    private ProgressBar mUpgradeProgressBar;

    private TextView mTipErrorInfoTextView;
    private TextView mProgressValueTextView;
    private Button mOkButton;

    private onCancelListener mOnCancelListener;

    private int mType = TYPE_UPGRADE;
    private int mColor;

    public FragmentGDSExportLoadingDialog() {
    }


    /**
     * The message, mode and text colour are kept only in fields and are applied in onCreateDialog.
     */
    public FragmentGDSExportLoadingDialog(String info, int type, int color) {
        mInfo = info;
        mType = type;
        mColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 由保存状态重建时直接关闭
        if (savedInstanceState != null) {
            // Creation continues after dismiss, so a Dialog is still returned.
            dismiss();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.gds_config_loading_dialog, null);
        mUpgradeProgressBar = (ProgressBar) view.findViewById(R.id.upgrade_progressbar);
        mProgressValueTextView = (TextView) view.findViewById(R.id.progress_value_textview);
        mTipErrorInfoTextView = (TextView) view.findViewById(R.id.upgrade_tip_info_textview);
        mTipErrorInfoTextView.setText(mInfo);
        mTipErrorInfoTextView.setTextColor(mColor);
        mOkButton = (Button) view.findViewById(R.id.back_to_login_button);
        mOkButton.setOnClickListener(this);
        // True means the operation is still running; onClick reads this to decide whether to
        // report a cancel.
        mOkButton.setTag(true);
        dialog.setContentView(view);
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        // 设置属性
        WindowManager.LayoutParams params = window.getAttributes();


        window.setGravity(Gravity.CENTER);
        // With outside touches disabled and the back key consumed in onKey, the button is the only
        // way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        params.width = width / 2;
        params.height = height / 2;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_login_button:
                // Dismisses before the type checks, so every click closes the dialog regardless of
                // mode, and the listener runs after dismissal.
                dismiss();
                if (mType == TYPE_UPGRADE) {// 升级
                    dismiss();
                }
                if (mType == TYPE_LOADING) {// 退出
                    // The tag is false once setProgress has reached 100 or setErrorCode has run,
                    // so a click at that point closes the dialog without calling the cancel
                    // listener.
                    if ((Boolean) view.getTag() == true) {
                        if (mOnCancelListener != null) {
                            mOnCancelListener.cancelListener();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public onCancelListener getmOnCancelListener() {
        return mOnCancelListener;
    }

    public void setmOnCancelListener(onCancelListener mOnCancelListener) {
        this.mOnCancelListener = mOnCancelListener;
    }

    /**
     * Calls made before onCreateDialog are ignored because the views are still null.
     */
    public void setProgress(int percent) {
        if (mProgressValueTextView != null) {

            if (mUpgradeProgressBar != null) {
                mUpgradeProgressBar.setProgress(percent);
                if (mProgressValueTextView != null) {
                    mProgressValueTextView.setText(percent + "%");
                }

                // Any value of 100 or more counts as done; for example, 100 shows "100%", clears
                // the running tag and relabels the button to close.
                if (percent >= 100) {
                    mOkButton.setTag(false);
                    if (getActivity() != null) {
                        mOkButton.setText(getActivity().getResources().getString(R.string.close));
                    }
                }
            }
        }
    }

    /**
     * Requires onCreateDialog to have run, since the text view and the button are used without
     * null checks.
     */
    public void setErrorCode(int errorCode) {

        mTipErrorInfoTextView.setText(ErrorCode.parseCode(errorCode));
        // A true result selects the success colour and false the failure colour. Either way, the
        // dialog is then marked finished.
        boolean parseCode = ErrorCode.parseCodeColor(errorCode);
        if (parseCode) {
            if (getActivity() != null) {
                mTipErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
            }
        } else {
            if (getActivity() != null) {
                mTipErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
            }
        }


        mOkButton.setTag(false);
        if (getActivity() != null) {
            mOkButton.setText(getActivity().getResources().getString(R.string.close));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Consumes every back-key event, both down and up, so the dialog never closes on back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public interface onCancelListener {
        public void cancelListener();
    }


}

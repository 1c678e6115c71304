/*
 * Shows a centered dialog with a title, one text field and two buttons, where the caller sets the
 * title, the hint and the two callbacks before showing it. The confirm button passes the current
 * text to the OK listener but does not close the dialog, so the caller decides when to dismiss it.
 * The cancel button notifies the cancel listener and then dismisses.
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
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public class FragmentEditTextDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = FragmentEditTextDialog.class.getSimpleName();
    private static final boolean DEBUG = true;

    // 标题
    private TextView mCommonTitleTextView;
    private EditText mEditText;
    /**
     * mTitle and mHint are applied only in onCreateDialog; null leaves the layout's own text, and
     * neither value is kept in the arguments.
     */
    private String mTitle;
    private String mHint;

    /**
     * Both listeners may stay null, and the button handlers then skip the callback.
     */
    private onOkListener mOnOKListener;
    private onCancelListener mOnCancelListener;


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
        // The layout is inflated without a parent because the dialog receives it through
        // setContentView.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_text_dialog, null);

        // 标题
        mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
        if (mTitle != null) {
            mCommonTitleTextView.setText(mTitle);
        }

        mEditText = (EditText) view.findViewById(R.id.et_content);
        if (mHint != null) {
            mEditText.setHint(mHint);
        }



        view.findViewById(R.id.btn_compare).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);  // 此处可以设置dialog显示的位置
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();  // 获取屏幕宽度
        int height = dialogWindow.getWindowManager().getDefaultDisplay().getHeight(); // 获取屏幕高度

        lp.width = width / 2;   // 宽度为屏幕宽度的一半
        // For example, a 1280 x 720 screen gives a 640 x 360 dialog.
        lp.height = height / 2;    // 高度为屏幕高度的一半

        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * 设置dialog的标题,
     * @param title
     */
    public void setTitle(String title) {
        // Only stores the value, so it must be called before the dialog is created; a later call
        // does not change a title that is already shown.
        this.mTitle = title;
    }

    /**
     * 设置EditText的hint字段
     * @param hint
     */
    public void setHint(String hint) {
        // Like setTitle, this only takes effect if it is called before onCreateDialog runs.
        this.mHint = hint;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_compare:
                if (mOnOKListener != null) {
                    // The text is passed as typed and may be empty; checking it is left to the
                    // listener.
                    mOnOKListener.okListener(mEditText.getText().toString());
                }
                break;
            case R.id.btn_cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.cancelListener();
                }
                // The cancel listener runs before the dialog is dismissed.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 右边添加按钮,进行赋值
     *
     */
    public void setOnOKListener(onOkListener okListener) {
        this.mOnOKListener = okListener;
    }

    public void setOnCancelListener(onCancelListener cancelListener) {
        this.mOnCancelListener = cancelListener;
    }

    /**
     * 右边添加按钮,进行赋值
     */
    public interface onOkListener {
        void okListener(String content);
    }

    /**
     * 左边取消按钮,进行赋值
     */
    public interface onCancelListener {
        void cancelListener();
    }

}

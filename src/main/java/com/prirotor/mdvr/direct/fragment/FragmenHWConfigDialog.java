/*
 * Shows a centered dialog that either asks for one super password or asks for the old, new and
 * confirmation passwords, depending on the show type passed to newInstance. onCreateDialog
 * inflates the layout, toggles the two layouts from the arguments and sizes the window. The OK and
 * Cancel buttons call listeners that callers attach with the setters before showing the dialog.
 * Callers read what was typed through getPasswordValue, which returns field text only after
 * onCreateDialog has found the fields.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * 超级密码输入/修改对话框
 */
public class FragmenHWConfigDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String SHOW_TYPE = "show_type";
    private static final String CHECK_TYPE = "check_type";
    public static final int SHOW_TYPE_INPUT = 1; //超级密码输入框
    public static final int SHOW_TYPE_EDIT = 2; //超级密码编辑框

    public static final int PASSWORD_INPUT_VALUE = 0;
    public static final int PASSWORD_OLD_VALUE = 1;
    public static final int PASSWORD_NEW_VALUE = 2;
    public static final int PASSWORD_SURE_VALUE = 3;

    /**
     * Static, so it is shared by every instance; onCreateDialog overwrites it with the show type
     * of the dialog created most recently.
     */
    public static int show_type_default = 1; //默认是超级密码输入框

    private TextView mDialogTitleTv;
    private LinearLayout mSuperInputLl;
    private EditText mSuperInputEt;

    private LinearLayout mSuperEditLl;
    private EditText mOldPasswordEt;
    private EditText mNewPasswordEt;
    private EditText mSurePasswordEt;

    private Button mOKBtn;
    private Button mCancelBtn;

    private String mTitle;

    private boolean isUpdatePwd = false;

    /**
     * Stores the show type and the update flag as fragment arguments, which onCreateDialog reads;
     * the flag only changes the dialog height.
     */
    public static FragmenHWConfigDialog newInstance(int show_type, boolean checkUpdatePwd) {
        FragmenHWConfigDialog fragmenHWConfigDialog = new FragmenHWConfigDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_TYPE, show_type);
        bundle.putBoolean(CHECK_TYPE, checkUpdatePwd);
        fragmenHWConfigDialog.setArguments(bundle);
        return fragmenHWConfigDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_super_input_dialog, null);

        //标题
        mDialogTitleTv = view.findViewById(R.id.hwconfig_super_input_title_tv);
        // setTitle must be called before the dialog is created for the title to appear; a null or
        // empty title keeps the layout's own text.
        if (mTitle != null && !"".equals(mTitle)) {
            mDialogTitleTv.setText(mTitle);
        }

        //超级密码输入布局
        mSuperInputLl = view.findViewById(R.id.hwconfig_super_password_ll);
        mSuperInputEt = view.findViewById(R.id.hwconfig_super_input_password_et);

        mSuperEditLl = view.findViewById(R.id.hwconfig_super_edit_password_ll);
        mOldPasswordEt = view.findViewById(R.id.hwconfig_super_old_password_et);
        mNewPasswordEt = view.findViewById(R.id.hwconfig_super_new_password_et);
        mSurePasswordEt = view.findViewById(R.id.hwconfig_super_sure_password_et);


        // Any show type other than SHOW_TYPE_INPUT shows the edit layout; without arguments,
        // neither layout's visibility is changed.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            show_type_default = bundle.getInt(SHOW_TYPE);
            isUpdatePwd = bundle.getBoolean(CHECK_TYPE);
            if (show_type_default == this.SHOW_TYPE_INPUT) {
                //输入超级密码界面
                mSuperInputLl.setVisibility(View.VISIBLE);
                mSuperEditLl.setVisibility(View.GONE);
            } else {
                //修改超级密码界面
                mSuperInputLl.setVisibility(View.GONE);
                mSuperEditLl.setVisibility(View.VISIBLE);
            }
        }

        //确认按钮
        mOKBtn = view.findViewById(R.id.hwconfig_super_input_ok_btn);
        mOKBtn.setOnClickListener(this);

        //取消按钮
        mCancelBtn = view.findViewById(R.id.hwconfig_super_input_cancel_btn);
        mCancelBtn.setOnClickListener(this);

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager wm = window.getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeigth = wm.getDefaultDisplay().getHeight();
        // The width is half the screen width and the height follows from it: on a 1920-pixel-wide
        // screen the width is 960, giving a height of 800 in update mode (960 * 5 / 6) or 480
        // otherwise (960 * 1 / 2).
        params.width = screenWidth / 2;
        if (isUpdatePwd) {
            params.height = params.width * 5 / 6;
        } else {
            params.height = params.width * 1 / 2;
        }

        window.setAttributes(params);
        return dialog;
    }

    /**
     * 根据类型获取输入的密码
     */
    public String getPasswordValue(int type) {
        // Returns the text of the field that matches one of the PASSWORD_* constants, or an empty
        // string for any other type or when the fields have not yet been looked up.
        if (type == PASSWORD_INPUT_VALUE && mSuperInputEt != null) {
            return mSuperInputEt.getText().toString();
        }
        if (type == PASSWORD_OLD_VALUE && mOldPasswordEt != null) {
            return mOldPasswordEt.getText().toString();
        }
        if (type == PASSWORD_NEW_VALUE && mNewPasswordEt != null) {
            return mNewPasswordEt.getText().toString();
        }
        if (type == PASSWORD_SURE_VALUE && mSurePasswordEt != null) {
            return mSurePasswordEt.getText().toString();
        }
        return "";
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    private onOkListener mOnOKListener;

    private onCancelListener mOnCancelListener;

    public void setOnOKListener(onOkListener listener) {
        this.mOnOKListener = listener;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK leaves the dialog open; closing it is left to the caller, which can read the
            // fields through getPasswordValue first.
            case R.id.hwconfig_super_input_ok_btn: //点击确认
                if (mOnOKListener != null) {
                    mOnOKListener.okListener();
                }
                break;
            // The dialog is dismissed here only when a cancel listener was set.
            case R.id.hwconfig_super_input_cancel_btn://点击取消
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
     * Callback for the OK button; it receives nothing, so the typed passwords are fetched with
     * getPasswordValue.
     */
    public interface onOkListener {
        void okListener();
    }

    public interface onCancelListener {
        void cancelListener();
    }
}

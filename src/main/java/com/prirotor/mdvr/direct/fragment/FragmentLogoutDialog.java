/*
 * Builds a logout confirmation dialog from the logout_dialog layout, with an optional title,
 * content text and button row, plus OK and cancel callbacks. Callers set these through the setters
 * before the dialog is created. onCreateDialog reads the stored values only while building the
 * dialog, so later changes do not reach a dialog that already exists. The window is centered and
 * sized to two fifths of the display in each direction.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public class FragmentLogoutDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "FragmentCommonDialog";

    /**
     * A null title or content leaves the layout's own text in place.
     */
    private String mTitle;
    private String mContent;
    /**
     * The title and button sections are shown unless turned off through setVisibleTitle or
     * setVisisbleBtn.
     */
    private boolean isVisibleTitle = true;
    private boolean isVisibleBtn = true;

    private TextView mCommonTitleTextView;
    private TextView mCommonContentTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View commonDialogView = inflater.inflate(R.layout.logout_dialog, null);
        View commonTitleLayout = commonDialogView.findViewById(R.id.common_title_layout);
        commonTitleLayout.setVisibility(isVisibleTitle? View.VISIBLE:View.GONE);
        mCommonTitleTextView = (TextView) commonDialogView.findViewById(R.id.common_title);
        if (mTitle != null) mCommonTitleTextView.setText(mTitle);
        mCommonContentTextView = (TextView) commonDialogView.findViewById(R.id.common_content);
        if (mContent != null) mCommonContentTextView.setText(mContent);
        View commonBtnLayout = commonDialogView.findViewById(R.id.common_btn_layout);
        commonBtnLayout.setVisibility(isVisibleBtn? View.VISIBLE:View.GONE);
        commonDialogView.findViewById(R.id.common_btn_ok).setOnClickListener(this);
        commonDialogView.findViewById(R.id.common_btn_cancel).setOnClickListener(this);
        dialog.setContentView(commonDialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // On a 1920 by 1080 display the window becomes 768 by 432 pixels; integer math multiplies
        // before dividing.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = width * 2 / 5;
        wl.height = height * 2 / 5;
        window.setAttributes(wl);
        return dialog;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public void onClick(View v) {
        // A button dismisses the dialog only when its listener is set; with no listener the click
        // does nothing and the dialog stays open.
        switch (v.getId()) {
            case R.id.common_btn_ok:
                if (mOnOKListener!=null){
                    mOnOKListener.okListener();
                    dismiss();
                }
                break;
            case R.id.common_btn_cancel:
                if (mOnCancelListener!=null){
                    mOnCancelListener.cancelListener();
                    dismiss();
                }
                break;
        }
    }

    public interface onOkListener{
        public void okListener();
    }
    public interface onCancelListener{
        public void cancelListener();
    }

    /**
     * Both are set through the setters below and may stay null.
     */
    private onOkListener mOnOKListener;
    private onCancelListener mOnCancelListener;
    public void setOnOKListener(onOkListener listener){
        mOnOKListener = listener;
    }

    public void setOnCancelListener(onCancelListener listener){
        mOnCancelListener = listener;
    }

    public void setVisibleTitle(boolean visible){
        isVisibleTitle = visible;
    }
    public void setVisisbleBtn(boolean visible){
        isVisibleBtn = visible;
    }
}

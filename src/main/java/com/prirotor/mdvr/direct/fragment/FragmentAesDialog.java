/*
 * Lets the user pick an AES key size of 256, 192 or 128 bits from three checkbox rows and type a
 * key, then passes both to STManager.setAesInfo. currentIndex holds the chosen row, and validate
 * redraws the checkboxes from it after every tap. OK checks the key length, applies the setting,
 * dismisses the dialog and hands the key text to the OK listener; Cancel only dismisses.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetia.manager.STManager;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.ToastUtils;

public class FragmentAesDialog extends BaseDialogFragment {

    private String mTitle;

    private EditText et_key;

    private LinearLayout ll_aes_256;
    private LinearLayout ll_aes_192;
    private LinearLayout ll_aes_128;

    private ImageView iv_aes_256;
    private ImageView iv_aes_192;
    private ImageView iv_aes_128;

    /**
     * Row index: 0 means 256 bits, 1 means 192 and 2 means 128; starting at 0 makes 256 the
     * preselected size.
     */
    private int currentIndex = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_aes_input_dialog, null);
        ll_aes_256 = view.findViewById(R.id.ll_aes_256);
        ll_aes_192 = view.findViewById(R.id.ll_aes_192);
        ll_aes_128 = view.findViewById(R.id.ll_aes_128);

        iv_aes_256 = view.findViewById(R.id.iv_aes_256);
        iv_aes_192 = view.findViewById(R.id.iv_aes_192);
        iv_aes_128 = view.findViewById(R.id.iv_aes_128);

        view.findViewById(R.id.hwconfig_super_input_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The key must be 8 to 32 characters inclusive; a key of 7 or 33 characters shows
                // the range tip and leaves the dialog open.
                if (et_key.getText().toString().length() < 8 || et_key.getText().toString().length() > 32) {
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.key_range_tip));
                    return;
                }

                if (currentIndex == 0) {
                    STManager.setAesInfo(256, "" + et_key.getText().toString(), true, true);
                } else if (currentIndex == 1) {
                    STManager.setAesInfo(192, "" + et_key.getText().toString(), true, true);
                } else if (currentIndex == 2) {
                    STManager.setAesInfo(128, "" + et_key.getText().toString(), true, true);
                }

                dismiss();
                if (mOnOKListener != null) {
                    mOnOKListener.okListener("" + et_key.getText().toString());
                }
            }
        });
        view.findViewById(R.id.hwconfig_super_input_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // et_key is looked up after the OK handler is created, but the handler reads it only on a
        // click, by which time the field is set.
        et_key = view.findViewById(R.id.et_key);

        ll_aes_256.setOnClickListener(view1 -> {
            currentIndex = 0;
            validate();
        });
        ll_aes_192.setOnClickListener(view1 -> {
            currentIndex = 1;
            validate();
        });
        ll_aes_128.setOnClickListener(view1 -> {
            currentIndex = 2;
            validate();
        });

        // The first call marks the 256-bit row before the dialog is shown.
        validate();

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Half the screen width and three fifths of its height, so a 1920 by 1080 display gives
        // 960 by 648.
        attributes.width = width / 2;
        attributes.height = height * 3 / 5;
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }

    /**
     * Resets all three checkboxes to the default image and then marks only the one that matches
     * currentIndex, so exactly one row looks selected.
     */
    private void validate() {
        iv_aes_256.setImageResource(R.drawable.common_checkbox_default);
        iv_aes_192.setImageResource(R.drawable.common_checkbox_default);
        iv_aes_128.setImageResource(R.drawable.common_checkbox_default);

        if (currentIndex == 0) {
            iv_aes_256.setImageResource(R.drawable.common_checkbox_selected);
        } else if (currentIndex == 1) {
            iv_aes_192.setImageResource(R.drawable.common_checkbox_selected);
        } else if (currentIndex == 2) {
            iv_aes_128.setImageResource(R.drawable.common_checkbox_selected);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private onOkListener mOnOKListener;

    private onCancelListener mOnCancelListener;

    public void setOnOKListener(onOkListener listener) {
        this.mOnOKListener = listener;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Receives the key text that was applied; the key size is not passed and stays with the
     * dialog.
     */
    public interface onOkListener {
        void okListener(String key);
    }

    public interface onCancelListener {
        void cancelListener();
    }
}

/*
 * Asks the user for the password of each enabled storage and checks every entry against stored
 * HMAC-MD5 hashes. Callers set the title, the visibility flags and the list of
 * StoragePasswordEntity values before the dialog is created, because onCreateDialog reads them
 * once to build one input field per enabled storage. Pressing OK checks each field, records
 * success in a Constant flag chosen by the playback storage type, dismisses the dialog and then
 * calls the OK listener. Cancel calls its listener and dismisses.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.StoragePasswordEntity;
import com.prirotor.mdvr.direct.util.HMacMD5;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Fragment526PasswordDialog extends BaseDialogFragment implements View.OnClickListener {
    private final static String TAG = "FragmentConfirmPasswordDialog";
    private final static boolean DEBUG = true;

    private TextView mCommonTitleTextView;
    private Button mOkButton;

    private String mTitle;

    private onOkListener mOnOKListener;

    private onCancelListener mOnCancelListener;

    private boolean isVisibleTitle = true;

    private boolean isVisibleBtn = true;

    private ViewGroup mViewGroup;

    private List<EditText> mEditTexts;

    private List<StoragePasswordEntity> mEntityList;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_526_password_dialog, null);

        // The title bar and the button bar are shown or hidden according to flags that
        // setVisibleTitle and setVisisbleBtn must set before creation.
        view.findViewById(R.id.common_title_layout).
                setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
        mCommonTitleTextView = view.findViewById(R.id.common_title);
        if (mTitle != null) {
            mCommonTitleTextView.setText(mTitle);
        }
        view.findViewById(R.id.common_btn_layout).setVisibility(isVisibleBtn ? View.VISIBLE : View.GONE);

        mOkButton = view.findViewById(R.id.bottom_ok_btn);
        mOkButton.setOnClickListener(this);

        view.findViewById(R.id.bottom_cancel_btn).setOnClickListener(this);

        mViewGroup = view.findViewById(R.id.layout_parent);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        WindowManager wm = window.getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeigth = wm.getDefaultDisplay().getHeight();
        // The window takes half the screen in each direction, for example 960 by 540 on a 1920 by
        // 1080 display.
        params.width = screenWidth / 2;
        params.height = screenHeigth / 2;
        window.setAttributes(params);

        if (mEntityList != null) {
            mEditTexts = new ArrayList<>();
            for (StoragePasswordEntity entity : mEntityList) {
                // Only enabled entries with a real storage index get a field; the entry with index
                // -1 holds the super password and is used only as a fallback during checking.
                if (entity.isEnable() == 1 && entity.getStorageIndex() != -1) {
                    View child = LayoutInflater.from(getContext()).inflate(R.layout.item_526_password, null);
                    mViewGroup.addView(child);
                    EditText editText = (EditText) child.findViewById(R.id.text_password);
                    // The entity is stored as the field's tag, so the OK handler can pair each
                    // typed password with its hash without a separate index.
                    editText.setTag(entity);
                    mEditTexts.add(editText);
                }
            }
        }

        return dialog;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_cancel_btn:
                if (mOnCancelListener != null) {
                    mOnCancelListener.cancelListener();
                }
                dismiss();
                break;
            case R.id.bottom_ok_btn:
                String inputPassword;
                // Every field must pass; the first failure shows a toast and returns, leaving the
                // dialog open and no flag set.
                for (EditText editText : mEditTexts) {
                    inputPassword = editText.getText().toString();
                    StoragePasswordEntity entity = (StoragePasswordEntity) editText.getTag();

                    if (entity == null) continue;
                    try {
                        if (!HMacMD5.checkHmacMD5(inputPassword, entity.getMd5edPassword())) {
                            KLog.e("ai", "input password check failed");
                            //存储密码不匹配时再校验超级密码
                            String superPassword = "";
                            // When the storage password does not match, the same input is checked
                            // against the first entry whose storage index is -1, so the super
                            // password unlocks any storage.
                            for (StoragePasswordEntity entity1 : mEntityList) {
                                if (entity1.getStorageIndex() == -1) {
                                    superPassword = entity1.getMd5edPassword();
                                    break;
                                }
                            }
                            if (!HMacMD5.checkHmacMD5(inputPassword, superPassword)) {
                                Toast.makeText(getContext(), getString(R.string.verification_failed), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
                // Storage type 0 sets the HDD flag and 1 sets the SD flag; any other value sets
                // neither but still closes the dialog and calls the listener.
                if (Constant.Playback_Storage_Type == 0) {
                    Constant.KEY_526_HDD_PASSWORD_CHECK_PASSED = true;
                } else if (Constant.Playback_Storage_Type == 1) {
                    Constant.KEY_526_SD_PASSWORD_CHECK_PASSED = true;
                }
                dismiss();
                if (mOnOKListener != null) {
                    mOnOKListener.okListener();
                }
                break;
        }
    }

    public void setOnOKListener(onOkListener listener) {
        this.mOnOKListener = listener;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    public interface onOkListener {
        void okListener();
    }

    public interface onCancelListener {
        void cancelListener();
    }


    public void setVisibleTitle(boolean visible) {
        this.isVisibleTitle = visible;
    }

    public void setVisisbleBtn(boolean visible) {
        this.isVisibleBtn = visible;
    }

    /**
     * Must be called before the dialog is created; the same list also supplies the super password
     * entry when passwords are checked.
     */
    public void setStoragePasswordEntityList(List<StoragePasswordEntity> entityList){
        this.mEntityList = entityList;
    }
}

/*
 * Shows a tips variant of the privacy dialog with the same window setup as PrivacyDialogFragment:
 * outside taps are ignored, the window is half the screen width and four-fifths of its height, and
 * releasing Back finishes the host activity. The agree button calls onAgree on the listener
 * registered through setOnAgreeListener, and only if one is set.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;

public class PrivacyTipsDialogFragment extends BaseDialogFragment {
    /**
     * Null until setOnAgreeListener is called; the agree handler checks for null before calling
     * it.
     */
    AgreePrivacyListener mAgreePrivacyListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_argreement_tips_dialog, null);
        view.findViewById(R.id.btn_agreement_notused).setOnClickListener(v -> {
        });
        view.findViewById(R.id.btn_agreement_agree).setOnClickListener(v -> {
            if (mAgreePrivacyListener != null) {
                mAgreePrivacyListener.onAgree();
            }
        });
        Dialog mDialog = new Dialog(getContext(), R.style.DialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        int width= this.getResources().getDisplayMetrics().widthPixels;
        int height= this.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // For a 1280x720 display this gives a window 640 pixels wide and 576 pixels high, using
        // integer division.
        lp.width = width/2;
        lp.height = height*4/5;
        mDialog.getWindow().setAttributes(lp);
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            KLog.e("ai","onCreateDialog() keyevent" + keyCode + " " + event.toString());
            // Acting only on ACTION_UP means one Back press finishes the host activity exactly
            // once and consumes the event.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                //退出应用
                getActivity().finish();
                return true;
            }
            return false;
        });
        return mDialog;
    }

    public void setOnAgreeListener(AgreePrivacyListener listener) {
        this.mAgreePrivacyListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Implementers must supply both methods; in this fragment only onAgree is invoked, from the
     * agree button.
     */
    public interface AgreePrivacyListener {
        public void onAgree();
        public void onDisAgree();
    }
}

/*
 * Shows a modal privacy-agreement dialog that cannot be dismissed by tapping outside it. Declining
 * kills the app's own process. Agreeing forwards to the listener registered through
 * setOnAgreeListener. A blue link appended to the bottom text opens UserPrivacyWebActivity.
 * Releasing Back finishes the host activity. The window is sized to half the screen width and
 * four-fifths of the screen height.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.UserPrivacyWebActivity;

public class PrivacyDialogFragment extends BaseDialogFragment {
    /**
     * Stays null until setOnAgreeListener is called, so an agree tap before that is silently
     * ignored by the null check below.
     */
    AgreePrivacyListener mAgreePrivacyListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_argreement_dialog, null);
        // Declining ends the process at once instead of finishing activities, so nothing after
        // this tap runs in the app.
        view.findViewById(R.id.btn_agreement_notused).setOnClickListener(v -> {
            ///// 不同意直接退出app
            android.os.Process.killProcess(android.os.Process.myPid());
        });
        view.findViewById(R.id.btn_agreement_agree).setOnClickListener(v -> {
            if (mAgreePrivacyListener != null) {
                mAgreePrivacyListener.onAgree();
            }
        });
        TextView bottom = (TextView) view.findViewById(R.id.tv_user_agreement_bottom);
        SpannableString userPrivacy = SpannableString.valueOf(getString(R.string.tv_user_argreement_bottom_user_privacy));

        // The span covers the whole appended string, from index 0 to its length, so every
        // character of it acts as the link.
        userPrivacy.setSpan(new ClickableSpan() {
            //被点击的响应方法
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getActivity(), UserPrivacyWebActivity.class));
            }

            //updateDrawState方法可以对字体做一些简单设置
            //如颜色，字体大小
            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps the default link look, such as the underline, and the
                // colour is then overridden to blue.
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
            }
        }, 0, userPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottom.append(userPrivacy);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but taps on it would
        // never reach onClick.
        bottom.setMovementMethod(LinkMovementMethod.getInstance());
        Dialog mDialog = new Dialog(getContext(), R.style.DialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        int width= this.getResources().getDisplayMetrics().widthPixels;
        int height= this.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Integer division on the display size: a 1280x720 display gives a 640-pixel-wide,
        // 576-pixel-high window.
        lp.width = width/2;
        lp.height = height*4/5;
        mDialog.getWindow().setAttributes(lp);
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            KLog.e("ai","onCreateDialog() keyevent" + keyCode + " " + event.toString());
            // Only the ACTION_UP event is handled, so one Back press finishes the activity once;
            // the DOWN event returns false and passes on.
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
        LogManager.e("PrivacyDialogFragment", "show(FragmentManager manager)");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LogManager.e("PrivacyDialogFragment", "dismiss");
    }

    public interface AgreePrivacyListener {
        public void onAgree();
    }
}

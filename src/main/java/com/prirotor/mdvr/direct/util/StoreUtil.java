/*
 * Gates actions on the user agreement and privacy text being accepted, and shows that text as a
 * tappable link. needLoginCheckDeal and selCheckDeal act only when isCN_version is true, which as
 * written is always the case. The accepted flag is read and written through SharedPreferencesUtil,
 * using the application object from MyApp.newInstance. initLoginDeal appends the agreement string
 * to a TextView as one link that opens UserPrivacyWebActivity.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.UserPrivacyWebActivity;

public class StoreUtil {

    public static boolean needLoginCheckDeal(Activity context){
        // When acceptance is still missing, the user is prompted and true is returned, which tells
        // the caller to stop.
        if(isCN_version()&&!isLoginCheckDeal()){
            ToastUtils.getInstance().showToast(context,"请先阅读并同意"+context.getString(R.string.tv_user_argreement_bottom_user_privacy));
            return true;
        }else {
            return false;
        }
    }

    public static boolean isLoginCheckDeal() {
        return SharedPreferencesUtil.getInstance(MyApp.newInstance()).isLoginCheckDeal();
    }
    public static void selCheckDeal(boolean isCheck) {
        if(isCN_version()) {
            SharedPreferencesUtil.getInstance(MyApp.newInstance()).setLoginCheckDeal(isCheck);
        }
    }

    public static void initLoginDeal(TextView tvTips, final Activity context){
        // The span covers the whole agreement string, so every character of it is tappable.
        SpannableString spannedString = SpannableString.valueOf(context.getString(R.string.tv_user_argreement_bottom_user_privacy));
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,UserPrivacyWebActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去掉下换线
                ds.setColor(Color.parseColor("#00a8ff"));
            }
        }, 0, spannedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append adds to any text already in the view, so calling this twice shows the link twice.
        tvTips.append(spannedString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //国内版本
    public static boolean isCN_version() {
        return true;
    }
}

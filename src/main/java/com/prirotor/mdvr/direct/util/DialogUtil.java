/*
 * Builds a non-cancelable, title-less dialog from a layout whose size is a fraction of the screen.
 * The constructor builds it at once, and show and dismiss act on that dialog. Static helpers read
 * the screen size and show a prompt that opens location settings, falling back to general
 * settings.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TableLayout;

import com.prirotor.mdvr.direct.R;

public class DialogUtil {
    /**
     * The built dialog and its inflated root view, public so callers can reach both.
     */
    public Dialog mCommonDialog;
    public View mDialogView;

    public DialogUtil(Activity context, int layoutID, Double widthPerc, Double heightPerc) {
        getLoadDialog(context,layoutID,widthPerc,heightPerc);
    }

    public void getLoadDialog(Activity context, int layoutID, Double widthPerc, Double heightPerc) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the size comes from the layout params set below.
        mDialogView = inflater.inflate(layoutID, null);
        mCommonDialog = new Dialog(context, R.style.DialogStyle);
        //点击loading页面外的部分无效
        mCommonDialog.setCancelable(false);
        //去掉标题栏
        mCommonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = inflater.getContext().getResources().getDisplayMetrics();
        //width
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.weight=1;
        // Example: widthPerc 0.8 on a 1080-pixel-wide screen gives 864 pixels; the cast truncates
        // any fraction.
        layoutParams.width = (int) (dm.widthPixels*widthPerc);
        layoutParams.height = (int) (dm.heightPixels*heightPerc);
        mCommonDialog.setContentView(mDialogView, layoutParams);
    }

    public void dismiss(){
        if (mCommonDialog != null && mCommonDialog.isShowing())
            mCommonDialog.dismiss();
    }

    public void show() {
        if (mCommonDialog != null)
            mCommonDialog.show();
    }

    /**
     * Measures through the activity's window manager, not the resource metrics used in
     * getLoadDialog.
     */
    public static int getScreenWidth(Activity ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static void showLocServiceDialog(final Context context){
        // A null context returns without showing anything.
        if(null==context) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.wifi_get_gps_dialog_title))
                .setMessage(context.getString(R.string.wifi_get_gps_dialog_message))
                .setNegativeButton(context.getString(R.string.wifi_get_gps_dialog_cancel),
                        null)
                .setPositiveButton(context.getString(R.string.wifi_get_gps_dialog_go_set),
                        (dialog, which) -> {
                            //设置定位
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // NEW_TASK lets a context that is not an activity start the settings
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // 无法打开定位设置时，启动通用的“设置”界面
                                try {
                                    // Falls back to the general settings screen; if that also
                                    // fails, the error is ignored.
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    context.startActivity(intent);
                                } catch (Exception exception) {

                                }
                            }
                        })
                .show();
    }
}

/*
 * Shows and hides one DialogUtil dialog built from the p2_dialog_view layout over the given
 * Activity. isShowing and dismissDialog check for null, so both can be called before showDialog.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Activity;

import com.prirotor.mdvr.direct.R;

/**
 * 通用显示类
 */
public class XDialog {

    private Activity mContext;
    private DialogUtil mDialog;

    public XDialog(Activity mContext) {
        this.mContext = mContext;
    }

    // show dialog
    public void showDialog() {
        // Each call replaces the stored dialog, so dismissDialog only reaches the latest one.
        mDialog = new DialogUtil(mContext, R.layout.p2_dialog_view, 0.5, 0.5);
        mDialog.mCommonDialog.show();
    }

    // dismiss dialog
    public void dismissDialog() {
        if (mDialog != null && mDialog.mCommonDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null && mDialog.mCommonDialog != null) {
            return mDialog.mCommonDialog.isShowing();
        } else {
            return false;
        }
    }
}

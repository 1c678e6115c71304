/*
 * Shows a full-screen loading dialog while the app exits. A key listener consumes every key event,
 * the back key included, so the dialog cannot be closed from the keyboard and stays until it is
 * dismissed elsewhere.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prirotor.mdvr.direct.R;

public class FragmentExitLoadingDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    private static final String TAG = "FragmentUpgradeLoadingDialog";
    private static final boolean DEBUG = true;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.exit_loading, null);
        dialog.setContentView(view);
        // The dialog sends its key events to this fragment's onKey.
        dialog.setOnKeyListener(this);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);  // 此处可以设置dialog显示的位置
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();  // 获取屏幕宽度
        int height = dialogWindow.getWindowManager().getDefaultDisplay().getHeight(); // 获取屏幕高度

        // Taking the full screen size covers the whole screen behind the loading view.
        lp.width = width;   // 宽度为屏幕宽度
        lp.height = height;    // 高度为屏幕高度

        dialogWindow.setAttributes(lp);
        return dialog;
    }



    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (DEBUG) {
            Log.d(TAG, "onKey(" + keyCode + "," + event + ")");
        }
        // 拦截所有按键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return true;
        }
    }


}

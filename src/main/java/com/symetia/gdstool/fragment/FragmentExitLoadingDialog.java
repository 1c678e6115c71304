/*
 * Shows a screen-sized loading dialog built from R.layout.exit_loading and swallows every key
 * press, so it cannot be dismissed from the keyboard or the back key. Whoever shows it must
 * dismiss it in code.
 */
package com.symetia.gdstool.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.prirotor.mdvr.direct.R;

public class FragmentExitLoadingDialog extends DialogFragment implements DialogInterface
        .OnKeyListener {
    private static final String TAG = "FragmentUpgradeLoadingDialog";
    private static final boolean DEBUG = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DateTimeDialogStyle);
        dialog.setContentView(getActivity().getLayoutInflater().inflate(R.layout.exit_loading, null));
        dialog.setOnKeyListener(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width and height are read from the default display in pixels, so the dialog window is
        // sized to cover the whole screen.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (DEBUG) Log.d(TAG, "onKey(" + keyCode + "," + event + ")");
        // Returning true consumes every key event, the back key included.
        return true;
    }
}

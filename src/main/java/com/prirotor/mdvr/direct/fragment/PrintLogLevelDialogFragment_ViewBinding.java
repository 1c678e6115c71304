/*
 * Connects PrintLogLevelDialogFragment's public view fields to views found by ID in the inflated
 * layout, and routes the OK button's clicks to setPrintLogLevel. findRequiredView fails at bind
 * time if an ID is missing or a view has the wrong type. unbind reverses all of this and may be
 * called only once.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

/**
 * 日志级別設定Fragment的View綁定
 *
 */
public class PrintLogLevelDialogFragment_ViewBinding implements Unbinder {
    private PrintLogLevelDialogFragment target;

    /**
     * Kept so that unbind can detach the click listener after the target's fields are cleared.
     */
    private View mSetPrintLogLevelOkView;

    public PrintLogLevelDialogFragment_ViewBinding(PrintLogLevelDialogFragment target, View source) {
        this.target = target;

        target.mModuleLv = Utils.findRequiredViewAsType(source, R.id.lv_print_level_module, "field 'mModuleLv'", ListView.class);
        target.mLevelLv = Utils.findRequiredViewAsType(source, R.id.lv_level_print_level, "field 'mLevelLv'", ListView.class);
        target.mModuleSpinnerBtn = Utils.findRequiredViewAsType(source, R.id.btn_set_printlog_level_module_spinner, "field 'mModuleSpinnerBtn'", Button.class);
        target.mLevelSpinnerBtn = Utils.findRequiredViewAsType(source, R.id.btn_set_printlog_level_level_spinner, "field 'mLevelSpinnerBtn'", Button.class);
        target.mTimeAvailableEdit = Utils.findRequiredViewAsType(source, R.id.et_set_printlog_level_time, "field 'mTimeAvailableEdit'", EditText.class);
        target.mPrintProgressView = Utils.findRequiredView(source, R.id.print_dialog_view, "field 'mPrintProgressView'");
        View view;
        view = Utils.findRequiredView(source, R.id.btn_set_printlog_level_ok, "method 'setPrintLogLevel'");
        mSetPrintLogLevelOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPrintLogLevel(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrintLogLevelDialogFragment target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mModuleLv = null;
        target.mLevelLv = null;
        target.mModuleSpinnerBtn = null;
        target.mLevelSpinnerBtn = null;
        target.mTimeAvailableEdit = null;
        target.mPrintProgressView = null;

        // Removing the listener stops a later click from calling into the fragment after it has
        // been unbound.
        mSetPrintLogLevelOkView.setOnClickListener(null);
        mSetPrintLogLevelOkView = null;
    }
}

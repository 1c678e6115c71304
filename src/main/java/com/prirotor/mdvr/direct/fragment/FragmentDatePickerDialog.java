/*
 * Wraps a DatePicker widget in a centered dialog; on OK it turns the picker fields into a Date for
 * an OnOkListener, and on Cancel it calls an OnCancelListener, dismissing in both cases.
 * newInstance stores the show-time flag and the start/end choice in the arguments and also writes
 * the choice to the static when. onCreateDialog reads the show-time flag back into the static
 * isShowTime. Because both are static, every instance shares them, and onClick reads them to
 * decide whether to keep the picked time or pin it to the start or end of the day.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.com.timeline.view.DatePicker;
import com.symetia.ibase.utils.ScreenUtil;
import com.prirotor.mdvr.direct.R;

import java.util.Calendar;
import java.util.Date;

public class FragmentDatePickerDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "FragmentDatePickerDialog";

    private static final String isStartOrEnd = "START_END";
    public final static int start = 1;
    public final static int end = 2;
    /**
     * Shared by all instances, so the last newInstance call sets it; onClick only handles start
     * and end.
     */
    public static int when = start;
    /**
     * Static like when, and overwritten from the arguments in onCreateDialog.
     */
    public static boolean isShowTime = true;
    private static final String isShowTimeStr = "SHOW_DATETIME";

    private DatePicker mDatePicker;
    private OnOkListener mOnOKListener;
    private OnCancelListener mOnCancelListener;

    public static FragmentDatePickerDialog newInstance(boolean whetherShowDateTime, int startOrEnd) {
        FragmentDatePickerDialog fragmentDatePickerDialog = new FragmentDatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(isShowTimeStr, whetherShowDateTime);
        bundle.putInt(isStartOrEnd, startOrEnd);
        fragmentDatePickerDialog.setArguments(bundle);
        when = startOrEnd;
        return fragmentDatePickerDialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setCustomDensityByLongEdge(getActivity(), getActivity().getApplication());
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View v = getActivity().getLayoutInflater().inflate(R.layout.date_picker_dialog, null);
        View okText = v.findViewById(R.id.ok);
        okText.setOnClickListener(this);
        View cancelText = v.findViewById(R.id.cancel);
        cancelText.setOnClickListener(this);
        mDatePicker = (DatePicker) v.findViewById(R.id.timePicker1);
        Bundle bundle = getArguments();
        // With arguments, the SHOW_DATETIME flag goes to hideHMS unchanged; without arguments,
        // hideHMS(true) is called and isShowTime keeps its previous static value.
        if (getArguments() != null) {
            isShowTime = (Boolean) bundle.get(isShowTimeStr);
            mDatePicker.hideHMS(isShowTime);
        } else {
            mDatePicker.hideHMS(true);
        }

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        int widthPixels = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        int heightPixels = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();

        // Two thirds of the width and three quarters of the height: 1920x1080 gives 1280x810.
        lp.width = widthPixels * 2 / 3;
        lp.height = heightPixels * 3 / 4;
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (mOnOKListener != null) {
                    Calendar c = Calendar.getInstance();
                    if (isShowTime) {
                        // The picker month is treated as 1-based and shifted to Calendar's 0-based
                        // MONTH, so picker month 3 becomes 2, which is March.
                        c.set(mDatePicker.getCurrentYear(), mDatePicker.getCurrentMonth() - 1,
                                mDatePicker.getCurrentDay(), mDatePicker.getCurrentHour(), mDatePicker.getCurrentMinute(),
                                mDatePicker.getCurrentSeconds());
                    } else {
                        // In date-only mode a start pick becomes 00:00:00 and an end pick 23:59:59
                        // of that day, so a range spans whole days; if when is neither value, c
                        // keeps the current date and time.
                        if (when == start) {
                            c.set(mDatePicker.getCurrentYear(), mDatePicker.getCurrentMonth() - 1,
                                    mDatePicker.getCurrentDay(), 0, 0, 0);
                        } else if (when == end) {
                            c.set(mDatePicker.getCurrentYear(), mDatePicker.getCurrentMonth() - 1,
                                    mDatePicker.getCurrentDay(), 23, 59, 59);
                        }
                    }
                    mOnOKListener.onOkListener(c.getTime());
                }
                break;
            case R.id.cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelListener();
                }
                break;
            default:
                break;
        }
        // Runs after every click, so OK and Cancel close the dialog even when no listener is set.
        dismiss();
    }

    public void setOnOKListener(OnOkListener mOnOKListener) {
        this.mOnOKListener = mOnOKListener;
    }

    public void setOnCancelListener(OnCancelListener mOnCancelListener) {
        this.mOnCancelListener = mOnCancelListener;
    }

    public interface OnOkListener {
        void onOkListener(Date date);
    }

    public interface OnCancelListener {
        void onCancelListener();
    }
}

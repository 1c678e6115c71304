/*
 * Shows a dialog that lets the user choose between exporting everything and exporting a
 * start-to-end time range, then hands that choice to a caller-supplied callback. The factories
 * store flags in the arguments bundle, onCreate copies them into fields, and onCreateDialog reads
 * those fields together with any setter values to build the view, so setTitle and
 * hideexporttimestamp must be called before the dialog is created. onClick handles every button,
 * radio and time field. Tapping a time field opens a FragmentDatePickerDialog whose callback
 * writes back into mStartTime and mEndTime. OK reports isExportAll and both times through
 * FileDownLoadTimeStamp, subject to the one-day limit.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentFileExportDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Both bounds start as the moment the fragment is constructed. onCreateDialog trims them to
     * the first and last second of that day, and the picker callback later replaces or edits them.
     */
    private Date mStartTime = new Date();
    private Date mEndTime = new Date();
    private static final boolean DEBUG = true;
    private static final String TAG = "FileExportDialog";
    private static final String isShow = "SHOW_DATETIME";
    /**
     * Shared by both time fields, and every formatting call re-applies the same pattern first, so
     * the shown text always has the form yyyy-MM-dd HH:mm:ss.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private EditText mStartTimeEditText = null;
    private EditText mEndTimeEditText = null;
    /**
     * True means the time range is ignored on OK. It also makes taps on the time fields do
     * nothing.
     */
    private boolean isExportAll = true;
    private RadioButton mRadioButtonAll = null;
    private RadioButton mRadioButtonTimeStamp = null;
    private String mTitle;
    private TextView mCommonTitleTextView;
    private FileDownLoadTimeStamp mFileDownLoadTimeStamp;
    private onOkListener mOnOKListener;
    private View mLayoutRadioGroup;

    private onCancelListener mOnCancelListener;

    /**
     * Read only in onCreateDialog, so hideexporttimestamp has an effect only when called before
     * the dialog is built.
     */
    private boolean isHideRadioButton = false;
    /**
     * Passed unchanged to FragmentDatePickerDialog.newInstance. It comes from the SHOW_DATETIME
     * argument and defaults to true.
     */
    private boolean isShowBoolean = true;
    private boolean isShowAllTime = true;//true表示所有时间，false表示单天时间段
    private boolean hideRadioGroup=false;//hideRadioGroup表示隐藏全部导出和指定时间段的radiogroup
    /**
     * When true, OK refuses a range whose start and end fall on different calendar days.
     */
    private boolean limitInOneDay=false;

    /**
     * Stores only the SHOW_DATETIME flag, so hideRadioGroup and limitInOneDay keep their false
     * defaults.
     */
    public static FragmentFileExportDialog newInstance(boolean isShow) {
        FragmentFileExportDialog fragmentFileExportDialog = new FragmentFileExportDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FragmentFileExportDialog.isShow, isShow);
        fragmentFileExportDialog.setArguments(bundle);
        return fragmentFileExportDialog;
    }


    /**
     *
     * @param hideRadioGroup true则隐藏radiogroup，false则显示radiogroup
     * @param limitInOneDay true则只允许导出同一天内的时间段
     */
    public static FragmentFileExportDialog newInstance(boolean hideRadioGroup, boolean limitInOneDay) {
        // Leaves SHOW_DATETIME unset, so onCreate falls back to true for it.
        FragmentFileExportDialog fragmentFileExportDialog = new FragmentFileExportDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideRadioGroup", hideRadioGroup);
        bundle.putBoolean("limitInOneDay", limitInOneDay);
        fragmentFileExportDialog.setArguments(bundle);
        return fragmentFileExportDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Each flag falls back to its field default when its key is absent. Neither factory
            // writes the isShowAllTime key, so it reads as true unless the arguments were built
            // elsewhere with that key.
            isShowBoolean = bundle.getBoolean(isShow, true);
            isShowAllTime = bundle.getBoolean("isShowAllTime", true);
            hideRadioGroup = bundle.getBoolean("hideRadioGroup", false);
            limitInOneDay = bundle.getBoolean("limitInOneDay", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreateDialog()");
        // Builds a plain Dialog from the inflated layout; onCreateView only delegates to the
        // superclass, so the visible content comes from here.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.file_export_dialog, null);
        mLayoutRadioGroup = view.findViewById(R.id.layout_radio_group);
        mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
        if (mTitle != null) {
            mCommonTitleTextView.setText(mTitle);
        }

        view.findViewById(R.id.ok_btn).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        mRadioButtonAll = (RadioButton) view.findViewById(R.id.file_export_all);
        mRadioButtonAll.setOnClickListener(this);
        mRadioButtonTimeStamp = (RadioButton) view.findViewById(R.id.file_export_timestamp);
        mRadioButtonTimeStamp.setOnClickListener(this);

        if (isHideRadioButton) {
            mRadioButtonTimeStamp.setVisibility(View.GONE);
        }
        mStartTimeEditText = (EditText) view.findViewById(R.id.file_export_start_time_et);
        mStartTimeEditText.setOnClickListener(this);
        //禁止编辑框输入
        mStartTimeEditText.setInputType(InputType.TYPE_NULL);

        mEndTimeEditText = (EditText) view.findViewById(R.id.file_export_end_time_et);
        mEndTimeEditText.setOnClickListener(this);
        //禁止编辑框输入
        mEndTimeEditText.setInputType(InputType.TYPE_NULL);
        Calendar calendar = Calendar.getInstance();

        // Date setters work in the default time zone. Start becomes 00:00:00 and end becomes
        // 23:59:59 of the current day, so the default range covers today.
        mStartTime.setHours(0);
        mStartTime.setMinutes(0);
        mStartTime.setSeconds(0);

        mEndTime.setHours(23);
        mEndTime.setMinutes(59);
        mEndTime.setSeconds(59);

        mSimpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");

        mStartTimeEditText.setText(mSimpleDateFormat.format(mStartTime));
        mEndTimeEditText.setText(mSimpleDateFormat.format(mEndTime));

        // Half-transparent text marks the time fields as inactive while export-all, the initial
        // mode, is selected.
        mStartTimeEditText.setTextColor(getResources().getColor(R.color.text_half_transparent));
        mEndTimeEditText.setTextColor(getResources().getColor(R.color.text_half_transparent));

        // Hiding the radio group forces range mode, since the user then has no way to pick
        // export-all. isShowAllTime is not consulted in this branch.
        if(hideRadioGroup){
            mLayoutRadioGroup.setVisibility(View.GONE);
            isExportAll = false;

        } else {

            // Single-day mode leaves only the range option. The end field is made unclickable
            // because the start-time callback derives the end from the chosen start day.
            if (!isShowAllTime) {
                mRadioButtonAll.setVisibility(View.GONE);
                mRadioButtonTimeStamp.setChecked(true);
                mEndTimeEditText.setOnClickListener(null);
                mEndTimeEditText.setClickable(false);
                isExportAll = false;
                mStartTimeEditText.setTextColor(getResources().getColor(R.color.text_default_color));
                mEndTimeEditText.setTextColor(getResources().getColor(R.color.text_half_transparent));
            }
        }

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Sizes the dialog to half the display in each direction; for example, a 1280x800 display
        // gives a 640x400 window.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        params.width = width / 2;
        params.height = height / 2;
        window.setAttributes(params);
        return dialog;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // Compares the year, month and day-of-month of the two bounds. A start at 23:00
                // and an end at 01:00 on the next day are rejected even though they are only two
                // hours apart, and the dialog stays open after the toast.
                if (limitInOneDay && (mStartTime.getYear() != mEndTime.getYear()
                        || mStartTime.getMonth() != mEndTime.getMonth()
                        || mStartTime.getDate() != mEndTime.getDate())){
                    Toast.makeText(getContext(),getString(R.string.one_day_export_support),Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is reported without a FileDownLoadTimeStamp. The dialog dismisses
                    // itself only when an onOkListener is also set; otherwise it stays open after
                    // reporting.
                    if (mFileDownLoadTimeStamp != null) {
                        mFileDownLoadTimeStamp.onFileDownLoadTimeStamp(isExportAll, mStartTime, mEndTime);
                        if (mOnOKListener != null) {
                            mOnOKListener.okListener();
                            dismiss();
                        }
                    }
                }
                break;
            case R.id.cancel_btn:
                // Cancel dismisses only when a cancel listener is set; without one, the tap does
                // nothing.
                if (mOnCancelListener != null) {
                    mOnCancelListener.cancelListener();
                    dismiss();
                }
                break;
            case R.id.file_export_all:
                // The isChecked test ignores clicks that leave the button unchecked. Switching
                // mode changes only the flag and the text colour, not the stored times.
                if (mRadioButtonAll.isChecked()) {
                    isExportAll = true;
                    mStartTimeEditText.setTextColor(getResources().getColor(R.color.text_half_transparent));
                    mEndTimeEditText.setTextColor(getResources().getColor(R.color.text_half_transparent));
                }
                break;
            case R.id.file_export_timestamp:
                if (mRadioButtonTimeStamp.isChecked()) {
                    isExportAll = false;
                    mStartTimeEditText.setTextColor(getResources().getColor(R.color.text_default_color));
                    mEndTimeEditText.setTextColor(getResources().getColor(R.color.text_default_color));
                }
                break;
            case R.id.file_export_start_time_et:
            case R.id.file_export_end_time_et:
                // In export-all mode the time fields are inert, so no picker opens.
                if (isExportAll) {
                    return;
                }
                FragmentDatePickerDialog fragmentDatePickerDialog = null;
                // 1为开始时间，2为结束时间
                if (v.getId() == R.id.file_export_start_time_et) {
                    fragmentDatePickerDialog = FragmentDatePickerDialog.newInstance(isShowBoolean, 1);
                } else {
                    fragmentDatePickerDialog = FragmentDatePickerDialog.newInstance(isShowBoolean, 2);
                }
                // The callback reads v.getId() to tell which field opened the picker. Because v is
                // the clicked view captured here, each picker updates the field that launched it.
                fragmentDatePickerDialog.setOnOKListener(new FragmentDatePickerDialog.OnOkListener() {
                    @Override
                    public void onOkListener(Date date) {
                        if (v.getId() == R.id.file_export_start_time_et) {
                            // The start bound becomes the picker's Date object itself. In
                            // single-day mode, by contrast, the end bound is edited in place
                            // rather than replaced.
                            mStartTime = date;
                            Log.e("onOkListener", "mStartTime:" + mStartTime);
                            mSimpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                            mStartTimeEditText.setText(mSimpleDateFormat.format(date));
                            // Single-day mode keeps the end on the start's day at 23:59:59. For
                            // example, picking 08:30 on the 15th sets the end to 23:59:59 on the
                            // 15th.
                            if (!isShowAllTime) {
                                // Day is reset to 1 before year and month are set so that a
                                // day-of-month such as the 31st cannot roll into another month.
                                mEndTime.setDate(1);
                                mEndTime.setYear(date.getYear());
                                mEndTime.setMonth(date.getMonth());
                                mEndTime.setDate(date.getDate());
                                mEndTime.setHours(23);
                                mEndTime.setMinutes(59);
                                mEndTime.setSeconds(59);
                                mEndTimeEditText.setText(mSimpleDateFormat.format(mEndTime));
                            }
                            Log.e("onOkListener", "mEndTime:" + mEndTime);
                        } else {
                            mEndTime = date;
                            mSimpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                            mEndTimeEditText.setText(mSimpleDateFormat.format(date));
                        }

                    }
                });
                // Uses the activity's support fragment manager, so the picker is shown as a
                // separate dialog alongside this one rather than as a child fragment.
                fragmentDatePickerDialog.show(getActivity().getSupportFragmentManager(), TAG);
                break;
        }
    }

    public void hideexporttimestamp() {
        isHideRadioButton = true;
    }

    public void setFileDownLoadTimeStamp(FileDownLoadTimeStamp fileDownLoadTimeStamp) {
        this.mFileDownLoadTimeStamp = fileDownLoadTimeStamp;
    }

    /**
     * Receives the export mode and both bounds. When isExportAll is true the times are still
     * passed, holding whatever values they last had.
     */
    public interface FileDownLoadTimeStamp {
        public void onFileDownLoadTimeStamp(boolean isExportAll, Date startTime, Date endTime);
    }

    public void setOnOKListener(onOkListener onOKListener) {
        this.mOnOKListener = onOKListener;
    }

    public void setOnCancelListener(onCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public interface onOkListener {
        public void okListener();
    }

    public interface onCancelListener {
        public void cancelListener();
    }
}

package com.prirotor.mdvr.direct.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;

/**
 * Every view reference is static, so it is shared by all instances of this fragment and is
 * overwritten each time onCreateView runs. A handler that updates these views between instances
 * writes to whichever layout was inflated last. The task arrays read below hold the state that
 * outlives the views, and this method rebuilds the screen from them.
 */
public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {
    private static LinearLayout mExportAlarmLogLinearLayout;
    private static ProgressBar mExportAlarmLogProgressBar;
    private static TextView mExportAlarmLogTextView;
    private static Button mExportAlarmLogCancelButton;
    private static TextView mExportAlarmLogErrorInfoTextView;

    private static ImageView mExportUserLogImageView;
    private static LinearLayout mExportUserLogLinearLayout;
    private static ProgressBar mExportUserLogProgressBar;
    private static TextView mExportUserLogTextView;
    private static Button mExportUserLogCancelButton;
    private static TextView mExportUserLogErrorInfoTextView;

    private static ImageView mExportPrefefenceFileImageView;
    private static LinearLayout mExportPreferenceFileLinearLayout;
    private static ProgressBar mExportPreferenceFileProgressBar;
    private static TextView mExportPreferenceFileTextView;
    private static Button mExportPreferenceFileCancelButton;
    private static TextView mExportPreferenceFileErrorInfoTextView;

    private static ImageView mImportPrefefenceFileImageView;
    private static Button mImportPreferenceFileCancelButton;

    private static ImageView mImportDsmImageView;
    private static LinearLayout mImportDsmLinearLayout;
    private static ProgressBar mImportDsmProgressBar;
    private static TextView mImportDsmTextView;
    private static Button mImportDsmCancelButton;
    private static TextView mImportDsmErrorInfoTextView;

    private static ImageView mImportIPCImageView;
    private static LinearLayout mImportIPCLinearLayout;
    private static ProgressBar mImportIPCProgressBar;
    private static TextView mImportIPCTextView;
    private static Button mImportIPCCancelButton;
    private static TextView mImportIPCErrorInfoTextView;

    private static ImageView mExportBlackBoxFileImageView;
    private static LinearLayout mExportBlackBoxFileLinearLayout;
    private static ProgressBar mExportBlackBoxFileProgressBar;
    private static TextView mExportBlackBoxFileTextView;
    private static Button mExportBlackBoxFileCancelButton;
    private static TextView mExportBlackBoxFileErrorInfoTextView;

    private static ImageView mExportDialLogImageView;
    private static LinearLayout mExportDialLogLinearLayout;
    private static ProgressBar mExportDialLogProgressBar;
    private static TextView mExportDialLogTextView;
    private static Button mExportDialLogCancelButton;
    private static TextView mExportDialLogErrorInfoTextView;

    private static ImageView mExportImageImageView;
    private static LinearLayout mExportImageLinearLayout;
    private static ProgressBar mExportImageProgressBar;
    private static TextView mExportImageTextView;
    private static Button mExportImageCancelButton;
    private static TextView mExportImageErrorTextView;

    private static ImageView mExportPrintImageView;
    private static LinearLayout mExportPrintLinearLayout;
    private static ProgressBar mExportPrintProgressBar;
    private static TextView mExportPrintTextView;
    private static Button mExportPrintCancelButton;
    private static TextView mExportPrintErrorTextView;

    private static ImageView mExportFenceImageView;
    private static LinearLayout mExportFenceLinearLayout;
    private static ProgressBar mExportFenceProgressBar;
    private static TextView mExportFenceTextView;
    private static Button mExportFenceCancelButton;
    private static TextView mExportFenceErrorTextView;

    private static ImageView mImportFenceImageView;
    private static LinearLayout mImportFenceLinearLayout;
    private static ProgressBar mImportFenceProgressBar;
    private static TextView mImportFenceTextView;
    private static Button mImportFenceCancelButton;
    private static TextView mImportFenceErrorInfoTextView;

    private static ImageView mExportBoradImageView;
    private static LinearLayout mExportBoradLinearLayout;
    private static ProgressBar mExportBoradProgressBar;
    private static TextView mExportBoradTextView;
    private static Button mExportBoradCancelButton;
    private static TextView mExportBoradErrorTextView;

    private static ImageView mExportDsmAlarmImageView;
    private static LinearLayout mExportDsmAlarmLinearLayout;
    private static ProgressBar mExportDsmAlarmProgressBar;
    private static TextView mExportDsmAlarmTextView;
    private static Button mExportDsmAlarmCancelButton;
    private static TextView mExportDsmAlarmErrorTextView;


    private static ImageView mExportBoradPararmImageView;
    private static LinearLayout mExportBoradPararmLinearLayout;
    private static ProgressBar mExportBoradPararmProgressBar;
    private static TextView mExportBoradPararmTextView;
    private static Button mExportBoradPararmCancelButton;
    private static TextView mExportBoradPararmErrorTextView;

    private static ImageView mExportMdvrBoradImageView;
    private static LinearLayout mExportMdvrBoradLinearLayout;
    private static ProgressBar mExportMdvrBoradProgressBar;
    private static TextView mExportMdvrBoradTextView;
    private static Button mExportMdvrBoradCancelButton;
    private static TextView mExportMdvrBoradErrorTextView;

    private static Switch mAudioTestSwtich;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false is required here, because Fragment attaches the
        // returned view itself. Every findViewById below assumes that the layout contains each id,
        // and a missing id would make the following setOnClickListener call throw.
        View v = inflater.inflate(R.layout.device_profile_other_info, container, false);

        // Each task block binds the same set of views: a start button, a panel, a progress bar, a
        // percent text, an error text and a cancel button. Both the start button and the cancel
        // button send clicks to this fragment's onClick, so that method has to tell them apart by
        // view.
        mExportAlarmLogImageView = (ImageView) v.findViewById(R.id.export_alarm_log_imageview);
        mExportAlarmLogImageView.setOnClickListener(this);
        mExportAlarmLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_alarm_log_linearlayout);
        mExportAlarmLogProgressBar = (ProgressBar) v.findViewById(R.id.export_alarm_log_progressbar);
        mExportAlarmLogTextView = (TextView) v.findViewById(R.id.export_alarm_log_schedule_textview);
        mExportAlarmLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_alarm_log_error_info_textview);
        mExportAlarmLogCancelButton = (Button) v.findViewById(R.id.export_alarm_log_cancel_btn);
        mExportAlarmLogCancelButton.setOnClickListener(this);

        mExportUserLogImageView = (ImageView) v.findViewById(R.id.export_user_log_imageview);
        mExportUserLogImageView.setOnClickListener(this);
        mExportUserLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_user_log_linearlayout);
        mExportUserLogProgressBar = (ProgressBar) v.findViewById(R.id.export_user_log_progressbar);
        mExportUserLogTextView = (TextView) v.findViewById(R.id.export_user_log_schedule_textview);
        mExportUserLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_user_log_error_info_textview);
        mExportUserLogCancelButton = (Button) v.findViewById(R.id.export_user_log_cancel_btn);
        mExportUserLogCancelButton.setOnClickListener(this);

        mExportPrefefenceFileImageView = (ImageView) v.findViewById(R.id.export_prefefence_file_imageview);
        mExportPrefefenceFileImageView.setOnClickListener(this);
        mExportPreferenceFileLinearLayout = (LinearLayout) v.findViewById(R.id.export_prefefence_file_linearlayout);
        mExportPreferenceFileProgressBar = (ProgressBar) v.findViewById(R.id.export_prefefence_file_progressbar);
        mExportPreferenceFileTextView = (TextView) v.findViewById(R.id.export_prefefence_file_schedule_textview);
        mExportPreferenceFileErrorInfoTextView = (TextView) v.findViewById(R.id.export_prefefence_file_error_info_textview);
        mExportPreferenceFileCancelButton = (Button) v.findViewById(R.id.export_prefefence_file_cancel_btn);
        mExportPreferenceFileCancelButton.setOnClickListener(this);

        //import preference file item
        mImportPrefefenceFileImageView = (ImageView) v.findViewById(R.id.import_prefefence_file_imageview);
        mImportPrefefenceFileImageView.setOnClickListener(this);
        mImportPreferenceFileLinearLayout = (LinearLayout) v.findViewById(R.id.import_prefefence_file_linearlayout);
        mImportPreferenceFileProgressBar = (ProgressBar) v.findViewById(R.id.import_prefefence_file_progressbar);
        mImportPreferenceFileTextView = (TextView) v.findViewById(R.id.import_prefefence_file_schedule_textview);
        mImportPreferenceFileErrorInfoTextView = (TextView) v.findViewById(R.id.import_prefefence_file_error_info_textview);
        mImportPreferenceFileCancelButton = (Button) v.findViewById(R.id.import_prefefence_file_cancel_btn);
        mImportPreferenceFileCancelButton.setOnClickListener(this);

        //import dsm file item
        mImportDsmImageView = (ImageView) v.findViewById(R.id.import_dsm_imageview);
        mImportDsmImageView.setOnClickListener(this);
        mImportDsmLinearLayout = (LinearLayout) v.findViewById(R.id.import_dsm_linearlayout);
        mImportDsmProgressBar = (ProgressBar) v.findViewById(R.id.import_dsm_progressbar);
        mImportDsmTextView = (TextView) v.findViewById(R.id.import_dsm_schedule_textview);
        mImportDsmErrorInfoTextView = (TextView) v.findViewById(R.id.import_dsm_error_info_textview);
        mImportDsmCancelButton = (Button) v.findViewById(R.id.import_dsm_cancel_btn);
        mImportDsmCancelButton.setOnClickListener(this);

        //import server file item
        mImportServerImageView = (ImageView) v.findViewById(R.id.import_server_imageview);
        mImportServerImageView.setOnClickListener(this);
        mImportServerLinearLayout = (LinearLayout) v.findViewById(R.id.import_server_linearlayout);
        mImportServerProgressBar = (ProgressBar) v.findViewById(R.id.import_server_progressbar);
        mImportServerTextView = (TextView) v.findViewById(R.id.import_server_schedule_textview);
        mImportServerErrorInfoTextView = (TextView) v.findViewById(R.id.import_server_error_info_textview);
        mImportServerCancelButton = (Button) v.findViewById(R.id.import_server_cancel_btn);
        mImportServerCancelButton.setOnClickListener(this);

        //import ipcParameterSettings item
        mImportIPCImageView = (ImageView) v.findViewById(R.id.import_ipc_imageview);
        mImportIPCImageView.setOnClickListener(this);
        mImportIPCLinearLayout = (LinearLayout) v.findViewById(R.id.import_ipc_linearlayout);
        mImportIPCProgressBar = (ProgressBar) v.findViewById(R.id.import_ipc_progressbar);
        mImportIPCTextView = (TextView) v.findViewById(R.id.import_ipc_schedule_textview);
        mImportIPCErrorInfoTextView = (TextView) v.findViewById(R.id.import_ipc_error_info_textview);
        mImportIPCCancelButton = (Button) v.findViewById(R.id.import_ipc_cancel_btn);
        mImportIPCCancelButton.setOnClickListener(this);

        mExportBlackBoxFileImageView = (ImageView) v.findViewById(R.id.export_black_box_file_imageview);
        mExportBlackBoxFileImageView.setOnClickListener(this);
        mExportBlackBoxFileLinearLayout = (LinearLayout) v.findViewById(R.id.export_black_box_file_linearlayout);
        mExportBlackBoxFileProgressBar = (ProgressBar) v.findViewById(R.id.export_black_box_file_progressbar);
        mExportBlackBoxFileTextView = (TextView) v.findViewById(R.id.export_black_box_file_schedule_textview);
        mExportBlackBoxFileErrorInfoTextView = (TextView) v.findViewById(R.id.export_black_box_file_error_info_textview);
        mExportBlackBoxFileCancelButton = (Button) v.findViewById(R.id.export_black_box_file_cancel_btn);
        mExportBlackBoxFileCancelButton.setOnClickListener(this);

        mExportDialLogImageView = (ImageView) v.findViewById(R.id.export_dial_log_file_imageview);
        mExportDialLogImageView.setOnClickListener(this);
        mExportDialLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_dial_log_file_linearlayout);
        mExportDialLogProgressBar = (ProgressBar) v.findViewById(R.id.export_dial_log_file_progressbar);
        mExportDialLogTextView = (TextView) v.findViewById(R.id.export_dial_log_file_schedule_textview);
        mExportDialLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_dial_log_file_error_info_textview);
        mExportDialLogCancelButton = (Button) v.findViewById(R.id.export_dial_log_file_cancel_btn);
        mExportDialLogCancelButton.setOnClickListener(this);

        mRestoredefaultSetImageView = (ImageView) v.findViewById(R.id.restore_default_set_imageview);
        mRestoredefaultSetImageView.setOnClickListener(this);
        mRestoredefaultSetLinearLayout = (LinearLayout) v.findViewById(R.id.restore_default_set_linearlayout);
        mRestoredefaultSetProgressBar = (ProgressBar) v.findViewById(R.id.restore_default_set_progressbar);
        mRestoredefaultSetTextView = (TextView) v.findViewById(R.id.restore_default_set_schedule_textview);
        mRestoredefaultSetErrorTextView= (TextView) v.findViewById(R.id.restore_default_set_error_info_textview);
        mRestoredefaultSetCancelButton = (Button) v.findViewById(R.id.restore_default_set_cancel_btn);
        mRestoredefaultSetCancelButton.setOnClickListener(this);

        mExportImageImageView = (ImageView) v.findViewById(R.id.image_export_imageview);
        mExportImageImageView.setOnClickListener(this);
        mExportImageLinearLayout = (LinearLayout) v.findViewById(R.id.image_export_linearlayout);
        mExportImageProgressBar = (ProgressBar) v.findViewById(R.id.image_export_progressbar);
        mExportImageTextView = (TextView) v.findViewById(R.id.image_export_schedule_textview);
        mExportImageErrorTextView = (TextView) v.findViewById(R.id.image_export_error_info_textview);
        mExportImageCancelButton = (Button) v.findViewById(R.id.image_export_cancel_btn);
        mExportImageCancelButton.setOnClickListener(this);

        mExportPrintImageView = (ImageView) v.findViewById(R.id.print_export_imageview);
        mExportPrintImageView.setOnClickListener(this);
        mExportPrintLinearLayout = (LinearLayout) v.findViewById(R.id.print_export_linearlayout);
        mExportPrintProgressBar = (ProgressBar) v.findViewById(R.id.print_export_progressbar);
        mExportPrintTextView = (TextView) v.findViewById(R.id.print_export_schedule_textview);
        mExportPrintErrorTextView = (TextView) v.findViewById(R.id.print_export_error_info_textview);
        mExportPrintCancelButton = (Button) v.findViewById(R.id.print_export_cancel_btn);
        mExportPrintCancelButton.setOnClickListener(this);

        mExportFenceImageView = (ImageView) v.findViewById(R.id.export_fence_imageview);
        mExportFenceImageView.setOnClickListener(this);
        mExportFenceLinearLayout = (LinearLayout) v.findViewById(R.id.export_fence_linearlayout);
        mExportFenceProgressBar = (ProgressBar) v.findViewById(R.id.export_fence_progressbar);
        mExportFenceTextView = (TextView) v.findViewById(R.id.export_fence_schedule_textview);
        mExportFenceErrorTextView = (TextView) v.findViewById(R.id.export_fence_error_info_textview);
        mExportFenceCancelButton = (Button) v.findViewById(R.id.export_fence_cancel_btn);
        mExportFenceCancelButton.setOnClickListener(this);

        mImportFenceImageView = (ImageView) v.findViewById(R.id.import_fence_imageview);
        mImportFenceImageView.setOnClickListener(this);
        mImportFenceLinearLayout = (LinearLayout) v.findViewById(R.id.import_fence_linearlayout);
        mImportFenceProgressBar = (ProgressBar) v.findViewById(R.id.import_fence_progressbar);
        mImportFenceTextView = (TextView) v.findViewById(R.id.import_fence_schedule_textview);
        mImportFenceErrorInfoTextView = (TextView) v.findViewById(R.id.import_fence_error_info_textview);
        mImportFenceCancelButton = (Button) v.findViewById(R.id.import_fence_cancel_btn);
        mImportFenceCancelButton.setOnClickListener(this);

        mExportBoradImageView = (ImageView) v.findViewById(R.id.export_borad_imageview);
        mExportBoradImageView.setOnClickListener(this);
        mExportBoradLinearLayout = (LinearLayout) v.findViewById(R.id.export_borad_linearlayout);
        mExportBoradProgressBar = (ProgressBar) v.findViewById(R.id.export_borad_progressbar);
        mExportBoradTextView = (TextView) v.findViewById(R.id.export_borad_schedule_textview);
        mExportBoradErrorTextView = (TextView) v.findViewById(R.id.export_borad_error_info_textview);
        mExportBoradCancelButton = (Button) v.findViewById(R.id.export_borad_cancel_btn);
        mExportBoradCancelButton.setOnClickListener(this);

        mExportDsmAlarmImageView = (ImageView) v.findViewById(R.id.export_dsm_alarmlog_imageview);
        mExportDsmAlarmImageView.setOnClickListener(this);
        mExportDsmAlarmLinearLayout = (LinearLayout) v.findViewById(R.id.export_dsm_alarmlog_linearlayout);
        mExportDsmAlarmProgressBar = (ProgressBar) v.findViewById(R.id.export_dsm_alarmlog_progressbar);
        mExportDsmAlarmTextView = (TextView) v.findViewById(R.id.export_dsm_alarmlog_schedule_textview);
        mExportDsmAlarmErrorTextView = (TextView) v.findViewById(R.id.export_dsm_alarmlog_error_info_textview);
        mExportDsmAlarmCancelButton = (Button) v.findViewById(R.id.export_dsm_alarmlog_cancel_btn);
        mExportDsmAlarmCancelButton.setOnClickListener(this);

        mExportBoradPararmImageView = (ImageView) v.findViewById(R.id.export_traffic_statistics_parameter_imageview);
        mExportBoradPararmImageView.setOnClickListener(this);
        mExportBoradPararmLinearLayout = (LinearLayout) v.findViewById(R.id.export_traffic_statistics_parameter_linearlayout);
        mExportBoradPararmProgressBar = (ProgressBar) v.findViewById(R.id.export_traffic_statistics_parameter_progressbar);
        mExportBoradPararmTextView = (TextView) v.findViewById(R.id.export_traffic_statistics_parameter_schedule_textview);
        mExportBoradPararmErrorTextView = (TextView) v.findViewById(R.id.export_traffic_statistics_parameter_error_info_textview);
        mExportBoradPararmCancelButton = (Button) v.findViewById(R.id.export_traffic_statistics_parameter_cancel_btn);
        mExportBoradPararmCancelButton.setOnClickListener(this);

        mExportMdvrBoradImageView = (ImageView) v.findViewById(R.id.export_mdvr_borad_imageview);
        mExportMdvrBoradImageView.setOnClickListener(this);
        mExportMdvrBoradLinearLayout = (LinearLayout) v.findViewById(R.id.export_mdvr_borad_linearlayout);
        mExportMdvrBoradProgressBar = (ProgressBar) v.findViewById(R.id.export_mdvr_borad_progressbar);
        mExportMdvrBoradTextView = (TextView) v.findViewById(R.id.export_mdvr_borad_schedule_textview);
        mExportMdvrBoradErrorTextView = (TextView) v.findViewById(R.id.export_mdvr_borad_error_info_textview);
        mExportMdvrBoradCancelButton = (Button) v.findViewById(R.id.export_mdvr_borad_cancel_btn);
        mExportMdvrBoradCancelButton.setOnClickListener(this);

        //change UI status with the different user
        if (!MyApp.newInstance().isAdmin()) {
            mExportAlarmLogImageView.setVisibility(View.GONE);
            mExportUserLogImageView.setVisibility(View.GONE);
            mExportPrefefenceFileImageView.setVisibility(View.GONE);
            mImportPrefefenceFileImageView.setVisibility(View.GONE);
            mExportBlackBoxFileImageView.setVisibility(View.GONE);
            mExportDialLogImageView.setVisibility(View.GONE);
            mRestoredefaultSetImageView.setVisibility(View.GONE);
            mExportImageImageView.setVisibility(View.GONE);
            mExportPrintImageView.setVisibility(View.GONE);
            mExportFenceImageView.setVisibility(View.GONE);
            mExportBoradImageView.setVisibility(View.GONE);
            mImportFenceImageView.setVisibility(View.GONE);
            mExportDsmAlarmImageView.setVisibility(View.GONE);
            mExportBoradPararmImageView.setVisibility(View.GONE);
            mExportMdvrBoradImageView.setVisibility(View.GONE);
            mImportDsmImageView.setVisibility(View.GONE);
        }

        // task state 1 means running (cancel allowed); a result of 9999 means no result yet
        //update export alarm log task ui
        if (1 == mCurrentTaskState[0]
                || 2 == mCurrentTaskState[0]) {
            mExportAlarmLogLinearLayout.setVisibility(View.VISIBLE);
            mExportAlarmLogProgressBar.setProgress(mCurrentTaskSchedule[0]);
            // The progress text is the raw schedule value with a percent sign added, so a schedule
            // of 45 shows "45%". The progress bar gets the same number, so the schedule is
            // expected to fall within the bar's range.
            mExportAlarmLogTextView.setText(mCurrentTaskSchedule[0] + "%");
            // While the result is still the 9999 "no result" value, the error text is left
            // untouched, so no stale message or colour is applied.
            if (9999 != mCurrentResult[0]) {
                mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[0]));
                // parseCodeColor decides only the colour: true uses execute_success and false uses
                // execute_failed. The message text comes from parseCode for the same code.
                if (ErrorCode.parseCodeColor(mCurrentResult[0])) {
                    mExportAlarmLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportAlarmLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[0])
                mExportAlarmLogCancelButton.setVisibility(View.VISIBLE);
        }
        //update export user log task ui
        if (1 == mCurrentTaskState[1]
                || 2 == mCurrentTaskState[1]) {
            mExportUserLogLinearLayout.setVisibility(View.VISIBLE);
            mExportUserLogProgressBar.setProgress(mCurrentTaskSchedule[1]);
            mExportUserLogTextView.setText(mCurrentTaskSchedule[1] + "%");
            if (9999 != mCurrentResult[1]) {
                mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[1]));
                if (ErrorCode.parseCodeColor(mCurrentResult[1])) {
                    mExportUserLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportUserLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[1])
                mExportUserLogCancelButton.setVisibility(View.VISIBLE);
        }
        //update export prefefence file task ui
        if (1 == mCurrentTaskState[2]
                || 2 == mCurrentTaskState[2]) {
            mExportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
            mExportPreferenceFileProgressBar.setProgress(mCurrentTaskSchedule[2]);
            mExportPreferenceFileTextView.setText(mCurrentTaskSchedule[2] + "%");
            // The preference export restores its panel and result but never shows its cancel
            // button, even in state 1.
            if (9999 != mCurrentResult[2])
            {
                mExportPreferenceFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[2]));
                if (ErrorCode.parseCodeColor(mCurrentResult[2])) {
                    mExportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }
        //update export blackbox file task ui
        if (1 == mCurrentTaskState[4]
                || 2 == mCurrentTaskState[4]) {
            mExportBlackBoxFileLinearLayout.setVisibility(View.VISIBLE);
            mExportBlackBoxFileProgressBar.setProgress(mCurrentTaskSchedule[4]);
            mExportBlackBoxFileTextView.setText(mCurrentTaskSchedule[4] + "%");
            if (9999 != mCurrentResult[4]) {
                mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[4]));
                if (ErrorCode.parseCodeColor(mCurrentResult[4])) {
                    mExportBlackBoxFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportBlackBoxFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[4])
                mExportBlackBoxFileCancelButton.setVisibility(View.VISIBLE);
        }
        //update export dial log file task ui
        if (1 == mCurrentTaskState[5]
                || 2 == mCurrentTaskState[5]) {
            mExportDialLogLinearLayout.setVisibility(View.VISIBLE);
            mExportDialLogProgressBar.setProgress(mCurrentTaskSchedule[5]);
            mExportDialLogTextView.setText(mCurrentTaskSchedule[5] + "%");
            if (9999 != mCurrentResult[5]) {
                mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[5]));
                if (ErrorCode.parseCodeColor(mCurrentResult[5])) {
                    mExportDialLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportDialLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[5])
                mExportDialLogCancelButton.setVisibility(View.VISIBLE);
        }
        // update import preference file task ui
        if (1 == mCurrentTaskState[6]
                || 2 == mCurrentTaskState[6]) {
            mImportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
            mImportPreferenceFileProgressBar.setProgress(mCurrentTaskSchedule[6]);
            mImportPreferenceFileTextView.setText(mCurrentTaskSchedule[6] + "%");
            if (9999 != mCurrentResult[6])
            {
                mImportPreferenceFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[6]));
                if (ErrorCode.parseCodeColor(mCurrentResult[6])) {
                    mImportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mImportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }

        // update import dsm file task ui
        if (1 == mCurrentTaskState[15]
                || 2 == mCurrentTaskState[15]) {
            mImportDsmLinearLayout.setVisibility(View.VISIBLE);
            mImportDsmProgressBar.setProgress(mCurrentTaskSchedule[15]);
            mImportDsmTextView.setText(mCurrentTaskSchedule[15] + "%");
            if (9999 != mCurrentResult[15])
            {
                mImportDsmErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[15]));
                if (ErrorCode.parseCodeColor(mCurrentResult[15])) {
                    mImportDsmErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mImportDsmErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }

        // update import server file task ui
        if (1 == mCurrentTaskState[16]
                || 2 == mCurrentTaskState[16]) {
            mImportServerLinearLayout.setVisibility(View.VISIBLE);
            mImportServerProgressBar.setProgress(mCurrentTaskSchedule[16]);
            mImportServerTextView.setText(mCurrentTaskSchedule[16] + "%");
            if (9999 != mCurrentResult[16])
            {
                mImportServerErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[16]));
                if (ErrorCode.parseCodeColor(mCurrentResult[16])) {
                    mImportServerErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mImportServerErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }
        // update import ipcParameterSettings file task ui
        if (1 == mCurrentTaskState[17]
                || 2 == mCurrentTaskState[17]) {
            mImportIPCLinearLayout.setVisibility(View.VISIBLE);
            mImportIPCProgressBar.setProgress(mCurrentTaskSchedule[17]);
            mImportIPCTextView.setText(mCurrentTaskSchedule[17] + "%");
            if (9999 != mCurrentResult[17])
            {
                mImportIPCErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[17]));
                if (ErrorCode.parseCodeColor(mCurrentResult[17])) {
                    mImportIPCErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mImportIPCErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }
        // update restore default setting task ui
        if (1 == mCurrentTaskState[3]
                || 2 == mCurrentTaskState[3]) {
            mRestoredefaultSetLinearLayout.setVisibility(View.VISIBLE);
            mRestoredefaultSetProgressBar.setProgress(mCurrentTaskSchedule[3]);
            mRestoredefaultSetTextView.setText(mCurrentTaskSchedule[3] + "%");
            if (9999 != mCurrentResult[3])
            {
                mRestoredefaultSetErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[3]));
                if (ErrorCode.parseCodeColor(mCurrentResult[3])) {
                    mRestoredefaultSetErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mRestoredefaultSetErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }
        //update export image task ui
        if (1 == mCurrentTaskState[7]
                || 2 == mCurrentTaskState[7]) {
            mExportImageLinearLayout.setVisibility(View.VISIBLE);
            mExportImageProgressBar.setProgress(mCurrentTaskSchedule[7]);
            mExportImageTextView.setText(mCurrentTaskSchedule[7] + "%");
            if (9999 != mCurrentResult[7]) {
                mExportImageErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[7]));
                if (ErrorCode.parseCodeColor(mCurrentResult[7])) {
                    mExportImageErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportImageErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[7])
                mExportImageCancelButton.setVisibility(View.VISIBLE);
        }

        // The OBD upgrade button and the audio switch are bound in the middle of the restore
        // sequence. They do not depend on task state, so their position among the panel updates
        // does not matter.
        mOBDUpgradeImageView = (ImageView) v.findViewById(R.id.obd_upgrade_imageview);
        mOBDUpgradeImageView.setOnClickListener(this);

        mAudioTestSwtich = (Switch) v.findViewById(R.id.audio_test_switch);
        // The audio test switch reports changes through a shared listener rather than through
        // onClick, so it is not handled by this fragment's OnClickListener.
        mAudioTestSwtich.setOnCheckedChangeListener(mOnCheckedChangeListener);

        //update export print task ui
        if (1 == mCurrentTaskState[8]
                || 2 == mCurrentTaskState[8]) {
            mExportPrintLinearLayout.setVisibility(View.VISIBLE);
            mExportPrintProgressBar.setProgress(mCurrentTaskSchedule[8]);
            mExportPrintTextView.setText(mCurrentTaskSchedule[8] + "%");
            if (9999 != mCurrentResult[8]) {
                mExportPrintErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[8]));
                if (ErrorCode.parseCodeColor(mCurrentResult[8])) {
                    mExportPrintErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportPrintErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[8])
                mExportPrintCancelButton.setVisibility(View.VISIBLE);
        }
        //update export fence task ui
        if (1 == mCurrentTaskState[9]
                || 2 == mCurrentTaskState[9]) {
            mExportFenceLinearLayout.setVisibility(View.VISIBLE);
            mExportFenceProgressBar.setProgress(mCurrentTaskSchedule[9]);
            mExportFenceTextView.setText(mCurrentTaskSchedule[9] + "%");
            if (9999 != mCurrentResult[9]) {
                mExportFenceErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[9]));
                if (ErrorCode.parseCodeColor(mCurrentResult[9])) {
                    mExportFenceErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportFenceErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[9])
                mExportFenceCancelButton.setVisibility(View.VISIBLE);
        }
        //update import fence task ui
        if (1 == mCurrentTaskState[10]
                || 2 == mCurrentTaskState[10]) {
            mImportFenceLinearLayout.setVisibility(View.VISIBLE);
            mImportFenceProgressBar.setProgress(mCurrentTaskSchedule[10]);
            mImportFenceTextView.setText(mCurrentTaskSchedule[10] + "%");
            if (9999 != mCurrentResult[10]) {
                mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[10]));
                if (ErrorCode.parseCodeColor(mCurrentResult[10])) {
                    mImportFenceErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mImportFenceErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
        }
        // update export borad task ui
        if (1 == mCurrentTaskState[11]
                || 2 == mCurrentTaskState[11]) {
            mExportBoradLinearLayout.setVisibility(View.VISIBLE);
            mExportBoradProgressBar.setProgress(mCurrentTaskSchedule[11]);
            mExportBoradTextView.setText(mCurrentTaskSchedule[11] + "%");
            // For the borad export, GET_DATA_FAILED is shown as the "no passenger flow data"
            // message instead of the generic parseCode text. The colour is still taken from
            // parseCodeColor for that same code.
            if (9999 != mCurrentResult[11]) {
                if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[11]) {
                    mExportBoradErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
                } else {
                    mExportBoradErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[11])));
                }
                if (ErrorCode.parseCodeColor(mCurrentResult[11])) {
                    mExportBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[11]) {
                mExportBoradCancelButton.setVisibility(View.VISIBLE);
            }
        }
        // Index 12 is the dsm alarm log export. It follows the common pattern and has no special
        // case for GET_DATA_FAILED.
        if (1 == mCurrentTaskState[12]
                || 2 == mCurrentTaskState[12]) {
            mExportDsmAlarmLinearLayout.setVisibility(View.VISIBLE);
            mExportDsmAlarmProgressBar.setProgress(mCurrentTaskSchedule[12]);

            mExportDsmAlarmTextView.setText((mCurrentTaskSchedule[12]) + "%");
            if (9999 != mCurrentResult[12]) {
                mExportDsmAlarmErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[12])));
                if (ErrorCode.parseCodeColor(mCurrentResult[12])) {
                    mExportDsmAlarmErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportDsmAlarmErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[12]) {
                mExportDsmAlarmCancelButton.setVisibility(View.VISIBLE);
            }
        }
        //update export borad parameter task ui
        if (1 == mCurrentTaskState[13]
                || 2 == mCurrentTaskState[13]) {
            mExportBoradPararmLinearLayout.setVisibility(View.VISIBLE);
            mExportBoradPararmProgressBar.setProgress(mCurrentTaskSchedule[13]);
            mExportBoradPararmTextView.setText(mCurrentTaskSchedule[13] + "%");
            // The borad parameter export applies the same GET_DATA_FAILED override as the borad
            // export at index 11.
            if (9999 != mCurrentResult[13]) {
                if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[13]) {
                    mExportBoradPararmErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
                } else {
                    mExportBoradPararmErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[13])));
                }
                if (ErrorCode.parseCodeColor(mCurrentResult[13])) {
                    mExportBoradPararmErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportBoradPararmErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[13]) {
                mExportBoradPararmCancelButton.setVisibility(View.VISIBLE);
            }
        }

        //update export mdvr borad task ui
        if (1 == mCurrentTaskState[14]
                || 2 == mCurrentTaskState[14]) {
            mExportMdvrBoradLinearLayout.setVisibility(View.VISIBLE);
            mExportMdvrBoradProgressBar.setProgress(mCurrentTaskSchedule[14]);
            mExportMdvrBoradTextView.setText(mCurrentTaskSchedule[14] + "%");
            // The mdvr borad export also replaces GET_DATA_FAILED with the "no passenger flow
            // data" message.
            if (9999 != mCurrentResult[14]) {
                if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[14]) {
                    mExportMdvrBoradErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
                } else {
                    mExportMdvrBoradErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[14])));
                }
                if (ErrorCode.parseCodeColor(mCurrentResult[14])) {
                    mExportMdvrBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
                } else {
                    mExportMdvrBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
                }
            }
            if (1 == mCurrentTaskState[14]) {
                mExportMdvrBoradCancelButton.setVisibility(View.VISIBLE);
            }
        }
        // The inflated view is returned without being attached, because inflate was called with
        // attachToRoot false and the fragment manager adds it to the container.
        return v;
    }

}

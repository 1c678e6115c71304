/*
 * Exports traffic statistics logs for the given task ids. showDialog opens the export-file dialog.
 * sendCommand turns the chosen start and end times into ordered 14-digit strings, widens them when
 * everything is to be exported, and logs them. It then passes them to profileBiz.exportBorad and
 * returns that result unchanged.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.prirotor.mdvr.direct.R;

public class ExportBoard extends BaseImportExportEntity {
    public ExportBoard(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_traffic_statistics));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_traffic_statistics);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_BORAD_LOG_IN_APC;
        // The pattern gives 14 characters, yyyyMMdd followed by HHmmss; the substring below
        // depends on that length.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        String startTime;
        String endTime;
        if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
            startTime = mSimpleDateFormat.format(mExportStartTime);
            endTime = mSimpleDateFormat.format(mExportEndTime);
            // When exporting all, the start becomes a fixed earliest timestamp in the same
            // pattern. The last six digits (HHmmss) of the end are replaced with 235959, so the
            // range runs to the last second of the end day. For example, an end ending in 120000
            // keeps its first 8 digits and ends in 235959 instead.
            if (isExportAll) {
                startTime = "20000101000000";
                endTime = endTime.substring(0, endTime.length() - 6) + "235959";
            }
        } else {
            startTime = mSimpleDateFormat.format(mExportEndTime);
            endTime = mSimpleDateFormat.format(mExportStartTime);
            if (isExportAll) {
                startTime = "20000101000000";
                endTime = endTime.substring(0, endTime.length() - 6) + "235959";
            }
        }
        Log.d("导出日志","isExportAll="+isExportAll);
        Log.d("导出日志","startTime="+startTime);
        Log.d("导出日志","endTime="+endTime);


        int result = profileBiz.exportBorad(taskIds,isExportAll,startTime,endTime);
        Log.d("导出日志","result="+result);
        return result;
    }


    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

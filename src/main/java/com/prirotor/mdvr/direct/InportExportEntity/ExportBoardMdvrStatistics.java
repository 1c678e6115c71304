/*
 * Exports MDVR traffic statistics for the given task ids over a time range picked in the
 * export-file dialog. sendCommand formats both times and hands them, earlier first, to
 * profileBiz.exportBoradFromMdvr along with isExportAll. Unlike ExportBoard, the range is not
 * widened to a fixed start and end of day when exporting all.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportBoardMdvrStatistics extends BaseImportExportEntity {
    public ExportBoardMdvrStatistics(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_mdvr_traffic_statistics));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_mdvr_traffic_statistics);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_BORAD_LOG_IN_MDVR;
        // Both times are formatted as 14-digit yyyyMMddHHmmss strings.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
            String startTime = mSimpleDateFormat.format(mExportStartTime);
            String endTime = mSimpleDateFormat.format(mExportEndTime);
            return profileBiz.exportBoradFromMdvr(taskIds,isExportAll,startTime,endTime);
        } else {
            String endTime = mSimpleDateFormat.format(mExportEndTime);
            String startTime = mSimpleDateFormat.format(mExportStartTime);
            return profileBiz.exportBoradFromMdvr(taskIds,isExportAll,endTime,startTime);
        }
    }


    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

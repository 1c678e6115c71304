/*
 * Exports dial logs for the given task ids over a time range from the export-file dialog.
 * sendCommand formats both times as 14-digit yyyyMMddHHmmss strings and passes them, earlier
 * first, with isExportAll to profileBiz.exportAllDialLog, returning its result. Progress is not
 * flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportDialLog extends BaseImportExportEntity {
    public ExportDialLog(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_dial_log_file));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_dial_log_file);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_DIAL_LOG;
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        // The check is strictly less-than, so equal times take the else branch, which sends the
        // same string as both bounds; a start later than the end is swapped.
        if (mExportStartTime.getTime() < mExportEndTime.getTime())
            return profileBiz.exportAllDialLog(taskIds, isExportAll,
                    mSimpleDateFormat.format(mExportStartTime),
                    mSimpleDateFormat.format(mExportEndTime));
        else
            return profileBiz.exportAllDialLog(taskIds, isExportAll,
                    mSimpleDateFormat.format(mExportEndTime),
                    mSimpleDateFormat.format(mExportStartTime));
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

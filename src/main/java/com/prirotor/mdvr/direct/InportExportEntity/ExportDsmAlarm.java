/*
 * Exports DSM alarm logs for the given task ids. showDialog uses the dialog variant with detailed
 * time. sendCommand sends the two chosen times, earlier first, as yyyyMMddHHmmss strings with
 * isExportAll to profileBiz.exportDsmAlarmLog.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportDsmAlarm extends BaseImportExportEntity {
    public ExportDsmAlarm(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_dsmlog_fence));

        // Uses the alarm-log icon rather than the config icon the other exports use.
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_alarm_log_selector));

    }

    public void showDialog(Fragment fragment) {
        showExportFileDialogWithDetailTime(fragment, R.string.export_dsmlog_fence);
    }

    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_DSMALARM;
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        // The ordering keeps the earlier time first regardless of which order the user picked them
        // in.
        if (mExportStartTime.getTime() < mExportEndTime.getTime())
            return profileBiz.exportDsmAlarmLog(taskIds, isExportAll, mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime));
        else
            return profileBiz.exportDsmAlarmLog(taskIds, isExportAll, mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime));

    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

/*
 * Exports the alarm log for a user-picked time range. The constructor sets only the icon, and the
 * dialog title comes from R.string.export_alarm_log. sendCommand orders the two times, formats
 * them as yyyyMMddHHmmss, and calls profileBiz.exportAllAlarmLog with the default storage type and
 * a trailing true.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.symetia.netdevice.devtype.STStorageType;
import com.prirotor.mdvr.direct.R;

public class ExportAlarmLog extends BaseImportExportEntity {

    public ExportAlarmLog(Fragment fragment) {
        super(fragment);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_alarm_log_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_alarm_log);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the alarm log export command
        CurrentType = EXPORT_ALARM_LOG;
        // The format object is shared with other entries, so the pattern is reapplied before each
        // use.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        // Both branches make the same call with the start and end swapped, so the earlier time
        // always comes first; equal times go to the second branch with identical strings.
        return mExportStartTime.getTime() < mExportEndTime.getTime() ?
                profileBiz.exportAllAlarmLog(videoIndexArr, isExportAll, mSimpleDateFormat.format(mExportStartTime),
                        mSimpleDateFormat.format(mExportEndTime), STStorageType.DEFAULT, true) :
                profileBiz.exportAllAlarmLog(videoIndexArr, isExportAll, mSimpleDateFormat.format(mExportEndTime),
                        mSimpleDateFormat.format(mExportStartTime), STStorageType.DEFAULT, true);
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

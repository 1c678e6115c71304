/*
 * Builds the list entry that exports user logs over a chosen time range. When the 1062
 * new-user-log flag is set, both the title and the dialog use the n9m log label. sendCommand
 * formats the inherited start and end times and requests the export through profileBiz, with
 * progress that is not mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.versions.VersionManager;

/**
 * 用户日志导出 列表项
 */

public class ExportUserLog extends BaseImportExportEntity {

    public ExportUserLog(Fragment fragment) {
        super(fragment);
        // showDialog checks the same flag again, so the row title and the dialog heading always
        // match.
        if(VersionManager.common_other_show1062NewUserLog) {
            textTitle.setText(mContext.getString(R.string.export_n9m_log));
        } else {
            textTitle.setText(mContext.getString(R.string.export_user_log));
        }
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_user_log_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        if(VersionManager.common_other_show1062NewUserLog) {
            showExportFileDialog(fragment, R.string.export_n9m_log);
        } else {
            showExportFileDialog(fragment, R.string.export_user_log);
        }
    }

    @Override
    protected int sendCommand(int[] whichToExports) {
        CurrentType = EXPORT_USER_LOG;
        // Both times become 14-digit year-to-second strings. If start is not before end they are
        // swapped, so equal times send the same value twice.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        //参数:开始时间，结束时间
        if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
            return profileBiz.exportAllUserLog(whichToExports,isExportAll,mSimpleDateFormat.format(mExportStartTime),mSimpleDateFormat.format(mExportEndTime));
        } else {
            return profileBiz.exportAllUserLog(whichToExports,isExportAll,mSimpleDateFormat.format(mExportEndTime),mSimpleDateFormat.format(mExportStartTime));
        }
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

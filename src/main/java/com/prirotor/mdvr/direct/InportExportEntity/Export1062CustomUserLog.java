/*
 * Exports the user log for a time range the user picks in the export-file dialog. sendCommand puts
 * the two picked times in order and formats them as yyyyMMddHHmmss strings. It then chooses
 * between two profileBiz export calls by the platform version reported in the login result.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;

public class Export1062CustomUserLog extends BaseImportExportEntity {

    public Export1062CustomUserLog(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_user_log));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_user_log_selector));
    }


    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_user_log);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the user log export command
        CurrentType = EXPORT_1062_CUSTOM_USER_LOG;
        // mSimpleDateFormat is inherited and other entries also call applyPattern on it, so the
        // pattern is set again before every format.
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        String startTime, endTime;
        // A start picked after the end is swapped, so the earlier time is always sent first. Equal
        // times take the else branch, which yields two identical strings.
        if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
            startTime = mSimpleDateFormat.format(mExportStartTime);
            endTime = mSimpleDateFormat.format(mExportEndTime);
        } else {
            startTime = mSimpleDateFormat.format(mExportEndTime);
            endTime = mSimpleDateFormat.format(mExportStartTime);
        }
        // The new-platform flag selects the ...20 variant; both variants receive the same channel
        // array, export-all flag and ordered times.
        return GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion() ?
                profileBiz.export1062CustomUserLog20(videoIndexArr, isExportAll, startTime, endTime) :
                profileBiz.export1062CustomUserLog(videoIndexArr, isExportAll, startTime, endTime);
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

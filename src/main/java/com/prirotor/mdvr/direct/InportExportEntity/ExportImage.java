/*
 * Exports images for the given task ids. showDialog uses the detailed-time export dialog.
 * sendCommand passes the two times as yyyyMMddHHmmss strings, earlier first, with isExportAll to
 * profileBiz.exportImage and returns its result. Progress is not flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportImage extends BaseImportExportEntity {


    public ExportImage(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_image));
        // Uses the restore-setting icon rather than the export config icon.
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_restore_setting_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialogWithDetailTime(fragment, R.string.export_image);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_IMAGE;
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");

        // Equal times fall to the else branch and send the same string as both bounds.
        if (mExportStartTime.getTime() < mExportEndTime.getTime())
            return profileBiz.exportImage(taskIds, isExportAll, mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime));
        else
            return profileBiz.exportImage(taskIds, isExportAll, mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime));
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

/*
 * Export entry for black box files. The constructor sets the title and icon, and showDialog opens
 * the export-file dialog titled with the same string. sendCommand then records the export type and
 * asks profileBiz to export for the given task ids and the chosen time range. Progress is not
 * flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportBlackbox extends BaseImportExportEntity {
    public ExportBlackbox(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_black_box_file));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_black_box_file);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        // Records the export kind in shared state before the request is sent.
        CurrentType = EXPORT_BLACK_BOX;
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        // The earlier of the two chosen times always goes first, so a start picked after the end
        // is swapped rather than sent reversed.
        if (mExportStartTime.getTime() < mExportEndTime.getTime())
            return profileBiz.exportBlackBoxFile(taskIds, 0, isExportAll, mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime));
        else
            return profileBiz.exportBlackBoxFile(taskIds, 0, isExportAll, mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime));
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

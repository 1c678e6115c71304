/*
 * Exports GPS data over a time range from the export-file dialog. sendCommand formats both times
 * as 14-digit yyyyMMddHHmmss strings and calls profileBiz.exportGpsData with the earlier one
 * first. It then logs the first task id and, on a 0 result, registers a TaskEntity for that id
 * with TaskManager. The task ids are not passed to the export call itself.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.util.TaskManager;

public class ExportGPS extends BaseImportExportEntity {
    public ExportGPS(Fragment fragment) {
        super(fragment);
        // No icon is set here.
        textTitle.setText(mContext.getString(R.string.export_gps_resource));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showExportFileDialog(fragment, R.string.export_gps_resource);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_GPS_DATA;
        mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
        int ret;
        if (mExportStartTime.getTime() < mExportEndTime.getTime())
            ret = profileBiz.exportGpsData(mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime), isExportAll);
        else
            ret = profileBiz.exportGpsData(mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime), isExportAll);

        // This is logged whatever the result; reading taskIds[0] requires at least one id.
        Log.v("dialog",
                "export Gds data,taskId:" + taskIds[0]
                        + ",being export");

        // Only a 0 result adds the task; any other value is returned without registering it.
        if (ret == 0) {
            TaskEntity entity = new TaskEntity();
            entity.setTaskId(taskIds[0]);
            TaskManager.addTask(entity);
        }
        return ret;
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}

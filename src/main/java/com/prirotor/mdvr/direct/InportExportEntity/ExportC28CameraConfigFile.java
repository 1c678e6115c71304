/*
 * Exports the C28 camera configuration file through a common dialog. sendCommand ignores the task
 * ids and returns the result of profileBiz.exportCameraConfigDataFile, and progress is flagged as
 * mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

/**
 * 导出C28摄像头配置文件
 */
public class ExportC28CameraConfigFile extends BaseImportExportEntity {

    public ExportC28CameraConfigFile(Fragment fragment) {
        super(fragment);
        // No icon is set here, so the image keeps whatever the base constructor gives it.
        textTitle.setText(mContext.getString(R.string.export_c28_camera_config_file));
        btnCancel.setVisibility(View.GONE);//去除取消按钮
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_c28_camera_config_file);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        // The task ids are not used for this export.
        CurrentType = EXPORT_CAMERA_CONFIG_FILE;
        return profileBiz.exportCameraConfigDataFile();
    }


    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}

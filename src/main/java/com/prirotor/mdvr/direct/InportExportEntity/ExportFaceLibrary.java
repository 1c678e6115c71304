/*
 * Exports the face library through a common dialog. sendCommand ignores the task ids, records the
 * type and returns the result of profileBiz.exportFaceLibrary.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

/**
 * 导出人脸库
 */
public class ExportFaceLibrary extends BaseImportExportEntity {
    public ExportFaceLibrary(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_face_library));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_face_library);
    }


    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_FACE_LIBRARY;
        return profileBiz.exportFaceLibrary();
    }


    /**
     * Progress is not flagged as mocked, unlike the camera, CAN and DSM configuration exports.
     */
    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}
